/*
 * Plays the training mission from MissionRun.start(0) through its exercises. until() draws frames
 * of 2 ticks until a given title line shows, failing after 3000 frames. While it waits it can turn
 * the player to follow the instructor. One test runs every exercise up to victory and checks the
 * final score; the other crashes during the loop exercise and expects defeat.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

	private MissionRun play;
	private SceneTraining scene;

	@Before
	public void load() throws Exception {
		play = new MissionRun();
		scene = (SceneTraining)play.start(0);
	}

	/**
	 * Frames of 2 ticks until a title shows line; with follow the player turns after the instructor.
	 */
	private void until(String line, boolean follow) {
		for (int i = 0; i < 3000 && !play.shows(scene, line); i++) {
			Player p = scene.getPlayer();
			Aircraft a = scene.getInstructor();
			// dh is the bearing from the instructor to the player, from atan2 of their x and z
			// differences in degrees, minus the player's heading.
			double dh = Math.toDegrees(Math.atan2(p.getX() - a.getX(), p.getZ() - a.getZ())) - p.getHead();
			if (follow)
				play.head = (float)Math.max(-1, Math.min(1, -(dh - 360 * Math.floor((dh + 180) / 360)) / 30));
			scene.draw(2.0f, 0);
		}
		// The assertion message names the line that never showed.
		assertTrue(line, play.shows(scene, line));
	}

	@Test
	public void eachExerciseStartsWhenThePlayerHasDoneTheLastUpToVictory() {
		assertEquals("TRAINING IN MANCHUKUO", scene.getEffect().getLines()[0]);
		for (int i = 0; i < 101; i++)
			scene.draw(2.0f, 0);
		scene.down(400, 470); // SKIP, shown once the intro's animations run
		until("Follow your instructor", false);
		for (int i = 0; i < 3000 && !scene.isShow_player(); i++) // the intro's last animation
			scene.draw(2.0f, 0);
		Aircraft instructor = scene.getInstructor();
		// Records where the instructor starts, so the test can show it has moved.
		float x = instructor.getX(), z = instructor.getZ();
		until("Tip: Use the red arrow", true);
		assertTrue("the instructor is in play", instructor.isEnable());
		assertTrue("the instructor flies", x != instructor.getX() || z != instructor.getZ());
		play.head = 0;
		until("Perform a barrel roll", false);
		play.head = 1;
		until("Tip: Use rolls to", false);
		play.head = 0;
		until("Perform a loop", false);
		play.pitch = 1;
		until("Tip: Use loops to", false);
		play.pitch = 0;
		until("Destroy air targets", false);
		for (Vehicle b : new Vehicle[] {scene.getBalloon1(), scene.getBalloon2(), scene.getBalloon3(), scene.getBalloon4(), scene.getBalloon5()})
			b.hit(100.0f, true);
		until("locate enemies", false);
		until("Destroy a derelict ships", false);
		for (int i = 0; i < 4; i++)
			scene.getShip2().hit(0.0f, true);
		until("MISSION ACCOMPLISHED", false);
		// The score is five balloons at 50 each plus the destroyer's 250, as in ShipsTest, plus
		// 1000.
		assertEquals(5 * 50 + 250 + 1000, play.app.getMissionScore());
	}

	@Test
	public void aCrashInTheLoopExerciseLosesTheMissionInsteadOfPassingIt() {
		scene.getEffect().stop(); // the intro's title, which would start the intro
		scene.loadMission3();
		until("Perform a loop", false);
		// Holding pitch at -1 during the loop exercise crashes the aircraft, which must fail the
		// mission rather than pass the exercise.
		play.pitch = -1;
		until("MISSION FAILED", false);
		assertEquals("defeat", scene.getState());
	}
}
