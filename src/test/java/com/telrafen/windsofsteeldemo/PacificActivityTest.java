/*
 * Tests the activity under Robolectric. The static settings (best scores, level and sound) must
 * survive from one activity instance to the next through pause and create. The back key on the
 * menu must finish the activity on release, not on press. A cancelled two-finger touch must free
 * both pointers, so that the next two-finger touch is seen as a gesture again. The touch test
 * reaches the activity's private App by reflection to listen to its touch dispatcher.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telrafen.splash.GestureListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PacificActivityTest {

	@Test
	public void settingsAreSavedOnPauseAndReadOnCreate() {
		// setup() runs create, start and resume, so the pause below follows a resumed activity.
		ActivityController<PacificActivity> first = Robolectric.buildActivity(PacificActivity.class).setup();
		PacificActivity.best_score[15] = 77;
		PacificActivity.level = 2;
		PacificActivity.sound = false;
		first.pause();

		// The statics are set to other values here, so the assertions below prove that create
		// reads the saved values back.
		PacificActivity.best_score[15] = 0;
		PacificActivity.level = 1;
		PacificActivity.sound = true;
		Robolectric.buildActivity(PacificActivity.class).create();
		assertEquals(77, PacificActivity.best_score[15]);
		assertEquals(2, PacificActivity.level);
		assertFalse(PacificActivity.sound);
	}

	@Test
	public void backOnTheMenuLeavesTheGameWhenReleased() {
		PacificActivity activity = Robolectric.buildActivity(PacificActivity.class).setup().get();
		// The press alone must not finish the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/** An event of count fingers, ids 0 to count - 1, 200 pixels apart. */
	private static MotionEvent fingers(int action, int count) {
		// The fingers stand 200 pixels apart: finger 0 at x 100, finger 1 at x 300, both at y 100.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = 100 + 200 * i;
			at[i].y = 100;
		}
		// After the pointer arrays the arguments are meta state, button state, x and y precision,
		// device id, edge flags, source and flags.
		return MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void aCancelledTwoFingerTouchFreesBothFingers() throws Exception {
		PacificActivity activity = Robolectric.buildActivity(PacificActivity.class).setup().get();
		// The App is a private field of the activity, so it is read by reflection.
		Field field = PacificActivity.class.getDeclaredField("app");
		field.setAccessible(true);
		App app = (App)field.get(activity);
		final int[] gestures = new int[1];
		app.getTouchDispatcher().addGestureListener(new GestureListener() {
			public void gesture(float pinch_value, float rotate_value) { gestures[0]++; }
			public void gesture_end() {}
		});
		// The second round counts a second gesture only if the cancel in the first round freed
		// both fingers.
		for (int round = 1; round <= 2; round++) {
			activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 1));
			// The pointer index is shifted into the action, so this reports finger 1 going down
			// while finger 0 is held.
			activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN
					| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
			// The dispatcher reports the two-finger gesture to the listener when it is computed.
			app.getTouchDispatcher().compute(1.0f);
			assertEquals(round, gestures[0]);
			activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_CANCEL, 2));
			app.getTouchDispatcher().compute(1.0f);
		}
	}
}
