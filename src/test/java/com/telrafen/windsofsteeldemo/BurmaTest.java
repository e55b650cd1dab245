/*
 * Drives a whole Burma Road mission through the real PacificActivity and its GL renderer. It
 * covers start-up, the intro, skipping the intro by touch, steering by setting the tilt sensor's
 * fields, and a dive into the ground that ends on the score screen. Private fields are reached by
 * reflection through get. onSurfaceCreated and onSurfaceChanged are called by hand before the
 * first frame. frames moves Robolectric's clock on by one game tick before each onDrawFrame, so
 * the Loader counts one tick per frame.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrafen.putils") // the Loader's clock is Robolectric's
public class BurmaTest {

	private PacificActivity activity = Robolectric.buildActivity(PacificActivity.class).setup().get();
	private MyGLRenderer renderer;

	private static Object get(Object o, String name) throws Exception {
		// getDeclaredField only finds fields declared on the object's own class, not those it
		// inherits.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Frames one game tick apart, as the GL thread draws them. */
	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			// 26,666,667 ns rounds Timer.TICK_MS (26.666666 ms), so each frame is one tick of
			// delta.
			ShadowSystemClock.advanceBy(Duration.ofNanos(26666667L));
			renderer.onDrawFrame(null);
		}
	}

	private void touch(float x, float y) {
		// A down and an up at the same point, then one frame so the scene handles the tap.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		frames(1);
	}

	@Test
	public void burmaRoadSkipsItsIntroFliesByTiltAndACrashEndsOnTheScoreScreen() throws Exception {
		renderer = (MyGLRenderer)get(get(activity, "GLView"), "mRenderer");
		App app = (App)get(renderer, "app");
		OrientationAndroid tilt = (OrientationAndroid)get(activity, "orientation");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
		frames(2);
		app.loadMission(2);
		frames(2);
		// Two frames after loadMission, the loader's loadable must already be the Burma scene.
		SceneBurma burma = (SceneBurma)get(app.getLoader(), "loadable");
		assertEquals("intro", burma.getState());
		assertArrayEquals(new String[] {"BURMA ROAD", "January 25th 1942", null}, burma.getEffect().getLines());

		frames(210);
		// The tap comes after 210 frames of intro, near the bottom centre of the 800 × 480 screen
		// where SKIP is pressed.
		touch(400, 450); // SKIP
		assertEquals("flying", burma.getState());
		assertEquals("PRIMARY OBJECTIVE", burma.getEffect().getLines()[0]);
		Player player = burma.getPlayer();
		tilt.current_pitch = -0.26f; // tilted back: climbs
		frames(30);
		// Starting from height 3 and z 4, thirty ticks of back tilt must lift and carry it
		// forward.
		assertTrue(player.getY() > 3.2f && player.getZ() > 5.0f);
		tilt.current_pitch = -0.7854f;
		tilt.current_head = 0.52f; // full bank right: a barrel roll, the wings past upside down
		float up = 1.0f;
		for (int i = 0; i < 70; i++) {
			frames(1);
			// Element 5 is the y part of the player's up axis in the OpenGL column layout; below 0
			// the aircraft is past upside down.
			up = Math.min(up, player.getMatrix().getData()[5]);
		}
		assertTrue(up < 0.0f);
		tilt.current_head = 0.0f;

		tilt.current_pitch = -1.31f; // tilted forward: dives into the ground
		// Frames run until the player is destroyed, with 400 as the bound.
		for (int i = 0; i < 400 && !player.isDestroyed(); i++)
			frames(1);
		assertEquals("defeat", burma.getState());
		assertEquals("Aircraft Destroyed", burma.getEffect().getLines()[1]);
		// 305 more frames carry the defeat through to the Menu, whose show_score flag tells that
		// it opened on the score.
		frames(305);
		Menu menu = (Menu)get(app.getLoader(), "loadable");
		assertTrue((Boolean)get(menu, "show_score"));
	}
}
