/*
 * Checks how ships, a torpedo, an anti-aircraft gun and an airfield take damage, sink, end and
 * respawn, using Robolectric. Each test gets its scene from scene(), which is a SceneBurma with
 * flat ground. In that scene, checkBombTarget returns the contact flag, and the three torpedo
 * callbacks count into told. listen() also counts destroy and end notifications into told. Tests
 * drive the objects through hit and computeMovement, then check those counts, the objects' life
 * and the App's mission score.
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
public class ShipsTest {

	// dud, miss, impact, damaging contacts, destroy, end
	private int[] told = new int[6];
	/**
	 * Whether the scene's bomb check reports a touch; tests switch it to place a torpedo on or off
	 * a target.
	 */
	private boolean contact;
	/**
	 * Set by scene(); tests read the mission score from it.
	 */
	private App app;

	/**
	 * A scene on open water whose targets are touched while contact holds, counting the torpedo
	 * reports.
	 */
	private SceneMap scene() {
		// Sets up the asset manager, resources and sound server before building the App, because
		// the scene takes the sound server as an argument.
		Application context = RuntimeEnvironment.getApplication();
		AndroidResources.setAssetManager(context.getAssets());
		PResourceManager.init();
		SoundServer.init(context);
		app = new App(context, new OrientationAndroid());
		return new SceneBurma(app, app.getTouchDispatcher(), new OrientationAndroid(), SoundServer.getSoundServer(), 0) {
			@Override public float findHeight(float x, float z) { return 0.0f; }
			// Counts a damaging contact only when the touch happens while the bomb is active; the
			// dud case expects this count to stay 0.
			@Override public boolean checkBombTarget(Bomb b) { if (contact && b.isActive()) told[3]++; return contact; }
			@Override public void torpedoDud() { told[0]++; }
			@Override public void torpedoMiss() { told[1]++; }
			@Override public void torpedoImpact() { told[2]++; }
		};
	}

	private void listen(Programmable p) {
		p.setOnDestroyListener(new OnDestroyListener() {
			public void onDestroy(Programmable sender) { told[4]++; }
		});
		p.setOnEndListener(new OnEndListener() {
			public void onEnd(Programmable sender) { told[5]++; }
		});
	}

	@Test
	public void theFourthHitSinksAShipOnceAndItGoesDown() {
		Destroyer dd = new Destroyer(scene(), null, null, null, null, null, 2.0f, 1.0f);
		dd.initTransf(new float[] {10.0f, 0.0f, 10.0f, 0.0f});
		dd.respawn();
		listen(dd);
		// Three hits leave the destroyer afloat and not burning; the fourth hit sinks it.
		for (int i = 0; i < 3; i++) dd.hit(0.0f, true);
		assertFalse(dd.isSunk() || dd.isBurning());
		dd.hit(0.0f, true);
		// A further heavy hit after sinking must not fire the destroy listener again, so told[4]
		// stays 1 and the score stays at the ship's 250.
		dd.hit(200000.0f, true);
		assertTrue(dd.isSunk() && dd.isBurning());
		assertEquals(1, told[4]);
		assertEquals(250, app.getMissionScore());
		// 31 frames of 10 units carry the sinking ship to its end: it is disabled, no longer
		// burning, and the end listener has fired once.
		for (int i = 0; i < 31; i++) dd.computeMovement(10.0f);
		assertFalse(dd.isEnable() || dd.isBurning());
		assertEquals(1, told[5]);
		dd.respawn();
		assertFalse(dd.isSunk());
		// Because findHeight always returns 0, the respawned ship sits back at y 0.
		assertEquals(0.0f, dd.getY(), 0.0f);
	}

	@Test
	public void aTorpedoIsADudTooCloseAMissFarOffAndAHitOnceArmed() {
		SceneMap scene = scene();
		Aircraft avenger = new Aircraft(scene, null, null, null, null, null, null, null, null, 0.05f, 1.0f);
		avenger.initTransf(new float[] {0.0f, 2.0f, 0.0f, 0.0f});
		VehicleTorpedo torpedo = new VehicleTorpedo(scene, null, null, null, null, null);

		// Touching at once (dropped onto the target): unarmed, so no damage.
		contact = true;
		torpedo.launch(avenger);
		// The torpedo touches a target on its first frame, so it is reported as a dud, does no
		// damage and is disabled.
		torpedo.computeMovement(1.0f);
		assertEquals(1, told[0]);
		assertEquals(0, told[3]);
		assertFalse(torpedo.isEnable());

		// Touching nothing it is spent after 40 units of run.
		contact = false;
		torpedo.launch(avenger);
		// The loop stops as soon as the torpedo disables itself, with 1000 frames as an upper
		// bound; ending means one miss was reported.
		for (int i = 0; i < 1000 && torpedo.isEnable(); i++) torpedo.computeMovement(1.0f);
		assertEquals(1, told[1]);

		// It falls about 44 ticks and arms 3 units on (38 ticks): then a touch is a hit.
		torpedo.launch(avenger);
		for (int i = 0; i < 90; i++) torpedo.computeMovement(1.0f);
		assertTrue(torpedo.isEnable());
		contact = true;
		torpedo.computeMovement(1.0f);
		assertEquals(1, told[2]);
		assertEquals(1, told[3]);
		// The armed hit reports an impact and a damaging contact, and the dud count from the first
		// launch is unchanged.
		assertEquals(1, told[0]);
	}

	@Test
	public void groundGunsFireAtTheirTargetOnlyWithinRange() {
		SceneMap scene = scene();
		VehicleAA aa = new VehicleAA(scene, null, null, null, null, null);
		aa.initTransf(new float[] {0.0f, 0.0f, 0.0f, 0.0f});
		aa.respawn();
		Aircraft zero = new Aircraft(scene, null, null, null, null, null, null, null, null, 0.05f, 1.0f);
		zero.initTransf(new float[] {0.0f, 5.0f, 10.0f, 0.0f});
		zero.respawn();
		aa.target(zero);
		// The target is at distance sqrt(5² + 10²) ≈ 11.2 from the gun, within range, so one
		// update leaves its life at 99.8.
		aa.computeMovement(10.0f);
		assertEquals(99.8f, zero.getLife(), 0.001f);
		zero.initTransf(new float[] {0.0f, 5.0f, 20.0f, 0.0f});
		// Moved to sqrt(5² + 20²) ≈ 20.6 away, out of range, so its life stays at 99.8.
		aa.computeMovement(10.0f);
		assertEquals(99.8f, zero.getLife(), 0.001f);
	}

	@Test
	public void hitsWearTheAirfieldDownUntilItIsDestroyed() {
		SceneryAirfield field = new SceneryAirfield(null, null, 4.5f);
		field.respawn();
		listen(field);
		// 200 hits of 5 leave life at 0.5.
		for (int i = 0; i < 200; i++) field.hit(5.0f, false);
		assertEquals(0.5f, field.getLife(), 0.01f);
		// Keeps hitting, for at most 210 more hits, until the destroy listener fires; life must
		// then be exactly 0.
		for (int i = 0; i < 210 && told[4] == 0; i++) field.hit(5.0f, false);
		assertEquals(1, told[4]);
		assertEquals(0.0f, field.getLife(), 0.0f);
	}
}
