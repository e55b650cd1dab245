package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissionsBTest {

	private App app;
	// the tilt as the scene reads it: level flight, turning gently
	private float head = 0.3f;

	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private Loadable shown() throws Exception {
		return (Loadable)field(app.getLoader(), Loader.class, "loadable");
	}

	/**
	 * Starts the mission as its card does and lets the loader show it.
	 */
	private SceneMap start(int mission) throws Exception {
		if (app == null) {
			Application context = RuntimeEnvironment.getApplication();
			AndroidResources.setAssetManager(context.getAssets());
			PResourceManager.init();
			SoundServer.init(context);
			app = new App(context, new Orientation() {
				public void compute(float dt) {}
				public float getPitch() { return 0.0f; }
				public float getHead() { return head; }
			});
		}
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

	private boolean shows(SceneMap scene, String line) {
		return Arrays.asList(scene.getEffect().getLines()).contains(line);
	}

	private void until(SceneMap scene, String line, int ticks) {
		for (int i = 0; i < ticks && !shows(scene, line); i++) scene.draw(1.0f, 0.0);
		assertTrue(line, shows(scene, line));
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

	/**
	 * RESTART in the mission menu loads the mission again.
	 */
	private SceneMap restart(SceneMap scene) throws Exception {
		scene.pause();
		scene.down(400.0f, 240.0f);
		frames(2);
		assertNotSame(scene, shown());
		return (SceneMap)shown();
	}

	private void ends(SceneMap scene, String state, String reason) throws Exception {
		assertEquals(state, scene.getState());
		assertEquals(reason, scene.getEffect().getLines()[1]);
		run(scene, 310);
		frames(2);
		assertTrue(shown() instanceof Menu);
	}

	@Test
	public void milneBayLandedTanksCaptureTheBayUnlessRepelledAndItIsWonOnceNoBargeIsLeft() throws Exception {
		SceneMilneBay bay = (SceneMilneBay)restart(start(7));
		skipIntro(bay, "BATTLE OF MILNE BAY");
		// Head-on at the Zero, guns on.
		Aircraft zero = (Aircraft)field(bay, SceneMilneBay.class, "zero1");
		head = 0.0f;
		bay.getPlayer().initTransf(new float[] {zero.getX(), zero.getY(), zero.getZ() - 22.0f, 180.0f});
		bay.down(720.0f, 400.0f);
		run(bay, 80);
		bay.up(720.0f, 400.0f);
		assertTrue(zero.isDestroyed());
		// A bomb on the nearest barge: it sinks, and a new one sets out from its place.
		SimpleShipBarge barge = (SimpleShipBarge)bay.getHud().getTarget();
		float z = barge.getZ();
		bay.getPlayer().initTransf(new float[] {barge.getX(), 1.0f, barge.getZ() - 1.0f, 180.0f});
		bay.down(80.0f, 400.0f);
		run(bay, 40);
		assertEquals(100 + 50, app.getMissionScore());
		assertTrue(barge.isEnable() && barge.getZ() > z);
		bay.getPlayer().initTransf(ScenarioMilneBay.scn_player());
		head = 0.3f;
		// The first barges land their tanks: the capture clock runs until they are all burning.
		until(bay, "Capture in Progress", 1500);
		Vehicle[] tanks = {bay.getTank1(), bay.getTank2(), bay.getTank3(), bay.getTank4(), bay.getTank5(), bay.getTank6(), bay.getTank7(), bay.getTank8(), bay.getTank9()};
		for (Vehicle tank : tanks)
			if (tank.isEnable()) {
				assertTrue(bay.getHud().getTarget() instanceof Vehicle);
				tank.hit(200000.0f, true);
			}
		assertTrue(shows(bay, "Assault Repelled"));
		// The next landing starts the clock again; at 00:00 the bay is lost.
		until(bay, "Capture in Progress", 500);
		until(bay, "Milne Bay Captured", 2300);
		ends(bay, "defeat", "Milne Bay Captured");
		// Sinking every barge, 29 of them sailing again, wins it.
		bay = (SceneMilneBay)start(7);
		skipIntro(bay, "BATTLE OF MILNE BAY");
		for (int sunk = 0; sunk < 38; sunk++)
			((SimpleShipBarge)bay.getHud().getTarget()).hit(200000.0f, true);
		ends(bay, "victory", null);
		assertEquals(38 * 50 + 1000, app.getMissionScore());
	}

	@Test
	public void guadalcanalGoesFromTheRaidsToTheHieiToTwoTankWavesAndFallsWithHendersonField() throws Exception {
		SceneGuadalcanal guadal = (SceneGuadalcanal)start(8);
		skipIntro(guadal, "GUADALCANAL");
		// The Vals dive on the airfield.
		for (int i = 0; i < 1500 && guadal.getAirfield1().getLife() == 1.0f; i++) guadal.draw(1.0f, 0.0);
		assertTrue(guadal.getAirfield1().getLife() < 1.0f);
		for (int wave = 0; wave < 3; wave++) {
			for (Aircraft val : new Aircraft[] {guadal.getVal1(), guadal.getVal2(), guadal.getVal3()}) {
				assertSame(val, guadal.getHud().getTarget());
				val.hit(1000.0f, true);
			}
			assertSame(null, guadal.getHud().getTarget());
			for (int i = 0; i < 600 && guadal.getHud().getTarget() == null; i++) guadal.draw(1.0f, 0.0);
			assertEquals(Math.min(wave + 1, 2), guadal.getMission1_waves());
		}
		assertEquals("Battlecruiser Hiei", guadal.getEffect().getLines()[1]);
		for (Ship ship : new Ship[] {guadal.getHiei(), guadal.getDd1(), guadal.getDd2(), guadal.getDd3()}) {
			assertSame(ship, guadal.getHud().getTarget());
			for (int i = 0; i < 4; i++) ship.hit(0.0f, true);
		}
		for (String title : new String[] {"Ground Assault", "Incoming"}) {
			assertTrue(title, shows(guadal, title));
			for (Vehicle tank : new Vehicle[] {guadal.getTank1(), guadal.getTank2(), guadal.getTank3(), guadal.getTank4(), guadal.getTank5(), guadal.getTank6(), guadal.getTank7()}) {
				assertSame(tank, guadal.getHud().getTarget());
				tank.hit(200000.0f, true);
			}
			run(guadal, 190);
		}
		ends(guadal, "victory", null);
		assertEquals(9 * 100 + 4 * 250 + 14 * 50 + 1000, app.getMissionScore());
		// Played through its intro, then hits (a tank's shell each) wear the airfield down.
		guadal = (SceneGuadalcanal)start(8);
		until(guadal, "PRIMARY OBJECTIVE", 1200);
		for (int i = 0; i < 401 && guadal.getState().equals("flying"); i++)
			guadal.getAirfield1().hit(5.0f, false);
		ends(guadal, "defeat", "Henderson Field Destroyed");
	}

	@Test
	public void tarawaIsWonOverTheGunsAndLostByFriendlyFireOrWithTheEnterprise() throws Exception {
		SceneTarawa tarawa = (SceneTarawa)restart(start(9));
		skipIntro(tarawa, "TARAWA ATTOL");
		// A fighter shot down comes back with the next respawn, 10 s in.
		Aircraft fighter = (Aircraft)field(tarawa, SceneTarawa.class, "fighter1");
		fighter.hit(1000.0f, true);
		run(tarawa, 380);
		assertTrue(fighter.isEnable());
		assertFalse(fighter.isDestroyed());
		for (int hit = 0; hit < 18; hit++)
			tarawa.getHud().getTarget().hit(200000.0f, true);
		ends(tarawa, "victory", null);
		assertEquals(100 + 2 * 100 + 16 * 50 + 1000, app.getMissionScore());
		// A bomb on a Marine tank.
		tarawa = (SceneTarawa)start(9);
		skipIntro(tarawa, "TARAWA ATTOL");
		Vehicle tank = (Vehicle)field(tarawa, SceneTarawa.class, "tank1");
		tarawa.getPlayer().initTransf(new float[] {tank.getX(), tank.getY() + 1.0f, tank.getZ() - 1.5f, 180.0f});
		tarawa.down(80.0f, 400.0f);
		run(tarawa, 40);
		assertEquals("Friendly fire", tarawa.getEffect().getLines()[1]);
		// Played through its intro, with the dive bombers left alone.
		tarawa = (SceneTarawa)start(9);
		until(tarawa, "PRIMARY OBJECTIVE", 1000);
		until(tarawa, "Enterprise destroyed", 3000);
		ends(tarawa, "defeat", "Enterprise destroyed");
	}

	@Test
	public void aBargeSailsToItsWaypointLandsThereOnceAndSetsOutAgainOnRespawn() {
		final int[] landed = new int[1];
		SimpleShipBarge barge = new SimpleShipBarge(null, null, null, 4.0f);
		barge.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable sender) { landed[0]++; }
		});
		barge.initTransf(new float[] {10.0f, 0.0f, 30.0f, 0.0f});
		barge.setWaypoint(new float[] {10.0f, 0.0f, 20.0f, 0.0f});
		barge.respawn();
		barge.computeMovement(250.0f);
		assertEquals(25.0f, barge.getZ(), 0.001f);
		for (int i = 0; i < 3; i++) barge.computeMovement(250.0f);
		assertFalse(barge.isEnable());
		assertEquals(1, landed[0]);
		barge.respawn();
		assertTrue(barge.isEnable());
		assertEquals(30.0f, barge.getZ(), 0.0f);
	}
}
