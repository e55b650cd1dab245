/*
 * Flies the AI aircraft over a loaded Burma Road scene: a dive bomber attacks a truck, and a
 * bomber's stick of bombs falls beneath it until the bomber is shot down. burma() overrides
 * makeExplosion so that each explosion's position is recorded in booms instead of shown. counter()
 * makes destroy listeners that count into told[0]. Both tests step their entities one tick at a
 * time with a delta of 1.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AirTest {

	/**
	 * The count is held in a one-element array so the anonymous listener can increment it.
	 */
	private int[] told = new int[1];
	// x y z of each explosion
	private ArrayList<float[]> booms = new ArrayList<float[]>();

	private OnDestroyListener counter() {
		return new OnDestroyListener() {
			public void onDestroy(Programmable sender) { told[0]++; }
		};
	}

	/**
	 * Burma Road loaded, as the host of the air types; its explosions are recorded.
	 */
	private SceneBurma burma() {
		Application context = RuntimeEnvironment.getApplication();
		AndroidResources.setAssetManager(context.getAssets());
		PResourceManager.init();
		SoundServer.init(context);
		App app = new App(context, new OrientationAndroid());
		SceneBurma scene = new SceneBurma(app, app.getTouchDispatcher(), new OrientationAndroid(), SoundServer.getSoundServer(), 0) {
			@Override
			public void makeExplosion(float x, float y, float z) {
				booms.add(new float[] {x, y, z});
			}
		};
		scene.load(800, 480);
		return scene;
	}

	@Test
	public void diveBomberDivesAtItsTargetBombsItAndPullsOut() {
		SceneBurma scene = burma();
		Vehicle truck = scene.getTruck1();
		truck.respawn();
		truck.setOnDestroyListener(counter());
		Aircraft val = new Aircraft(scene, null, null, null, null, null, null, null, null, 0.05f, 1.5f);
		// It starts 4 above and 15 short of the truck in z, with heading 180, which flies along +z
		// toward the truck.
		val.initTransf(new float[] {truck.getX(), truck.getY() + 4.0f, truck.getZ() - 15.0f, 180.0f});
		val.loadAIDefault(new AIDiveBomb());
		val.target(truck);
		val.respawn();
		float dive = 0.0f, climb = 0.0f;
		for (int i = 0; i < 600; i++) {
			val.computeMovement(1.0f);
			// Pitch is watched in two phases, split by the truck's destruction: the lowest value
			// before it measures the dive, the highest after it measures the pull-out.
			if (told[0] == 0) dive = Math.min(dive, val.getPitch());
			else climb = Math.max(climb, val.getPitch());
		}
		assertTrue(dive < -10.0f);
		assertEquals(1, told[0]);
		// Over all 600 ticks, exactly one destruction and one explosion are expected.
		assertEquals(1, booms.size());
		assertTrue(climb > 15.0f);
		assertTrue(val.isEnable() && !val.isDestroyed());
	}

	@Test
	public void bombsFallUnderTheBomberUntilItIsShotDown() {
		SceneBurma scene = burma();
		AircraftBomber b29 = new AircraftBomber(scene, null, null, null, null, null, null, null, null, 0.02f);
		// The bomber starts at (40, 5, 40) with heading 180, flying along +z.
		b29.initTransf(new float[] {40.0f, 5.0f, 40.0f, 180.0f});
		b29.respawn();
		b29.setOnDestroyListener(counter());
		DroppedBombs stick = new DroppedBombs(null, null);
		stick.setBomber(b29, 5.0f);
		stick.respawn(b29.getX(), b29.getY(), b29.getZ());
		for (int i = 0; i < 150; i++) {
			b29.computeMovement(1.0f);
			stick.computeMovement(1.0f);
		}
		assertEquals(6, booms.size());
		for (float[] p : booms) {
			assertEquals(40.0f, p[0], 0.001f);
			assertTrue(p[2] > 41.0f && p[2] < 43.0f);
			// Each bomb must burst at the ground height that findHeight gives for its landing
			// point.
			assertEquals(scene.findHeight(p[0], p[2]), p[1], 0.001f);
		}

		// Shot down after two bombs have left the bay: the rest stay in it.
		booms.clear();
		stick.respawn(b29.getX(), b29.getY(), b29.getZ());
		for (int i = 0; i < 20; i++) stick.computeMovement(1.0f);
		b29.hit(400.0f, false);
		assertEquals(50.0f, b29.getLife(), 0.001f);
		b29.hit(400.0f, false);
		assertTrue(b29.isDestroyed());
		// The count is 1 because the bomber's listener is the only one this test sets, and JUnit
		// gives each test method a fresh told array.
		assertEquals(1, told[0]);
		for (int i = 0; i < 100; i++) stick.computeMovement(1.0f);
		assertEquals(2, booms.size());
	}
}
