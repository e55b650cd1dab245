package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The four instant battles, each played to its end and on to the score screen, which keeps the
 * best score in slot 12 + battle.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantsTest {

	// the device held still (its tilt left at 0): the player flies level
	private MissionRun play;

	@Before
	public void setUp() {
		play = new MissionRun();
		PacificActivity.level = 0;
		for (int i = 12; i < 16; i++) PacificActivity.best_score[i] = 0;
	}

	/** App.loadInstants(aircraft, battle) builds the battle and the loader shows it. */
	private SceneMap load(int aircraft, int battle) throws Exception {
		play.app.loadInstants(aircraft, battle);
		play.frames(2);
		return (SceneMap)play.shown();
	}

	/** Ticks of play until the battle is won or lost, the player kept alive. */
	private void run(SceneMap s, int ticks) {
		for (int i = 0; i < ticks && !s.getState().equals("victory") && !s.getState().equals("defeat"); i++) {
			s.getPlayer().repair();
			s.draw(1.0f, 0);
		}
	}

	/** The end plays out; the loader then opens the score screen, which keeps the best score. */
	private void scoreScreen(SceneMap s, int slot) {
		for (int i = 0; i < 400; i++) s.draw(1.0f, 0);
		play.frames(2);
		assertEquals(play.app.getMissionScore(), PacificActivity.best_score[slot]);
	}

	/** Three above the HUD's target, the bomb's drift short of it, flying north; a bomb dropped. */
	private void bomb(SceneMap s) {
		Renderable t = (Renderable)s.getHud().getTarget();
		float[] over = {t.getX(), t.getY() + 3.0f, t.getZ() - 2.75f, 180.0f};
		s.getPlayer().initTransf(over);
		run(s, 21);
		s.getPlayer().initTransf(over);
		s.getPlayer().dropBomb();
		for (int i = 0; i < 80; i++) {
			s.getPlayer().initTransf(new float[] {t.getX() + 20.0f, 3.0f, t.getZ(), 180.0f});
			run(s, 1);
		}
	}

	@Test
	public void dogfightWavesComeAndAreShotDownUntilThePlayerFalls() throws Exception {
		SceneInstantDogFight s = (SceneInstantDogFight)load(0, 0);
		run(s, 260);
		Aircraft f = s.getFighter1();
		assertTrue(f.isEnable() && s.getHud().getTarget() == f && !s.getFighter2().isEnable());
		// it flies ahead of the player, in the guns
		f.target(null);
		f.initTransf(new float[] {s.getPlayer().getX(), 5.0f, s.getPlayer().getZ() + 5.0f, 180.0f});
		play.app.fire(true);
		run(s, 60);
		play.app.fire(false);
		assertTrue(f.isDestroyed());
		assertEquals(100, play.app.getMissionScore());
		// once down, the next wave comes
		run(s, 300);
		assertTrue(f.isEnable() && !f.isDestroyed());
		s.getPlayer().hit(1000.0f, false);
		scoreScreen(s, 12);
		assertEquals(100, PacificActivity.best_score[12]);
	}

	@Test
	public void navalBattleIsLostWithTheFleetTheAircraftSides() throws Exception {
		// Spruce (id < 6) sides with the Japanese fleet, which the US dive bombers sink.
		SceneInstantNavalBattle s = (SceneInstantNavalBattle)load(0, 1);
		for (int i = 0; i < 100 && s.getState().equals("flying"); i++) {
			s.getPlayer().initTransf(ScenarioNavalBattle.scn_player());
			run(s, 40);
		}
		assertEquals("defeat", s.getState());
		assertEquals("Fleet Destroyed", s.getEffect().getLines()[1]);
		// the bomber the HUD shows went for the Japanese battleship
		Targetable bombed = ((Aircraft)s.getHud().getTarget()).target;
		assertEquals(ScenarioNavalBattle.scn_bb1()[0], bombed.targetX(), 0.0f);
		scoreScreen(s, 13);
	}

	@Test
	public void amphibiousAssaultIsWonWhenTheLandingHoldsTheClock() throws Exception {
		SceneInstantAmphibious s = (SceneInstantAmphibious)load(6, 2);
		for (int i = 0; i < 8000 && !s.getState().equals("victory"); i++) {
			// the player keeps the dive bombers off the landing
			for (Aircraft b : new Aircraft[] {s.getBomber1(), s.getBomber2()})
				if (b.isEnable() && !b.isDestroyed()) b.hit(1000.0f, true);
			s.getPlayer().initTransf(ScenarioAmphibious.scn_player());
			run(s, 1);
		}
		assertEquals("victory", s.getState());
		assertTrue(s.isLanded());
		scoreScreen(s, 14);
	}

	@Test
	public void bombingRunIsWonWhenEveryTargetIsBombed() throws Exception {
		SceneInstantBombing s = (SceneInstantBombing)load(9, 3);
		// a fighter shot down comes back where it started, and flies
		s.getFighter1().hit(1000.0f, true);
		run(s, 400);
		assertTrue(s.getFighter1().isEnable() && s.getFighter1().getY() > 2.0f);
		for (int i = 0; i < 40 && s.getHud().getTarget() != null; i++) bomb(s);
		assertEquals("victory", s.getState());
		scoreScreen(s, 15);
	}
}
