/*
 * Plays whole missions through the MissionRun harness. Each test starts a mission from its card,
 * skips or plays out its intro, and forces the outcome by hitting the HUD's current target or by
 * moving the player. It then checks the state, the result line, the score and that the score
 * screen opens. The harness's pitch and head fields are the tilt the scenes read, so a test steers
 * the player by setting them in place. The scores are checked as sums of what each kill is worth,
 * plus 1000 on a victory.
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
public class MissionsATest {

	private MissionRun play;

	@Before
	public void setUp() {
		// Each test gets its own App, with the tilt at zero.
		play = new MissionRun();
	}

	/**
	 * The mission from its card, then again by RESTART in its menu, each time past its intro.
	 */
	private SceneMap restarted(int mission, String title) throws Exception {
		SceneMap first = play.start(mission);
		play.skipIntro(first, title);
		// The scene returned is the one RESTART builds, so each caller also checks that a
		// restarted mission plays.
		SceneMap scene = play.restart(first);
		play.skipIntro(scene, title);
		return scene;
	}

	@Test
	public void tokyoIsLostWithTheBombersAndWonAfterTheSixthWave() throws Exception {
		SceneMap lost = restarted(11, "TOKYO");
		// The first Zero wave is announced 380 ticks into the flight.
		play.run(lost, 380);
		assertEquals("Zeros Incoming", play.line(lost, 0));
		Aircraft zero = (Aircraft)lost.getHud().getTarget();
		// Zeros 1 to 3 go for the first bomber alive, the next one once it is down.
		for (int i = 0; i < 3; i++)
			((AircraftBomber)zero.target).hit(1000.0f, false);
		play.ends(lost, "defeat", "Bombers destroyed");

		SceneMap tokyo = play.start(11);
		play.skipIntro(tokyo, "TOKYO");
		for (int wave = 1; wave <= 6; wave++) {
			// Waves come 380 ticks into the flight, then every 570 ticks.
			play.run(tokyo, wave == 1 ? 380 : 570);
			assertEquals("Zeros Incoming", play.line(tokyo, 0));
			if (wave == 1) {
				// Right behind a zero, the guns hit it.
				zero = (Aircraft)tokyo.getHud().getTarget();
				// The player is placed 3 units behind the Zero on its heading. Holding the touch
				// at (720, 400) fires the guns for 5 ticks, and the Zero's life falling below 100
				// shows the hit.
				tokyo.getPlayer().initTransf(new float[] {zero.getX(), zero.getY(), zero.getZ() + 3.0f, zero.getHead()});
				tokyo.down(720.0f, 400.0f);
				play.run(tokyo, 5);
				tokyo.up(720.0f, 400.0f);
				assertTrue(zero.getLife() < 100.0f);
			}
			// Each hit downs the current target, and the HUD moves to the next aircraft of the
			// wave.
			for (int i = 0; i < 5; i++)
				((Aircraft)tokyo.getHud().getTarget()).hit(1000.0f, true);
			// After waves 3 and 6 a bombing phase of 570 ticks follows.
			if (wave % 3 == 0) {
				play.run(tokyo, 570);
				assertEquals("Bombs Away", play.line(tokyo, 0));
			}
		}
		assertEquals("flying", tokyo.getState());
		play.run(tokyo, 570);
		assertEquals("victory", tokyo.getState());
		// Six waves of five aircraft at 100 each give 3000, and the victory adds 1000.
		assertEquals(30 * 100 + 1000, play.app.getMissionScore());
		play.scoreScreen(tokyo);
	}

	@Test
	public void borneoScoutsFourTargetsThenSinksThePTBoatsAndIsLostOnTheIsland() throws Exception {
		SceneBorneo borneo = (SceneBorneo)play.start(3);
		// The whole intro: the title, the oil field, the coast, the bridge and the fleet.
		assertEquals("RECON OVER BORNEO", play.line(borneo, 0));
		// The intro is played out, for up to 1100 ticks, until the flight begins.
		for (int i = 0; i < 1100 && borneo.getState().equals("intro"); i++)
			borneo.draw(1.0f, 0.0);
		assertEquals("PRIMARY OBJECTIVE", play.line(borneo, 0));
		// Circling over each target empties the bar, then the next one is named.
		float[][] zones = {ScenarioBorneo.scn_oil2_2(), ScenarioBorneo.scn_coastal2(), ScenarioBorneo.scn_bridge1(), ScenarioBorneo.scn_bb()};
		Targetable[] next = {borneo.getCoastal2(), borneo.getBridge(), borneo.getBb()};
		// A constant head turns the player all the time, so it circles over each target.
		play.head = 1.0f;
		for (int k = 0; k < 4; k++) {
			borneo.getPlayer().initTransf(new float[] {zones[k][0], zones[k][1] + 3.0f, zones[k][2], 0.0f});
			play.run(borneo, 200);
			// After 200 ticks over a target the bar is at half. After 401 ticks it is empty, and
			// each target adds 150: after the second target the score is 300.
			assertEquals(0.5f, borneo.getProgress_mission(), 0.01f);
			play.run(borneo, 201);
			assertEquals(150 * (k + 1), play.app.getMissionScore());
			if (k < 3) {
				assertEquals("Next Target", play.line(borneo, 0));
				assertSame(next[k], borneo.getHud().getTarget());
			}
		}
		// Level flight again for the PT boat part.
		play.head = 0.0f;
		// The PT boats race in, then sail for the floatplane base.
		assertEquals("intro", borneo.getState());
		play.run(borneo, 200);
		assertEquals("Destroy the PT Boats", play.line(borneo, 1));
		PTBoat[] boats = {borneo.getPtb1(), borneo.getPtb2(), borneo.getPtb3(), borneo.getPtb4()};
		play.run(borneo, 1500);
		for (PTBoat boat : boats) {
			assertTrue(boat.getZ() < 50.0f);
			assertSame(boat, borneo.getHud().getTarget());
			boat.hit(1000.0f, true);
		}
		assertEquals("victory", borneo.getState());
		// Four recon targets at 150, four PT boats at 100, plus 1000 for the victory: 2000.
		assertEquals(4 * 150 + 4 * 100 + 1000, play.app.getMissionScore());
		play.scoreScreen(borneo);

		SceneMap lost = restarted(3, "RECON OVER BORNEO");
		lost.getPlayer().initTransf(new float[] {44.0f, 2.0f, 44.0f, 0.0f});
		// A low start with the nose pushed down takes the player into the ground within 150 ticks.
		play.pitch = -1.0f;
		play.run(lost, 150);
		play.ends(lost, "defeat", "Aircraft Destroyed");
	}

	@Test
	public void midwayTorpedoesAreDudsMissesOrHitsUntilTheTaskForceIsSunk() throws Exception {
		SceneMidway midway = (SceneMidway)play.start(6);
		play.skipIntro(midway, "MIDWAY");
		assertSame(midway.getBb1(), midway.getHud().getTarget());
		// Dropped onto the ship astern, the torpedo is not yet armed.
		midway.getPlayer().initTransf(new float[] {44.0f, 0.5f, 67.0f, 0.0f});
		// A touch at (80, 400) is the drop button, which here releases a torpedo.
		midway.down(80.0f, 400.0f);
		play.run(midway, 40);
		assertEquals("Dud Torpedo : Too Close", play.line(midway, 0));
		// Away from the fleet it runs out.
		midway.getPlayer().initTransf(new float[] {44.0f, 4.0f, 100.0f, 180.0f});
		midway.down(80.0f, 400.0f);
		play.run(midway, 600);
		assertEquals("Torpedo Misses", play.line(midway, 0));
		// From 20 units it hits and sinks the destroyer.
		midway.getPlayer().initTransf(new float[] {44.0f, 2.0f, 85.0f, 0.0f});
		midway.down(80.0f, 400.0f);
		midway.getPlayer().initTransf(new float[] {44.0f, 4.0f, 100.0f, 180.0f});
		play.run(midway, 300);
		assertEquals("Torpedo Impact", play.line(midway, 0));
		assertTrue(midway.getDd3().isSunk());
		// The destroyer is worth 250.
		assertEquals(250, play.app.getMissionScore());
		for (Ship ship : new Ship[] {midway.getBb1(), midway.getBb2(), midway.getDd1(), midway.getDd2(), midway.getZuikaku()}) {
			assertSame(ship, midway.getHud().getTarget());
			for (int i = 0; i < 4; i++)
				ship.hit(200000.0f, true);
		}
		assertEquals("victory", midway.getState());
		// Six ships at 250 each plus 1000 give 2500.
		assertEquals(6 * 250 + 1000, play.app.getMissionScore());
		play.scoreScreen(midway);

		SceneMap lost = restarted(6, "MIDWAY");
		// Flying straight at the fleet, the zeros shoot the player down.
		for (int i = 0; i < 3000 && lost.getState().equals("flying"); i++)
			lost.draw(1.0f, 0.0);
		assertEquals("Aircraft Destroyed", play.line(lost, 1));
		play.scoreScreen(lost);
	}

	@Test
	public void aPTBoatSailsToItsPointCirclesThereAndGoesDownWhenShotDown() throws Exception {
		// The boat is built on a live mission scene, so its kill can reach that app's score.
		PTBoat boat = new PTBoat(play.start(6), null, null, null, null, null, null, null, null, null, 0.03f);
		boat.initTransf(new float[] {0.0f, 0.0f, 0.0f, 0.0f});
		AIPTBoat ai = new AIPTBoat();
		// The boat heads for (0, 20) on the water; the assertion below shows that its height stays
		// at 0.
		ai.target(0.0f, 5.0f, 20.0f);
		boat.loadAIDefault(ai);
		boat.respawn();
		for (int i = 0; i < 2000; i++) {
			boat.computeMovement(1.0f);
			// From tick 1200 on, the boat stays within 5 units of the point, so it circles there
			// instead of sailing away.
			if (i > 1200)
				assertTrue(Math.hypot(boat.getX(), boat.getZ() - 20.0f) < 5.0f);
		}
		assertEquals(0.0f, boat.getY(), 0.0f);
		boat.hit(1000.0f, true);
		// A PT boat kill is worth 100.
		assertEquals(100, play.app.getMissionScore());
		// The boat needs these ticks of sinking before it counts as destroyed and is disabled.
		for (int i = 0; i < 100; i++)
			boat.computeMovement(1.0f);
		assertTrue(boat.isDestroyed() && !boat.isEnable());
	}
}
