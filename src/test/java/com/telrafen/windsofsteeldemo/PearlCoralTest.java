package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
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
public class PearlCoralTest {

	private App app;

	private Loadable shown() throws Exception {
		Field f = Loader.class.getDeclaredField("loadable");
		f.setAccessible(true);
		return (Loadable)f.get(app.getLoader());
	}

	/**
	 * Starts the mission as its card does and lets the loader show it.
	 */
	private SceneMap start(int mission) throws Exception {
		Application context = RuntimeEnvironment.getApplication();
		AndroidResources.setAssetManager(context.getAssets());
		PResourceManager.init();
		SoundServer.init(context);
		app = new App(context, new OrientationAndroid());
		app.loadMission(mission);
		frames(2);
		return (SceneMap)shown();
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) app.getLoader().draw(800, 480);
	}

	private void run(SceneMap scene, int ticks) {
		for (int i = 0; i < ticks; i++) scene.draw(1.0f, 0.0);
	}

	/**
	 * The title, then the intro with SKIP; a touch there starts the flight.
	 */
	private void skipIntro(SceneMap scene, String title) {
		assertEquals("intro", scene.getState());
		assertEquals(title, scene.getEffect().getLines()[0]);
		run(scene, 201);
		scene.down(400.0f, 450.0f);
		assertEquals("flying", scene.getState());
		assertEquals("PRIMARY OBJECTIVE", scene.getEffect().getLines()[0]);
	}

	@Test
	public void pearlHarborGoesFromTheWarhawksToTheFleetToTheP40sAndIsWon() throws Exception {
		ScenePearlHarbor pearl = (ScenePearlHarbor)start(1);
		skipIntro(pearl, "PEARL HARBOR");
		assertSame(pearl.getWarhawk1(), pearl.getHud().getTarget());
		// The bomb button, just short of the first parked Warhawk.
		pearl.getPlayer().initTransf(new float[] {60.0f, 1.0f, 48.5f, 180.0f});
		pearl.down(80.0f, 400.0f);
		run(pearl, 40);
		assertTrue(pearl.getWarhawk1().isBurning());
		assertSame(pearl.getWarhawk2(), pearl.getHud().getTarget());
		for (Vehicle warhawk : new Vehicle[] {pearl.getWarhawk2(), pearl.getWarhawk3(), pearl.getWarhawk4(), pearl.getWarhawk5()})
			warhawk.hit(200000.0f, true);
		assertEquals("Pacific Fleet", pearl.getEffect().getLines()[2]);
		assertSame(pearl.getDd1(), pearl.getHud().getTarget());
		for (Ship ship : new Ship[] {pearl.getDd1(), pearl.getDd2(), pearl.getDd3(), pearl.getBb1(), pearl.getBb2()})
			for (int i = 0; i < 4; i++) ship.hit(200000.0f, true);
		// The P-40s scramble, then the fight.
		assertEquals("intro", pearl.getState());
		run(pearl, 265);
		assertEquals("flying", pearl.getState());
		assertEquals("Destroy P-40", pearl.getEffect().getLines()[1]);
		assertSame(pearl.getFighter1(), pearl.getHud().getTarget());
		pearl.getFighter1().hit(1000.0f, true);
		assertSame(pearl.getFighter2(), pearl.getHud().getTarget());
		pearl.getFighter2().hit(1000.0f, true);
		assertEquals("victory", pearl.getState());
		assertEquals(5 * 50 + 5 * 250 + 2 * 100 + 1000, app.getMissionScore());
		run(pearl, 310);
		frames(2);
		assertTrue(shown() instanceof Menu);
	}

	@Test
	public void coralSeaWavesComeOneAfterAnotherAndTheTaskForceCanBeLost() throws Exception {
		SceneCoral first = (SceneCoral)start(4);
		// RESTART in the mission menu loads the mission again.
		first.pause();
		first.down(400.0f, 240.0f);
		frames(2);
		SceneCoral coral = (SceneCoral)shown();
		assertNotSame(first, coral);
		skipIntro(coral, "CORAL SEA");
		for (int wave = 1; wave <= 2; wave++) {
			run(coral, 230);
			assertEquals(wave, coral.getWave());
			assertEquals("New Wave Incoming", coral.getEffect().getLines()[0]);
			assertSame(coral.getBomber1(), coral.getHud().getTarget());
			for (Aircraft aircraft : new Aircraft[] {coral.getBomber1(), coral.getBomber2(), coral.getBomber3(), coral.getFighter1(), coral.getFighter2()})
				aircraft.hit(1000.0f, true);
			assertEquals("flying", coral.getState());
		}
		run(coral, 230);
		assertEquals(3, coral.getWave());
		// The dive bombers sink the escorts one by one; the fifth loses the mission.
		for (Ship ship : new Ship[] {coral.getBb1(), coral.getBb2(), coral.getDd1(), coral.getDd2(), coral.getDd3()}) {
			assertSame(ship, coral.getBomber1().target);
			for (int i = 0; i < 4; i++) ship.hit(200000.0f, false);
		}
		assertEquals("defeat", coral.getState());
		assertEquals("Task Force Destroyed", coral.getEffect().getLines()[1]);
		run(coral, 310);
		frames(2);
		assertTrue(shown() instanceof Menu);
	}
}
