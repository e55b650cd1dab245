/*
 * Plays Pearl Harbor and the Coral Sea with the platform's OrientationAndroid as the tilt source.
 * Pearl Harbor moves the HUD from parked Warhawks to the fleet to a P-40 scramble and is won. The
 * Coral Sea runs its bomber waves, then is lost when the escorts go down. Outcomes are forced by
 * hitting targets directly, and after each kill the HUD is checked to name the next target, so the
 * order of the target lists matters.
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
public class PearlCoralTest {

	private MissionRun play;

	@Before
	public void setUp() {
		// The scenes read this real orientation source instead of the test tilt.
		play = new MissionRun(new OrientationAndroid());
	}

	@Test
	public void pearlHarborGoesFromTheWarhawksToTheFleetToTheP40sAndIsWon() throws Exception {
		ScenePearlHarbor pearl = (ScenePearlHarbor)play.start(1);
		play.skipIntro(pearl, "PEARL HARBOR");
		assertSame(pearl.getWarhawk1(), pearl.getHud().getTarget());
		// The bomb button, just short of the first parked Warhawk.
		pearl.getPlayer().initTransf(new float[] {60.0f, 1.0f, 48.5f, 180.0f});
		pearl.down(80.0f, 400.0f);
		play.run(pearl, 40);
		assertTrue(pearl.getWarhawk1().isBurning());
		assertSame(pearl.getWarhawk2(), pearl.getHud().getTarget());
		// The four Warhawks left go down in the order the HUD names them.
		for (Vehicle warhawk : new Vehicle[] {pearl.getWarhawk2(), pearl.getWarhawk3(), pearl.getWarhawk4(), pearl.getWarhawk5()})
			warhawk.hit(200000.0f, true);
		// The effect's third line names the fleet as the next phase.
		assertEquals("Pacific Fleet", pearl.getEffect().getLines()[2]);
		assertSame(pearl.getDd1(), pearl.getHud().getTarget());
		// Each ship takes four heavy hits, in the HUD's order.
		for (Ship ship : new Ship[] {pearl.getDd1(), pearl.getDd2(), pearl.getDd3(), pearl.getBb1(), pearl.getBb2()})
			for (int i = 0; i < 4; i++) ship.hit(200000.0f, true);
		// The P-40s scramble, then the fight.
		assertEquals("intro", pearl.getState());
		// The scramble plays for 265 ticks before the flight resumes.
		play.run(pearl, 265);
		assertEquals("flying", pearl.getState());
		assertEquals("Destroy P-40", pearl.getEffect().getLines()[1]);
		assertSame(pearl.getFighter1(), pearl.getHud().getTarget());
		pearl.getFighter1().hit(1000.0f, true);
		assertSame(pearl.getFighter2(), pearl.getHud().getTarget());
		pearl.getFighter2().hit(1000.0f, true);
		assertEquals("victory", pearl.getState());
		// Five Warhawks at 50, five ships at 250, two P-40s at 100, plus 1000 for the victory:
		// 2700.
		assertEquals(5 * 50 + 5 * 250 + 2 * 100 + 1000, play.app.getMissionScore());
		play.scoreScreen(pearl);
	}

	@Test
	public void coralSeaWavesComeOneAfterAnotherAndTheTaskForceCanBeLost() throws Exception {
		// The Coral Sea mission is run after a RESTART from its menu.
		SceneCoral coral = (SceneCoral)play.restart(play.start(4));
		play.skipIntro(coral, "CORAL SEA");
		for (int wave = 1; wave <= 2; wave++) {
			// Each new wave is announced 230 ticks after the previous one.
			play.run(coral, 230);
			assertEquals(wave, coral.getWave());
			assertEquals("New Wave Incoming", coral.getEffect().getLines()[0]);
			assertSame(coral.getBomber1(), coral.getHud().getTarget());
			// Downing all five aircraft ends the wave but leaves the mission flying.
			for (Aircraft aircraft : new Aircraft[] {coral.getBomber1(), coral.getBomber2(), coral.getBomber3(), coral.getFighter1(), coral.getFighter2()})
				aircraft.hit(1000.0f, true);
			assertEquals("flying", coral.getState());
		}
		// The third wave's dive bombers go for the ships.
		play.run(coral, 230);
		assertEquals(3, coral.getWave());
		// The dive bombers sink the escorts one by one; the fifth loses the mission.
		for (Ship ship : new Ship[] {coral.getBb1(), coral.getBb2(), coral.getDd1(), coral.getDd2(), coral.getDd3()}) {
			// The first bomber's target moves to the next escort each time one sinks.
			assertSame(ship, coral.getBomber1().target);
			for (int i = 0; i < 4; i++) ship.hit(200000.0f, false);
		}
		play.ends(coral, "defeat", "Task Force Destroyed");
	}
}
