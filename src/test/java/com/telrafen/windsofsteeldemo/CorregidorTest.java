package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CorregidorTest {

	private App app;
	private float pitch;

	/**
	 * The loadable the loader swaps in (a loading frame, then the load).
	 */
	private Loadable swap() throws Exception {
		app.getLoader().draw(800, 480);
		app.getLoader().draw(800, 480);
		Field loadable = Loader.class.getDeclaredField("loadable");
		loadable.setAccessible(true);
		return (Loadable)loadable.get(app.getLoader());
	}

	/**
	 * The mission as the maps screen starts it: its title, then its intro skipped.
	 */
	private SceneMap fly(int mission) throws Exception {
		Application context = RuntimeEnvironment.getApplication();
		AndroidResources.setAssetManager(context.getAssets());
		PResourceManager.init();
		SoundServer.init(context);
		app = new App(context, new Orientation() {
			public void compute(float dt) {}
			public float getPitch() { return pitch; }
			public float getHead() { return 0.0f; }
		});
		app.loadMission(mission);
		SceneMap scene = (SceneMap)swap();
		for (int i = 0; i < 201; i++) scene.draw(1.0f, 0);
		assertEquals("intro", scene.getState());
		scene.down(400, 470);
		assertEquals("flying", scene.getState());
		return scene;
	}

	/**
	 * Plays on to the defeat, then through its result to the score screen.
	 */
	private void lose(SceneMap scene, String reason) throws Exception {
		for (int i = 0; i < 2000 && scene.getState().equals("flying"); i++) scene.draw(4.0f, 0);
		assertEquals("defeat", scene.getState());
		assertEquals(reason, scene.getEffect().getLines()[1]);
		for (int i = 0; i < 100; i++) scene.draw(4.0f, 0);
		assertTrue(swap() instanceof Menu);
	}

	@Test
	public void battleOfCorregidorTimesOutWhileTheDefencesStand() throws Exception {
		SceneCorregidor1 scene = (SceneCorregidor1)fly(5);
		assertSame(scene.getAacannon1(), scene.getHud().getTarget());
		lose(scene, "Time Out");
	}

	@Test
	public void returnToCorregidorEndsWhenThePlayerDivesIntoTheSea() throws Exception {
		SceneCorregidor2 scene = (SceneCorregidor2)fly(10);
		assertEquals(3, scene.getSkytrain_respawn());
		pitch = -1.0f;
		lose(scene, "Aircraft Destroyed");
	}
}
