package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

/**
 * The app as the mission tests run it: its resources and sounds, the tilt a test sets, and the
 * steps a player takes through the loader, a mission's intro, its menu and its end.
 */
public class MissionRun {

	// the tilt as the scenes read it
	public float pitch, head;
	public final Orientation tilt = new Orientation() {
		public void compute(float dt) {}
		public float getPitch() { return pitch; }
		public float getHead() { return head; }
	};
	public final App app;

	public MissionRun() {
		this(null);
	}

	/**
	 * The app reading orientation (null: the tilt).
	 */
	public MissionRun(Orientation orientation) {
		Application context = RuntimeEnvironment.getApplication();
		AndroidResources.setAssetManager(context.getAssets());
		PResourceManager.init();
		SoundServer.init(context);
		app = new App(context, orientation == null ? tilt : orientation);
	}

	public static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	public Loadable shown() throws Exception {
		return (Loadable)field(app.getLoader(), Loader.class, "loadable");
	}

	/**
	 * Starts the mission as its card does and lets the loader show it.
	 */
	public SceneMap start(int mission) throws Exception {
		app.loadMission(mission);
		frames(2);
		return (SceneMap)shown();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) app.getLoader().draw(800, 480);
	}

	public void run(SceneMap scene, int ticks) {
		for (int i = 0; i < ticks; i++) scene.draw(1.0f, 0.0);
	}

	public String line(SceneMap scene, int i) {
		return scene.getEffect().getLines()[i];
	}

	public boolean shows(SceneMap scene, String line) {
		return Arrays.asList(scene.getEffect().getLines()).contains(line);
	}

	public void until(SceneMap scene, String line, int ticks) {
		for (int i = 0; i < ticks && !shows(scene, line); i++) scene.draw(1.0f, 0.0);
		assertTrue(line, shows(scene, line));
	}

	/**
	 * The title, then the intro with SKIP; a touch there starts the flight.
	 */
	public void skipIntro(SceneMap scene, String title) {
		assertEquals("intro", scene.getState());
		assertEquals(title, line(scene, 0));
		run(scene, 201);
		scene.down(400.0f, 450.0f);
		assertEquals("flying", scene.getState());
		assertEquals("PRIMARY OBJECTIVE", line(scene, 0));
	}

	/**
	 * RESTART in the mission menu loads the mission again.
	 */
	public SceneMap restart(SceneMap scene) throws Exception {
		scene.pause();
		scene.down(400.0f, 240.0f);
		frames(2);
		assertNotSame(scene, shown());
		return (SceneMap)shown();
	}

	/**
	 * The mission's end: its result, then the score screen.
	 */
	public void scoreScreen(SceneMap scene) throws Exception {
		run(scene, 310);
		frames(2);
		assertTrue(shown() instanceof Menu);
	}

	public void ends(SceneMap scene, String state, String reason) throws Exception {
		assertEquals(state, scene.getState());
		assertEquals(reason, line(scene, 1));
		scoreScreen(scene);
	}
}
