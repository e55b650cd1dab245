package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PacificActivityTest {

	@Test
	public void settingsAreSavedOnPauseAndReadOnCreate() {
		ActivityController<PacificActivity> first = Robolectric.buildActivity(PacificActivity.class).setup();
		PacificActivity.best_score[15] = 77;
		PacificActivity.level = 2;
		PacificActivity.sound = false;
		first.pause();

		PacificActivity.best_score[15] = 0;
		PacificActivity.level = 1;
		PacificActivity.sound = true;
		Robolectric.buildActivity(PacificActivity.class).create();
		assertEquals(77, PacificActivity.best_score[15]);
		assertEquals(2, PacificActivity.level);
		assertFalse(PacificActivity.sound);
	}
}
