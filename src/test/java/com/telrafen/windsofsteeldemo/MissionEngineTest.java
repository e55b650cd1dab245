/*
 * Tests the mission scripting pieces (Timer, Effect and Animation) on their own, stepping each
 * with compute(dt) by hand instead of through a scene. Every test hands the same two listener
 * factories to the piece under test, and both count into one shared array, so each assertion reads
 * how many trigger and end callbacks have happened so far. JUnit builds a new instance for each
 * test, so the counts start at zero every time.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telrafen.putils.PResourceFile;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionEngineTest {

	/**
	 * Index 0 counts onTrigger calls and index 1 counts onEnd calls, across every listener the
	 * test hands out.
	 */
	private int[] fired = new int[2];

	private OnTriggerListener onTrigger() {
		return new OnTriggerListener() {
			public void onTrigger(Programmable p) { fired[0]++; }
		};
	}

	private OnEndListener onEnd() {
		return new OnEndListener() {
			public void onEnd(Programmable p) { fired[1]++; }
		};
	}

	@Test
	public void timerFiresOnceAfterItsGameTimeAndNotBefore() {
		Timer timer = new Timer();
		timer.start(5000, onTrigger());
		timer.compute(187.0f); // 4987 ms
		assertEquals(0, fired[0]);
		// This step crosses the 5000 ms mark, so the trigger fires here and not during the 187
		// ticks before it.
		timer.compute(1.0f);
		assertEquals(1, fired[0]);
		// A further 500 ticks adds no call, so the timer fires only once.
		timer.compute(500.0f);
		assertEquals(1, fired[0]);
	}

	@Test
	public void effectEndsAfterItsTicksAndTriggersOnlyWhenAsked() {
		Effect effect = new Effect(false);
		effect.setOnEndListener(onEnd());
		effect.setOnTriggerListener(onTrigger());
		// The last argument is false, so reaching 200 ticks calls only onEnd: 199 ticks are not
		// enough, and one more tick ends it.
		effect.start(true, 200, "BURMA ROAD", 0, 0, null, 0, 0, null, 0, 0, false);
		effect.compute(199.0f);
		assertEquals(0, fired[1]);
		effect.compute(1.0f);
		assertEquals(1, fired[1]);
		assertEquals(0, fired[0]);
		assertEquals(0, effect.getLines().length);
		// Stopped before its end, the effect does not call onEnd even when 300 more ticks pass.
		effect.start(true, 200, "PRIMARY OBJECTIVE", 0, 0, null, 0, 0, null, 0, 0, true);
		effect.stop();
		effect.compute(300.0f);
		assertEquals(1, fired[1]);
		// With the last argument true, reaching the same 200 ticks calls both onTrigger and onEnd.
		effect.start(true, 200, "PRIMARY OBJECTIVE", 0, 0, null, 0, 0, null, 0, 0, true);
		effect.compute(200.0f);
		assertEquals(1, fired[0]);
		assertEquals(2, fired[1]);
	}

	@Test
	public void animationInterpolatesKeysFiresItsTriggerAndEnds() {
		// 3 keys, the camera track only, a trigger at key 1 marking (7, 8, 9).
		ByteBuffer b = ByteBuffer.allocate(4 * (3 + 4 + 3 * 6)).order(ByteOrder.LITTLE_ENDIAN);
		// The buffer holds 25 four-byte values: a header of three ints, the trigger record of one
		// int and three floats, then three keys of six floats each, starting with x, y and z.
		b.putInt(3).putInt(1).putInt(1);
		b.putInt(1).putFloat(7).putFloat(8).putFloat(9);
		b.putFloat(0).putFloat(10).putFloat(0).putFloat(0).putFloat(0).putFloat(0);
		b.putFloat(20).putFloat(10).putFloat(0).putFloat(0).putFloat(0).putFloat(0);
		b.putFloat(20).putFloat(30).putFloat(-40).putFloat(0).putFloat(90).putFloat(0);
		Animation anim = new Animation(10.0f, -5.0f);
		// The reader is given the whole buffer, and its length is the buffer's capacity.
		anim.read(new PResourceFile(new ByteArrayInputStream(b.array()), b.capacity()));
		CameraBasic camera = new CameraBasic();
		anim.setCamera(camera);
		anim.setOnTriggerListener(onTrigger());
		anim.setOnEndListener(onEnd());

		anim.start();
		// The timings fit ten ticks between keys after a five-tick hold: at 7.5 ticks x is 5, a
		// quarter of the way from 0 to 20.
		anim.compute(5.0f); // still holding the first key
		assertEquals(0.0f, camera.getX(), 0.001f);
		anim.compute(2.5f); // a quarter of the way to key 1
		assertEquals(5.0f, camera.getX(), 0.001f);
		assertEquals(0, fired[0]);
		// At 20 ticks the animation is halfway from key 1 to key 2, so y = 10 + 0.5 * 20 = 20 and
		// z = 0 + 0.5 * -40 = -20.
		anim.compute(12.5f); // half way to key 2, past the trigger
		assertEquals(1, fired[0]);
		// The trigger's middle value, 8, is what getTy reports once the trigger has fired.
		assertEquals(8.0f, anim.getTy(), 0.0f);
		assertEquals(20.0f, camera.getY(), 0.001f);
		assertEquals(-20.0f, camera.getZ(), 0.001f);
		assertEquals(0, fired[1]);
		// Five more ticks reach the last key, so onEnd fires and the animation stops.
		anim.compute(5.0f);
		assertEquals(1, fired[1]);
		assertFalse(anim.isRunning());
		// At the last key the camera is turned 90 degrees left: it looks along -x.
		assertEquals(-1.0f, camera.getDirection().x(), 0.01f);
		assertEquals(30.0f, camera.getY(), 0.05f);
	}
}
