package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneCoral1;
import com.telrafen.windsofsteeldemo.listeners.SceneCoral2;
import com.telrafen.windsofsteeldemo.listeners.SceneCoral3;
import com.telrafen.windsofsteeldemo.listeners.SceneCoral4;
import com.telrafen.windsofsteeldemo.listeners.SceneCoral5;
import com.telrafen.windsofsteeldemo.listeners.SceneCoral6;
import com.telrafen.windsofsteeldemo.listeners.SceneCoral7;

/**
 * Coral Sea mission scene, flown in a Zero with two wingmen: the player defends the Zuikaku's task
 * force (two battleships, three destroyers) against three waves of three dive bombers and two
 * fighters. Two intro animations; the waves come by the timer (SceneCoral6), each once the last
 * one is down (SceneCoral7); the mission is won after the third, lost with the escorts.
 */
public class SceneCoral extends SceneMap
{
	private Mesh zero_object, wildcat_object, dauntless_object, zuikaku_object, bb_object, dd_object;
	private Texture zero_texture, wildcat_texture, dauntless_texture, ship_texture;

	private Mesh g00, gm, gw;
	private Texture g00_texture, gw_texture;

	private Carrier zuikaku;
	private BattleShip bb1, bb2;
	private Destroyer dd1, dd2, dd3;
	private Ship[] ships;
	private Aircraft wing1, wing2;
	private Aircraft fighter1, fighter2;
	private Aircraft bomber1, bomber2, bomber3;
	// the enemy aircraft
	private Aircraft[] raid;

	private Animation anim_intro1;
	private Animation anim_intro2;

	private int m_wave;

	private SceneCoral1 sl1;
	private SceneCoral2 sl2;
	private SceneCoral3 sl3;
	private SceneCoral4 sl4;
	private SceneCoral5 sl5;
	private SceneCoral6 sl6;
	private SceneCoral7 sl7;

	public SceneCoral(App app, TouchDispatcher td, Orientation orientation, SoundServer ss, int level)
	{
		initSceneMap(app, td, orientation, ss, true, false, level, true);
		anim_intro1 = new Animation();
		anim_intro2 = new Animation();

		sl1 = new SceneCoral1(this);
		sl2 = new SceneCoral2(this);
		sl3 = new SceneCoral3(this);
		sl4 = new SceneCoral4(this);
		sl5 = new SceneCoral5(this);
		sl6 = new SceneCoral6(this);
		sl7 = new SceneCoral7(this);
	}

	@Override
	public void loadBgColor()
	{
		setColors(190.0f, 205.0f, 220.0f, 190.0f, 205.0f, 220.0f, 120.0f, 250.0f);
	}

	@Override
	public void loadObjects(GLAdapter ga)
	{
		zero_object = ga.loadMesh("g/zero.me", true);
		wildcat_object = ga.loadMesh("g/wildcat.me", true);
		dauntless_object = ga.loadMesh("g/dauntless.me", true);
		zuikaku_object = ga.loadMesh("g/zuikaku.me", true);
		bb_object = ga.loadMesh("g/hiei.me", true);
		dd_object = ga.loadMesh("g/destroyer_jap.me", true);

		g00 = ga.loadMesh("g/coral00.me", false);
		gm = ga.loadMesh("g/coralm.me", false);
		gw = ga.loadMesh("g/coralw.me", false);
	}

	@Override
	public void loadTextures(GLAdapter ga)
	{
		g00_texture = ga.loadTexture("g/coral00");
		gw_texture = ga.loadTexture("g/watertile2");
		zero_texture = ga.loadTexture("g/zero");
		wildcat_texture = ga.loadTexture("g/wildcat");
		dauntless_texture = ga.loadTexture("g/dauntless");
		ship_texture = ga.loadTexture("g/yorktown");
	}

	@Override
	public void loadSky(GLAdapter ga)
	{
		setSkylat1_texture(ga.loadTexture("g/sky9lat1"));
		setSkylat2_texture(ga.loadTexture("g/sky9lat2"));
		setSkytop_texture(ga.loadTexture("g/sky9top"));
	}

	@Override
	public void loadBoundaries(AABB aabb)
	{
		aabb.load("g/coral_aabb");
	}

	@Override
	public void restart()
	{
		getApp().loadMission(4);
	}

	@Override
	public void loadNextMission() {}

	/**
	 * Goes straight to the mission, past the intro animations.
	 */
	@Override
	public void skip()
	{
		loadMission1();
	}

	private Aircraft aircraft(Mesh object, Texture texture, AI ai)
	{
		Aircraft aircraft = new Aircraft(this, object, texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		aircraft.loadAIDefault(ai);
		return aircraft;
	}

	private void place(Ship ship, String aabb, float[] place)
	{
		ship.loadAABB(aabb);
		ship.initTransf(place);
		ship.respawn();
	}

	/**
	 * Needs the meshes and textures of loadObjects and loadTextures. The task force lies at its
	 * places from here on; the wingmen appear with the second intro, the raids with their waves.
	 */
	@Override
	public void loadScenario()
	{
		getPlayer().init(zero_object, zero_texture, 0.05f, 1.1f, false);
		getPlayer().initTransf(ScenarioCoral.scn_player());

		zuikaku = new Carrier(this, zuikaku_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 7.0f, 1.0f);
		place(zuikaku, "g/zuikaku_aabb", ScenarioCoral.scn_zuikaku());
		bb1 = new BattleShip(this, bb_object, ship_texture, getBullets_object(), getShell_object(), getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
		place(bb1, "g/hiei_aabb", ScenarioCoral.scn_bb1());
		bb2 = new BattleShip(this, bb_object, ship_texture, getBullets_object(), getShell_object(), getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
		place(bb2, "g/hiei_aabb", ScenarioCoral.scn_bb2());
		dd1 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		place(dd1, "g/destroyer_aabb", ScenarioCoral.scn_dd1());
		dd2 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		place(dd2, "g/destroyer_aabb", ScenarioCoral.scn_dd2());
		dd3 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		place(dd3, "g/destroyer_aabb", ScenarioCoral.scn_dd3());
		ships = new Ship[] {zuikaku, bb1, bb2, dd1, dd2, dd3};

		// The wingmen fight what they are given to target and otherwise keep formation: wing1 on the
		// player, wing2 on wing1.
		AIAttackOrFollow ai1 = new AIAttackOrFollow();
		ai1.follow(getPlayer());
		wing1 = aircraft(zero_object, zero_texture, ai1);
		AIAttackOrFollow ai2 = new AIAttackOrFollow();
		ai2.follow(wing1);
		wing2 = aircraft(zero_object, zero_texture, ai2);

		fighter1 = aircraft(wildcat_object, wildcat_texture, new AIAirSuperiority());
		fighter2 = aircraft(wildcat_object, wildcat_texture, new AIAirSuperiority());
		bomber1 = aircraft(dauntless_object, dauntless_texture, new AIDiveBomb());
		bomber2 = aircraft(dauntless_object, dauntless_texture, new AIDiveBomb());
		bomber3 = aircraft(dauntless_object, dauntless_texture, new AIDiveBomb());
		raid = new Aircraft[] {bomber1, bomber2, bomber3, fighter1, fighter2};

		anim_intro1.load("g/coral_anim_intro_anm");
		anim_intro1.setCamera(getCamera_animated());
		anim_intro2.load("g/coral_anim_intro2_anm");
		anim_intro2.setCamera(getCamera_animated());
		anim_intro2.setRenderable(0, wing1);
		anim_intro2.setRenderable(1, wing2);

		getHud().initMode(1);
		// Last: the intro starts anim_intro1, loaded above.
		loadIntro();
	}

	/**
	 * The title over the first intro animation's first key; its trigger (sl3) starts the
	 * animation, whose end (sl2) plays the second, whose end (sl1) calls loadMission1.
	 */
	public void loadIntro()
	{
		setAnim(anim_intro1);
		setCamera(getCamera_animated());
		setShow_player(false);
		getHud().off();

		setEffect(getEffect_title());
		getEffect_title().start(true, 200, "CORAL SEA", getWidth()/2-getFw()*getText().getLength("CORAL SEA")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*30, "May 8th 1942", getWidth()/2-getFw()*getText().getLength("May 8th 1942")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*30, null, 0, 0, true);
		getEffect().setOnTriggerListener(sl3);
	}

	/**
	 * The player and the wingmen at their places, the objective, the listeners of the fight, and
	 * the timer that brings the first wave (sl6).
	 */
	public void loadMission1()
	{
		setShow_skip(false);
		setShow_player(true);
		setCamera(getCamera_player());
		getPlayer().initTransf(ScenarioCoral.scn_player());
		wing1.initTransf(ScenarioCoral.scn_wing1());
		wing1.respawn();
		wing2.initTransf(ScenarioCoral.scn_wing2());
		wing2.respawn();

		setEffect(getEffect_title());
		// The intro's title listener goes, and the title starts again.
		getEffect().trigger_reset();
		getEffect_title().start(true, 200, "PRIMARY OBJECTIVE", getWidth()/2-getFw()*getText().getLength("PRIMARY OBJECTIVE")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*60, "Protect the", getWidth()/2-getFw()*getText().getLength("Protect the")/2, getHeight()/2-getFh()*getText().getHeight()/2, "Task Force", getWidth()/2-getFw()*getText().getLength("Task Force")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*60, false);

		getHud().setModeGun();
		getHud().target(null);

		// The carrier's loss is not the escorts' (SceneCoral4 counts the escorts alone).
		for(int i = 1; i < ships.length; i++)
			ships[i].setOnDestroyListener(sl4);
		wing1.setOnDestroyListener(sl5);
		wing2.setOnDestroyListener(sl5);
		for(Aircraft aircraft : raid)
			aircraft.setOnDestroyListener(sl7);

		m_wave = 0;
		getTimer().start(6000.0, sl6);
		getSound_server().startEngine(0.5f);
	}

	/**
	 * The raid; -1 when the guns hit none of it.
	 */
	@Override
	public float checkAirTarget(float damage)
	{
		for(Aircraft aircraft : raid)
		{
			if(aircraft.isEnable() && aircraft.hasHit(getPlayer()))
			{
				aircraft.hit(damage, true);
				return aircraft.getDistance();
			}
		}
		return -1.0f;
	}

	/**
	 * The player carries no bombs here.
	 */
	@Override
	public boolean checkBombTarget(Bomb bm)
	{
		return false;
	}

	/**
	 * The sea is flat.
	 */
	@Override
	public float findHeight(float x, float z)
	{
		return 0.0f;
	}

	/**
	 * The ships' boxes.
	 */
	@Override
	public boolean checkCollision(float x, float y, float z)
	{
		for(Ship ship : ships)
		{
			if(ship.getAabb().pointIntersection(x, y, z))
				return true;
		}
		return false;
	}

	@Override
	public void computeObjectsMovements(float elapsed)
	{
		for(Ship ship : ships)
			ship.computeMovement(elapsed);
		wing1.computeMovement(elapsed);
		wing2.computeMovement(elapsed);
		for(Aircraft aircraft : raid)
			aircraft.computeMovement(elapsed);
	}

	@Override
	public void computeObjectsVisibilities(float elapsed, CameraBasic cam)
	{
		wing1.computeVisibility(elapsed, cam);
		wing2.computeVisibility(elapsed, cam);
		for(Aircraft aircraft : raid)
			aircraft.computeVisibility(elapsed, cam);
	}

	@Override
	public void computeSceneriesVisibilites(float elapsed, CameraBasic cam)
	{
		for(Ship ship : ships)
			ship.computeVisibility(elapsed, cam);
	}

	@Override
	public void drawGround(GLAdapter ga)
	{
		// Fog only on the ground.
		ga.enableFog();
		ga.draw(gw_texture, gw);
		ga.draw(gw_texture, gm);
		ga.draw(g00_texture, g00);
		ga.disableFog();
	}

	@Override
	public void drawScenery(GLAdapter ga, float elapsed, CameraBasic cam)
	{
		for(Ship ship : ships)
			ship.draw(ga, elapsed, cam);
	}

	@Override
	public void drawObjects(GLAdapter ga, float elapsed, CameraBasic cam)
	{
		wing1.draw(ga, elapsed, cam);
		wing2.draw(ga, elapsed, cam);
		for(Aircraft aircraft : raid)
			aircraft.draw(ga, elapsed, cam);
		for(Ship ship : ships)
			ship.drawAAGuns(ga, elapsed, cam);
	}

	public Animation getAnim_intro2()
	{
		return anim_intro2;
	}

	public Carrier getZuikaku()
	{
		return zuikaku;
	}

	public BattleShip getBb1()
	{
		return bb1;
	}

	public BattleShip getBb2()
	{
		return bb2;
	}

	public Destroyer getDd1()
	{
		return dd1;
	}

	public Destroyer getDd2()
	{
		return dd2;
	}

	public Destroyer getDd3()
	{
		return dd3;
	}

	public Aircraft getWing1()
	{
		return wing1;
	}

	public Aircraft getWing2()
	{
		return wing2;
	}

	public Aircraft getFighter1()
	{
		return fighter1;
	}

	public Aircraft getFighter2()
	{
		return fighter2;
	}

	public Aircraft getBomber1()
	{
		return bomber1;
	}

	public Aircraft getBomber2()
	{
		return bomber2;
	}

	public Aircraft getBomber3()
	{
		return bomber3;
	}

	public int getWave()
	{
		return m_wave;
	}

	public void setWave(int m_wave)
	{
		this.m_wave = m_wave;
	}

	public SceneCoral1 getSl1()
	{
		return sl1;
	}

	public SceneCoral2 getSl2()
	{
		return sl2;
	}

	public SceneCoral6 getSl6()
	{
		return sl6;
	}
}
