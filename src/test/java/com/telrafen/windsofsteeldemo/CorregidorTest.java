/*
 * Plays the two Corregidor missions to defeat through MissionRun, which starts a mission as the
 * maps screen does. fly waits out the title and skips the intro with a press at (400, 470). lose
 * draws until the state leaves flying, checks the defeat reason, then lets the result run on to
 * the score screen. One mission times out with its defences untouched; in the other the player is
 * pitched into the sea.
 */
package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CorregidorTest {

	private MissionRun play;

	@Before
	public void setUp() {
		play = new MissionRun();
	}

	/**
	 * The mission as the maps screen starts it: its title, then its intro skipped.
	 */
	private SceneMap fly(int mission) throws Exception {
		SceneMap scene = play.start(mission);
		play.run(scene, 201);
		assertEquals("intro", scene.getState());
		scene.down(400, 470);
		assertEquals("flying", scene.getState());
		return scene;
	}

	/**
	 * Plays on to the defeat, then through its result to the score screen.
	 */
	private void lose(SceneMap scene, String reason) throws Exception {
		// At most 2000 draws, stopping as soon as the state is no longer flying.
		for (int i = 0; i < 2000 && scene.getState().equals("flying"); i++) scene.draw(4.0f, 0);
		assertEquals("defeat", scene.getState());
		assertEquals(reason, scene.getEffect().getLines()[1]);
		// A further 100 draws and two frames let the defeat run out and the Menu come up.
		for (int i = 0; i < 100; i++) scene.draw(4.0f, 0);
		play.frames(2);
		assertTrue(play.shown() instanceof Menu);
	}

	@Test
	public void battleOfCorregidorTimesOutWhileTheDefencesStand() throws Exception {
		SceneCorregidor1 scene = (SceneCorregidor1)fly(5);
		// At the start the HUD's target is the first AA cannon.
		assertSame(scene.getAacannon1(), scene.getHud().getTarget());
		lose(scene, "Time Out");
	}

	@Test
	public void returnToCorregidorEndsWhenThePlayerDivesIntoTheSea() throws Exception {
		SceneCorregidor2 scene = (SceneCorregidor2)fly(10);
		assertEquals(3, scene.getSkytrain_respawn());
		// A pitch of −1, like the forward tilt in BurmaTest, sends the player down.
		play.pitch = -1.0f;
		lose(scene, "Aircraft Destroyed");
	}
}
