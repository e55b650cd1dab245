/*
 * Unit tests of the flight entities on a loaded Burma Road scene, and of two geometry readers fed
 * from in-memory resource files. The player's tilt control, the damage dealt by guns, and the
 * destroy and end listeners are stepped directly with computeMovement. floats packs its values as
 * little-endian 32-bit floats into a PResourceFile, so AABB and HeightMap read them as they would
 * from the pack.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrafen.mermaid.Vector;
import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceFile;
import com.telrafen.putils.PResourceManager;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {

	/**
	 * told[0] counts destroy notices and told[1] counts end notices.
	 */
	private int[] told = new int[2];
	private App app;

	/**
	 * Burma Road loaded: the player stands at (34.375, 3, 4), heading 180 (flying along +z).
	 */
	private SceneBurma burma() {
		Application context = RuntimeEnvironment.getApplication();
		AndroidResources.setAssetManager(context.getAssets());
		PResourceManager.init();
		SoundServer.init(context);
		app = new App(context, new OrientationAndroid());
		SceneBurma scene = new SceneBurma(app, app.getTouchDispatcher(), new OrientationAndroid(), SoundServer.getSoundServer(), 0);
		scene.load(800, 480);
		return scene;
	}

	private static PResourceFile floats(float... v) {
		// Little-endian order is the order these readers expect.
		ByteBuffer b = ByteBuffer.allocate(4 * v.length).order(ByteOrder.LITTLE_ENDIAN);
		for (float f : v) b.putFloat(f);
		return new PResourceFile(new ByteArrayInputStream(b.array()), b.capacity());
	}

	@Test
	public void tiltTurnsAndClimbsThePlayerWhichFliesAtItsSpeed() {
		Player p = burma().getPlayer();
		p.computeMovement(10.0f);
		// Ten ticks move it from z 4 to 4.5, so it flies 0.05 units a tick along +z, with x
		// unchanged.
		assertEquals(4.5f, p.getZ(), 0.001f);
		assertEquals(34.375f, p.getX(), 0.001f);
		// Full right tilt reaches the bank through the lag of 8 * inertie (1.2) ticks.
		p.steer(0.0f, 1.0f);
		p.computeMovement(1.0f);
		// After one tick the heading has dropped by 2.5 spread over that lag of 9.6.
		assertEquals(180.0f - 2.5f / 9.6f, p.getHead(), 0.001f);
		for (int i = 0; i < 20; i++) p.computeMovement(1.0f);
		assertTrue(p.getX() < 34.3f);
		float y = p.getY();
		p.steer(1.0f, 0.0f);
		for (int i = 0; i < 20; i++) p.computeMovement(1.0f);
		// The first steer argument is pitch: full back tilt raises the nose past 10 degrees within
		// 20 ticks and gains height.
		assertTrue(p.getPitch() > 10.0f && p.getY() > y);
	}

	@Test
	public void gunsOnTargetWearLifeAndDestructionIsToldOnce() {
		SceneBurma scene = burma();
		Player p = scene.getPlayer();
		Aircraft tiger = scene.getTiger1();
		// The enemy is placed 6 units ahead of the player, on its line of flight, so the player's
		// guns bear on it.
		tiger.initTransf(new float[] {34.375f, 3.0f, 10.0f, 0.0f});
		tiger.respawn();
		tiger.setOnDestroyListener(new OnDestroyListener() {
			public void onDestroy(Programmable sender) { told[0]++; }
		});
		tiger.setOnEndListener(new OnEndListener() {
			public void onEnd(Programmable sender) { told[1]++; }
		});
		p.fire(true);
		p.computeMovement(10.0f);
		assertEquals(80.0f, tiger.getLife(), 0.001f);
		p.computeMovement(40.0f);
		p.computeMovement(10.0f);
		assertTrue(tiger.isDestroyed());
		assertEquals(1, told[0]);
		// The kill by the player's guns adds 100 to the mission score.
		assertEquals(100, app.getMissionScore());
		// It dives and, on the ground, ends.
		for (int i = 0; i < 200; i++) tiger.computeMovement(1.0f);
		assertFalse(tiger.isEnable());
		assertEquals(1, told[1]);

		// An enemy with the player ahead turns its guns on it, once the scene shows the player.
		Aircraft tiger2 = scene.getTiger2();
		// Placed 5 units behind the player with the same heading, tiger2 has the player straight
		// ahead of it.
		tiger2.initTransf(new float[] {p.getX(), p.getY(), p.getZ() - 5.0f, 180.0f});
		tiger2.respawn();
		tiger2.loadAIDefault(new AIAirSuperiority());
		tiger2.target(p);
		tiger2.computeMovement(10.0f);
		// While the scene hides the player it takes no damage, the same rule VehicleAA.shoot
		// applies.
		assertEquals(100.0f, p.getLife(), 0.001f);
		scene.setShow_player(true);
		tiger2.computeMovement(10.0f);
		// Once the player is shown, 10 ticks of fire cost 4 life, 0.4 a tick.
		assertEquals(96.0f, p.getLife(), 0.001f);
	}

	@Test
	public void boxesHoldTheirFacesAndMoveWithTransf() {
		AABB box = new AABB();
		// The six floats read as pairs of min and max: x from −1 to 1, y from 0 to 2, z from −3 to
		// 3; a point on a face counts as inside.
		box.read(floats(-1, 1, 0, 2, -3, 3));
		assertTrue(box.pointIntersection(1.0f, 0.0f, -3.0f));
		assertFalse(box.pointIntersection(1.01f, 1.0f, 0.0f));
		// transf moves the box by (10, 0, 0), so x now spans 9 to 11.
		box.transf(10.0f, 0.0f, 0.0f);
		assertTrue(box.pointIntersection(new Vector(10.5f, 1.0f, 2.0f, 1.0f)));
		assertFalse(box.pointIntersection(0.0f, 1.0f, 0.0f));
	}

	@Test
	public void heightsInterpolateBetweenSamplesAndHoldAtTheEdges() {
		HeightMap map = new HeightMap();
		// 2 x 2 samples over 10 units: (0,0) 0, (10,0) 2, (0,10) 4, (10,10) 6
		map.read(floats(0, 2, 4, 6), 2, 10);
		// The centre averages all four samples: (0 + 2 + 4 + 6) / 4 = 3.
		assertEquals(3.0f, map.findHeight(5.0f, 5.0f), 0.001f);
		assertEquals(2.0f, map.findHeight(10.0f, 0.0f), 0.01f);
		// x 20 lies past the 10-unit edge and holds at 10; z 7.5 is three quarters of the way from
		// 2 to 6, so 2 + 0.75 × 4 = 5.
		assertEquals(5.0f, map.findHeight(20.0f, 7.5f), 0.01f);
	}
}
