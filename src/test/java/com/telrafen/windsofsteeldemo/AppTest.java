/*
 * Checks App's score bookkeeping and the premium lock. Best scores are kept in the static
 * PacificActivity.best_score: mission 11 goes to slot 11 and instant score 0 to slot 12. The level
 * cycles 1, 2, 0. The score screen's Menu keeps the stored best unless the new score, scaled by
 * the level, beats it. A premium Launcher unlocks once the store purchase manager's paid flag is
 * set.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * These fields are built anew for each test method, but PacificActivity's static best_score
	 * and level carry over unless a test sets them.
	 */
	private Application context = RuntimeEnvironment.getApplication();
	private App app = new App(context, new OrientationAndroid());

	@Test
	public void bestScoresTakeMissionSlotsThenInstantSlotsAndLevelCycles() {
		app.saveScore(true, 11, 300);
		app.saveScore(false, 0, 40);
		app.saveScore(false, 3, 50);
		assertEquals(300, PacificActivity.best_score[11]);
		assertEquals(40, PacificActivity.best_score[12]);
		assertEquals(50, app.loadScore(false, 3));
		PacificActivity.level = 1;
		app.switchLevel();
		assertEquals(2, app.getLevel());
		app.switchLevel();
		assertEquals(0, app.getLevel());
	}

	@Test
	public void scoreScreenKeepsOnlyABetterScoreTimesTheLevel() {
		AndroidResources.setAssetManager(context.getAssets());
		PResourceManager.init();
		SoundServer.init(context);
		PacificActivity.level = 1;
		PacificActivity.best_score[2] = 500;
		app.loadMission(2);
		app.addScore(200);
		new Menu(app, app.getTouchDispatcher(), true, false, 2, true).load(800, 480);
		// The best is replaced only by a higher level-scaled score, so 500 survives the first
		// score screen.
		assertEquals(500, PacificActivity.best_score[2]);
		app.addScore(100);
		new Menu(app, app.getTouchDispatcher(), true, false, 2, true).load(800, 480);
		assertEquals(600, PacificActivity.best_score[2]);
		app.loadMission(2);
		assertEquals(0, app.getMissionScore());
	}

	@Test
	public void premiumCardsStayLockedUntilPaid() {
		Launcher premium = new Launcher(app, "Midway", "mission7", true, 2);
		app.getPurchaseManager().requestPurchaseItem();
		// Requesting the purchase alone does not make the app premium.
		assertFalse(app.isPremium());
		assertTrue(premium.isLocked());
		((StorePurchaseManager)app.getPurchaseManager()).paid = true;
		// Setting the paid flag is what unlocks the premium card.
		assertFalse(premium.isLocked());
	}
}
