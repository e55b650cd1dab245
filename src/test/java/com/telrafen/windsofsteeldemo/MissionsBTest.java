package com.telrafen.windsofsteeldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionsBTest {

	private MissionRun play;

	@Before
	public void setUp() {
		play = new MissionRun();
		// level flight, turning gently
		play.head = 0.3f;
	}

	@Test
	public void milneBayLandedTanksCaptureTheBayUnlessRepelledAndItIsWonOnceNoBargeIsLeft() throws Exception {
		SceneMilneBay bay = (SceneMilneBay)play.restart(play.start(7));
		play.skipIntro(bay, "BATTLE OF MILNE BAY");
		// Head-on at the Zero, guns on.
		Aircraft zero = (Aircraft)MissionRun.field(bay, SceneMilneBay.class, "zero1");
		play.head = 0.0f;
		bay.getPlayer().initTransf(new float[] {zero.getX(), zero.getY(), zero.getZ() - 22.0f, 180.0f});
		bay.down(720.0f, 400.0f);
		play.run(bay, 80);
		bay.up(720.0f, 400.0f);
		assertTrue(zero.isDestroyed());
		// A bomb on the nearest barge: it sinks, and a new one sets out from its place.
		SimpleShipBarge barge = (SimpleShipBarge)bay.getHud().getTarget();
		float z = barge.getZ();
		bay.getPlayer().initTransf(new float[] {barge.getX(), 1.0f, barge.getZ() - 1.0f, 180.0f});
		bay.down(80.0f, 400.0f);
		play.run(bay, 40);
		assertEquals(100 + 50, play.app.getMissionScore());
		assertTrue(barge.isEnable() && barge.getZ() > z);
		bay.getPlayer().initTransf(ScenarioMilneBay.scn_player());
		play.head = 0.3f;
		// The first barges land their tanks: the capture clock runs until they are all burning.
		play.until(bay, "Capture in Progress", 1500);
		Vehicle[] tanks = {bay.getTank1(), bay.getTank2(), bay.getTank3(), bay.getTank4(), bay.getTank5(), bay.getTank6(), bay.getTank7(), bay.getTank8(), bay.getTank9()};
		for (Vehicle tank : tanks)
			if (tank.isEnable()) {
				assertTrue(bay.getHud().getTarget() instanceof Vehicle);
				tank.hit(200000.0f, true);
			}
		assertTrue(play.shows(bay, "Assault Repelled"));
		// The next landing starts the clock again; at 00:00 the bay is lost.
		play.until(bay, "Capture in Progress", 500);
		play.until(bay, "Milne Bay Captured", 2300);
		play.ends(bay, "defeat", "Milne Bay Captured");
		// Sinking every barge, 29 of them sailing again, wins it.
		bay = (SceneMilneBay)play.start(7);
		play.skipIntro(bay, "BATTLE OF MILNE BAY");
		for (int sunk = 0; sunk < 38; sunk++)
			((SimpleShipBarge)bay.getHud().getTarget()).hit(200000.0f, true);
		play.ends(bay, "victory", null);
		assertEquals(38 * 50 + 1000, play.app.getMissionScore());
	}

	@Test
	public void guadalcanalGoesFromTheRaidsToTheHieiToTwoTankWavesAndFallsWithHendersonField() throws Exception {
		SceneGuadalcanal guadal = (SceneGuadalcanal)play.start(8);
		play.skipIntro(guadal, "GUADALCANAL");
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
			assertTrue(title, play.shows(guadal, title));
			for (Vehicle tank : new Vehicle[] {guadal.getTank1(), guadal.getTank2(), guadal.getTank3(), guadal.getTank4(), guadal.getTank5(), guadal.getTank6(), guadal.getTank7()}) {
				assertSame(tank, guadal.getHud().getTarget());
				// a bomb on the tank
				Bomb bomb = new Bomb(guadal);
				bomb.drop(tank.getX(), tank.getY() + 0.05f, tank.getZ(), 0.0f, 0.0f, 0.0f);
				assertTrue(guadal.checkBombTarget(bomb));
			}
			play.run(guadal, 190);
		}
		play.ends(guadal, "victory", null);
		assertEquals(9 * 100 + 4 * 250 + 14 * 50 + 1000, play.app.getMissionScore());
		// Played through its whole intro: the player waits, unhurt, where the intro placed it, and
		// the ships and tanks the intro showed are gone.
		guadal = (SceneGuadalcanal)play.start(8);
		play.until(guadal, "PRIMARY OBJECTIVE", 1200);
		float[] at = ScenarioGuadalcanal.scn_player();
		Player player = guadal.getPlayer();
		assertEquals(at[0], player.getX(), 0.001f);
		assertEquals(at[2], player.getZ(), 0.001f);
		assertEquals(100.0f, player.getLife(), 0.0f);
		for (Renderable shown : new Renderable[] {guadal.getHiei(), guadal.getDd1(), guadal.getTank1(), guadal.getTank6(), guadal.getTank7()})
			assertFalse(shown.isEnable());
		// With the Zeros gone and the player far off, the Vals' dives destroy the field.
		guadal.getZero1().disable();
		guadal.getZero2().disable();
		player.initTransf(new float[] {-60.0f, 10.0f, -60.0f, 0.0f});
		for (int i = 0; i < 15000 && guadal.getState().equals("flying"); i++) guadal.draw(1.0f, 0.0);
		play.ends(guadal, "defeat", "Henderson Field Destroyed");
	}

	@Test
	public void tarawaIsWonOverTheGunsAndLostByFriendlyFireOrWithTheEnterprise() throws Exception {
		SceneTarawa tarawa = (SceneTarawa)play.restart(play.start(9));
		play.skipIntro(tarawa, "TARAWA ATTOL");
		// A fighter shot down comes back with the next respawn, 10 s in.
		Aircraft fighter = (Aircraft)MissionRun.field(tarawa, SceneTarawa.class, "fighter1");
		fighter.hit(1000.0f, true);
		play.run(tarawa, 380);
		assertTrue(fighter.isEnable());
		assertFalse(fighter.isDestroyed());
		for (int hit = 0; hit < 18; hit++)
			tarawa.getHud().getTarget().hit(200000.0f, true);
		play.ends(tarawa, "victory", null);
		assertEquals(100 + 2 * 100 + 16 * 50 + 1000, play.app.getMissionScore());
		// A bomb on a Marine tank.
		tarawa = (SceneTarawa)play.start(9);
		play.skipIntro(tarawa, "TARAWA ATTOL");
		Vehicle tank = (Vehicle)MissionRun.field(tarawa, SceneTarawa.class, "tank1");
		tarawa.getPlayer().initTransf(new float[] {tank.getX(), tank.getY() + 1.0f, tank.getZ() - 1.5f, 180.0f});
		tarawa.down(80.0f, 400.0f);
		play.run(tarawa, 40);
		assertEquals("Friendly fire", tarawa.getEffect().getLines()[1]);
		// Played through its intro, with the dive bombers left alone.
		tarawa = (SceneTarawa)play.start(9);
		play.until(tarawa, "PRIMARY OBJECTIVE", 1000);
		play.until(tarawa, "Enterprise destroyed", 3000);
		play.ends(tarawa, "defeat", "Enterprise destroyed");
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
