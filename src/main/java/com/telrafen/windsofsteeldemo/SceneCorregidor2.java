/*
 * Sets up and runs one multi-phase flight scene: loading meshes, textures, sky, bounds and a
 * terrain height map, then building every unit and switching between three intro animations and
 * three mission phases. loadScenario builds all units once, wires the listener objects into event
 * slots and ends by starting the first intro. The loadIntroN and loadMissionN methods re-arm the
 * same unit instances by respawning, disabling, retargeting and re-registering listeners, so no
 * phase creates new units. Each frame, the compute and draw overrides walk every unit field.
 * checkAirTarget and checkRocketTarget turn player gun and rocket hits into damage on specific
 * units.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.mermaid.Vector;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor21;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor210;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor211;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor212;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor213;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor214;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor215;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor216;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor217;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor22;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor23;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor24;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor25;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor26;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor27;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor28;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor29;

/**
 * Holds every unit in its own field instead of a collection, so adding a unit means touching the
 * creation code in loadScenario and each compute, draw and phase method that lists the others.
 */
public class SceneCorregidor2 extends SceneMap
{

	/**
	 * Builds only the scene base, the four animation objects, the height map and the seventeen
	 * listener objects; units are created later in loadScenario, so unit fields are null until
	 * then.
	 */
	public SceneCorregidor2(App app, TouchDispatcher td,
			Orientation orientation, SoundServer soundServer, int level)
	{
		// Runs before anything else so the base scene state exists before the setters and listener
		// constructors below use this instance.
		initSceneMap(app, td, orientation, soundServer, true, false,
				level, false);

		setShow_rocket(true);
		
		// The same value is set again in loadMission1, so this first value only matters to code
		// that reads the count before that mission starts.
		m_skytrain_count = 9;
		
		// These animations are only constructed here; their data, camera and renderables are set
		// in loadScenario, which needs the units built first.
		anim_intro1 = new Animation(60f, -30f);
		m_anim_intro2 = new Animation(60f, -30f);
		anim_intro3 = new Animation(60f, -30f);
		anim_intro4 = new Animation(60f, -30f);
		
		heightmap = new HeightMap();
		
		// Each listener gets a reference to this scene, which is why the getSl getters and the
		// public unit getters and setters exist. They are built before loadScenario, so they are
		// ready when it assigns them to the on_ event fields and to animations.
		sl1 = new SceneCorregidor21(this);
		sl2 = new SceneCorregidor22(this);
		sl3 = new SceneCorregidor23(this);
		sl4 = new SceneCorregidor24(this);
		sl5 = new SceneCorregidor25(this);
		sl6 = new SceneCorregidor26(this);
		sl7 = new SceneCorregidor27(this);
		sl8 = new SceneCorregidor28(this);
		sl9 = new SceneCorregidor29(this);
		sl10 = new SceneCorregidor210(this);
		sl11 = new SceneCorregidor211(this);
		sl12 = new SceneCorregidor212(this);
		sl13 = new SceneCorregidor213(this);
		sl14 = new SceneCorregidor214(this);
		sl15 = new SceneCorregidor215(this);
		sl16 = new SceneCorregidor216(this);
		sl17 = new SceneCorregidor217(this);
	}

	/**
	 * Restarting goes through the App with a fixed mission number instead of re-running
	 * loadMission1 on this instance.
	 */
	@Override
	public void restart()
	{
		getApp().loadMission(10);
	}

	/**
	 * Skipping jumps straight to the first mission, past the remaining intro animations.
	 */
	@Override
	public void skip()
	{
		loadMission1();
	}

	@Override
	public void loadBgColor()
	{
		// Passes the same three colour components twice, followed by two integer arguments whose
		// use is defined by SceneMap.setColors.
		setColors(99f, 98f, 94f,
				99f, 98f, 94f,
				280, 400);
	}

	/**
	 * Starts the first intro: the animated camera follows anim_intro1, the player and HUD are
	 * hidden, and a two-line title is shown. It is the last call in loadScenario, so anim_intro1
	 * is already loaded when it is selected.
	 */
	public void loadIntro()
	{
		setAnim(anim_intro1);
		setCamera(getCamera_animated());
		
		setShow_player(false);
		
		getHud().off();
		
		setEffect(getEffect_title());
		// Each line is centred horizontally as width/2 minus half its scaled length. For example,
		// with width 800, getFw() 10 and a length of 20, x = 400 - 10*20/2 = 300. Vertically, the
		// two lines sit 30 scaled units above and below the text's centred baseline.
		getEffect_title().start(true, 200, "RETURN TO CORREGIDOR", 
				getWidth()/2 - getFw()*getText().getLength("RETURN TO CORREGIDOR")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f - getFh()*(30), 
				"May 5th 1942", 
				getWidth()/2 - getFw()*getText().getLength("May 5th 1942")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f + getFh()*(30), 
				null, 0, 0, true);
		// setEffect above selected the title effect, so this attaches sl12 to the title effect
		// just started; sl12 receives that effect's trigger.
		getEffect().setOnTriggerListener(sl12);		
	}

	/**
	 * Loads every mesh the scene draws. The ground is split into eight tile meshes plus gm and gw,
	 * and each tile is paired with its own texture in drawGround.
	 */
	@Override
	public void loadObjects(GLAdapter adapter)
	{
		corsair_object = adapter.loadMesh("g/corsair.me", true);
		zero_object = adapter.loadMesh("g/zero.me", true);
		skytrain_object = adapter.loadMesh("g/skytrain.me", true);
		para_object = adapter.loadMesh("g/para.me", true);
		pillbox_object = adapter.loadMesh("g/pillbox.me", true);
		pillbox_burned_object = adapter.loadMesh("g/pillbox_burned.me", false);
		tank_object = adapter.loadMesh("g/tank.me", true);
		tank_burned_object = adapter.loadMesh("g/tank_burned.me", false);
		cannon_object = adapter.loadMesh("g/cannon.me", true);
		cannon_burned_object = adapter.loadMesh("g/cannon_burned.me", false);
		bb_object = adapter.loadMesh("g/battleship_us.me", true);
		dd_object = adapter.loadMesh("g/destroyer_us.me", true);
		
		g00 = adapter.loadMesh("g/corregidor00.me", false);
		g10 = adapter.loadMesh("g/corregidor10.me", false);
		g20 = adapter.loadMesh("g/corregidor20.me", false);
		g30 = adapter.loadMesh("g/corregidor30.me", false);
		g01 = adapter.loadMesh("g/corregidor01.me", false);
		g11 = adapter.loadMesh("g/corregidor11.me", false);
		g21 = adapter.loadMesh("g/corregidor21.me", false);
		g31 = adapter.loadMesh("g/corregidor31.me", false);
		
		gm = adapter.loadMesh("g/corregidorm.me", false);
		gw = adapter.loadMesh("g/corregidorw.me", false);
		
		// The height map backs findHeight, so it must be loaded before any unit asks for ground
		// height.
		heightmap.load("g/corregidor_hgm", 32, 88);
	}

	/**
	 * Only the ground tiles, gm and the aircraft get their own textures. All ground vehicles and
	 * paras share scenery_texture, both ship types share ship_texture, and gw is drawn with
	 * gm_texture.
	 */
	@Override
	public void loadTextures(GLAdapter adapter)
	{
		g00_texture = adapter.loadTexture("g/corregidor00");
		g10_texture = adapter.loadTexture("g/corregidor10");
		g20_texture = adapter.loadTexture("g/corregidor20");
		g30_texture = adapter.loadTexture("g/corregidor30");
		g01_texture = adapter.loadTexture("g/corregidor01");
		g11_texture = adapter.loadTexture("g/corregidor11");
		g21_texture = adapter.loadTexture("g/corregidor21");
		g31_texture = adapter.loadTexture("g/corregidor31");
		
		gm_texture = adapter.loadTexture("g/corregidorm");
		
		corsair_texture = adapter.loadTexture("g/corsair");
		zero_texture = adapter.loadTexture("g/zero");
		skytrain_texture = adapter.loadTexture("g/skytrain");
		scenery_texture = adapter.loadTexture("g/corregidor_scenery2");
		ship_texture = adapter.loadTexture("g/yorktown");
	}

	/**
	 * The sky uses two lateral textures and one top texture, stored through base-class setters.
	 */
	@Override
	public void loadSky(GLAdapter adapter)
	{
		setSkylat1_texture(adapter.loadTexture("g/sky6lat1"));
		setSkylat2_texture(adapter.loadTexture("g/sky6lat2"));
		setSkytop_texture(adapter.loadTexture("g/sky6top"));
	}

	/**
	 * Fills the AABB passed in by the base class; the box contents come from the named resource.
	 */
	@Override
	public void loadBoundaries(AABB boundaries)
	{
		boundaries.load("g/corregidor1_aabb");
	}
	
	/**
	 * Builds every unit once with its starting transform, AI and target, wires the shared event
	 * listeners, loads the four animations and then starts the first intro. Units are disabled or
	 * respawned here to match what the intro shows; the later phase methods change those states
	 * again.
	 */
	@Override
	public void loadScenario()
	{
		// The player uses the same mesh and texture as the wingman, and its start transform comes
		// from the scenario data.
		getPlayer().init(corsair_object, corsair_texture, 0.05f, 0.8f, false);
		getPlayer().initTransf(ScenarioCorregidor2.scn_player());
		
		// The six tanks are paired on three pillbox positions: tank1 and tank2 on pillbox1, tank3
		// and tank4 on pillbox2, tank5 and tank6 on pillbox3. Each is disabled until loadIntro2 or
		// loadMission2 respawns it.
		tank1 = new Vehicle(this, tank_object,
				tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		tank1.initTransf(ScenarioCorregidor2.scn_tank1());
		tank1.target(m_skytrain1, ScenarioCorregidor2.scn_pillbox1());
		tank1.disable();
		
		tank2 = new Vehicle(this, tank_object,
				tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		tank2.initTransf(ScenarioCorregidor2.scn_tank2());
		tank2.target(m_skytrain1, ScenarioCorregidor2.scn_pillbox1());
		tank2.disable();
		
		tank3 = new Vehicle(this, tank_object,
				tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		tank3.initTransf(ScenarioCorregidor2.scn_tank3());
		tank3.target(m_skytrain1, ScenarioCorregidor2.scn_pillbox2());
		tank3.disable();
		
		tank4 = new Vehicle(this, tank_object,
				tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		tank4.initTransf(ScenarioCorregidor2.scn_tank4());
		tank4.target(m_skytrain1, ScenarioCorregidor2.scn_pillbox2());
		tank4.disable();
		
		tank5 = new Vehicle(this, tank_object,
				tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		tank5.initTransf(ScenarioCorregidor2.scn_tank5());
		tank5.target(m_skytrain1, ScenarioCorregidor2.scn_pillbox3());
		tank5.disable();
		
		tank6 = new Vehicle(this, tank_object,
				tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		tank6.initTransf(ScenarioCorregidor2.scn_tank6());
		tank6.target(m_skytrain1, ScenarioCorregidor2.scn_pillbox3());
		tank6.disable();
		
		// The seven cannons start with no target and disabled. loadMission2 later points them at
		// tanks and respawns them.
		m_cannon1 = new VehicleAA(this, cannon_object,
				cannon_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_cannon1.initTransf(ScenarioCorregidor2.scn_cannon1());
		m_cannon1.target(null);
		m_cannon1.disable();
		
		m_cannon2 = new VehicleAA(this, cannon_object,
				cannon_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_cannon2.initTransf(ScenarioCorregidor2.scn_cannon2());
		m_cannon2.target(null);
		m_cannon2.disable();
		
		m_cannon3 = new VehicleAA(this, cannon_object,
				cannon_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_cannon3.initTransf(ScenarioCorregidor2.scn_cannon3());
		m_cannon3.target(null);
		m_cannon3.disable();
		
		m_cannon4 = new VehicleAA(this, cannon_object,
				cannon_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_cannon4.initTransf(ScenarioCorregidor2.scn_cannon4());
		m_cannon4.target(null);
		m_cannon4.disable();
		
		m_cannon5 = new VehicleAA(this, cannon_object,
				cannon_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_cannon5.initTransf(ScenarioCorregidor2.scn_cannon5());
		m_cannon5.target(null);
		m_cannon5.disable();
		
		m_cannon6 = new VehicleAA(this, cannon_object,
				cannon_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_cannon6.initTransf(ScenarioCorregidor2.scn_cannon6());
		m_cannon6.target(null);
		m_cannon6.disable();
		
		m_cannon7 = new VehicleAA(this, cannon_object,
				cannon_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_cannon7.initTransf(ScenarioCorregidor2.scn_cannon7());
		m_cannon7.target(null);
		m_cannon7.disable();
		
		// Unlike the tanks and cannons, the three pillboxes are respawned at once, so they are
		// active from the start of the scene.
		m_pillbox1 = new VehicleAA(this, pillbox_object,
				pillbox_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_pillbox1.initTransf(ScenarioCorregidor2.scn_pillbox1());
		m_pillbox1.respawn();
		
		m_pillbox2 = new VehicleAA(this, pillbox_object,
				pillbox_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_pillbox2.initTransf(ScenarioCorregidor2.scn_pillbox2());
		m_pillbox2.respawn();
		
		m_pillbox3 = new VehicleAA(this, pillbox_object,
				pillbox_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		m_pillbox3.initTransf(ScenarioCorregidor2.scn_pillbox3());
		m_pillbox3.respawn();
		
		// Eighteen paras share one mesh and texture. They form three groups of six, one group
		// handed to each transport's AI below.
		para1 = new Para(para_object, scenery_texture);
		para2 = new Para(para_object, scenery_texture);
		para3 = new Para(para_object, scenery_texture);
		para4 = new Para(para_object, scenery_texture);
		para5 = new Para(para_object, scenery_texture);
		para6 = new Para(para_object, scenery_texture);
		
		para7 = new Para(para_object, scenery_texture);
		para8 = new Para(para_object, scenery_texture);
		para9 = new Para(para_object, scenery_texture);
		para10 = new Para(para_object, scenery_texture);
		para11 = new Para(para_object, scenery_texture);
		para12 = new Para(para_object, scenery_texture);
		
		para13 = new Para(para_object, scenery_texture);
		para14 = new Para(para_object, scenery_texture);
		para15 = new Para(para_object, scenery_texture);
		para16 = new Para(para_object, scenery_texture);
		para17 = new Para(para_object, scenery_texture);
		para18 = new Para(para_object, scenery_texture);
		
		// Each transport gets a default transport AI with two waypoints and its own six paras, an
		// evade AI, and the player as target. It stays disabled until loadMission1 respawns it.
		m_skytrain1 = new AircraftTransport(this, skytrain_object, skytrain_texture, 
				getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(),
				getFire_texture(), 0.04f);
		m_skytrain1.initTransf(ScenarioCorregidor2.scn_skytrain1());
				
		AITransport skai1 = new AITransport();
		skai1.setWaypoint1(ScenarioCorregidor2.scn_skytrain1_001());
		skai1.setWaypoint2(ScenarioCorregidor2.scn_skytrain1_002());
		skai1.setParas(para1, para2, para3, para4, para5, para6);
		m_skytrain1.loadAIDefault(skai1);
		
		m_skytrain1.loadAIEvade(new AIEvadeSlow());
		m_skytrain1.target(getPlayer());
		m_skytrain1.disable();
		
		m_skytrain2 = new AircraftTransport(this, skytrain_object, skytrain_texture, 
				getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(),
				getFire_texture(), 0.04f);
		m_skytrain2.initTransf(ScenarioCorregidor2.scn_skytrain2());
				
		AITransport skai2 = new AITransport();
		skai2.setWaypoint1(ScenarioCorregidor2.scn_skytrain2_001());
		skai2.setWaypoint2(ScenarioCorregidor2.scn_skytrain2_002());
		skai2.setParas(para7, para8, para9, para10, para11, para12);
		m_skytrain2.loadAIDefault(skai2);
		
		m_skytrain2.loadAIEvade(new AIEvadeSlow());
		m_skytrain2.target(getPlayer());
		m_skytrain2.disable();
		
		m_skytrain3 = new AircraftTransport(this, skytrain_object, skytrain_texture, 
				getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(),
				getFire_texture(), 0.04f);
		m_skytrain3.initTransf(ScenarioCorregidor2.scn_skytrain3());
				
		AITransport skai3 = new AITransport();
		// The paras are set before the waypoints here, the reverse of skai1 and skai2. The setters
		// only store their arguments, so the order does not matter.
		skai3.setParas(para13, para14, para15, para16, para17, para18);
		skai3.setWaypoint1(ScenarioCorregidor2.scn_skytrain3_001());
		skai3.setWaypoint2(ScenarioCorregidor2.scn_skytrain3_002());
		m_skytrain3.loadAIDefault(skai3);
		
		m_skytrain3.loadAIEvade(new AIEvadeSlow());
		m_skytrain3.target(getPlayer());
		m_skytrain3.disable();
		
		// The wingman follows the player by default and is respawned at once, so it exists during
		// the intros too.
		wing1 = new Aircraft(this, corsair_object, 
				corsair_texture, getBullet_object(), getImpact(), getImpact_small(), 
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		
		wing1.initTransf(ScenarioCorregidor2.scn_wing1());
		wing1.loadAIDefault(new AIFollow());
		wing1.target(getPlayer());
		wing1.respawn();
		
		// m_zero1 uses a slightly smaller last-but-one constructor value than the other zeros and
		// targets the first transport. m_zero2 and m_zero3 target the player.
		m_zero1 = new Aircraft(this, zero_object, 
				zero_texture, getBullet_object(), getImpact(), getImpact_small(), 
				getSmoke(), getSmoke_small(), getFire_texture(), 0.045f, 1.5f);
		m_zero1.initTransf(ScenarioCorregidor2.scn_zero1());
		m_zero1.loadAIDefault(new AIAirSuperiority());
		m_zero1.target(m_skytrain1);
		m_zero1.disable();
		
		m_zero2 = new Aircraft(this, zero_object, 
				zero_texture, getBullet_object(), getImpact(), getImpact_small(), 
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero2.initTransf(ScenarioCorregidor2.scn_zero2());
		m_zero2.loadAIDefault(new AIAirSuperiority());
		m_zero2.target(getPlayer());
		m_zero2.disable();
		
		m_zero3 = new Aircraft(this, zero_object, 
				zero_texture, getBullet_object(), getImpact(), getImpact_small(), 
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero3.initTransf(ScenarioCorregidor2.scn_zero3());
		m_zero3.loadAIDefault(new AIAirSuperiority());
		m_zero3.target(getPlayer());
		m_zero3.disable();
		
		// m_zero4 to m_zero6 get no transform, AI or target here. They stay disabled until
		// loadMission3 configures them as kamikaze units.
		m_zero4 = new Aircraft(this, zero_object, 
				zero_texture, getBullet_object(), getImpact(), getImpact_small(), 
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero4.disable();
		
		m_zero5 = new Aircraft(this, zero_object, 
				zero_texture, getBullet_object(), getImpact(), getImpact_small(), 
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero5.disable();
		
		m_zero6 = new Aircraft(this, zero_object, 
				zero_texture, getBullet_object(), getImpact(), getImpact_small(), 
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero6.disable();
		
		// Two battleships and two destroyers share ship_texture. All start disabled and are
		// respawned by loadIntro2, loadIntro3 and each mission phase.
		bb1 = new BattleShip(this, bb_object, 
				ship_texture, getBullets_object(), getShell_object(), 
				getWhite_smoke(), getSmoke_small(), getFire_texture(), 4f, 0.05f);
		bb1.initTransf(ScenarioCorregidor2.scn_bb1());
		bb1.disable();
		
		m_bb2 = new BattleShip(this, bb_object, 
				ship_texture, getBullets_object(), getShell_object(), 
				getWhite_smoke(), getSmoke_small(), getFire_texture(), 4f, 0.05f);
		m_bb2.initTransf(ScenarioCorregidor2.scn_bb2());
		m_bb2.disable();
		
		dd1 = new Destroyer(this, dd_object, ship_texture, 
				getBullets_object(), getSmoke_small(), getFire_texture(), 2f, 0.05f);
		dd1.initTransf(ScenarioCorregidor2.scn_dd1());
		dd1.disable();
		
		dd2 = new Destroyer(this, dd_object, ship_texture, 
				getBullets_object(), getSmoke_small(), getFire_texture(), 2f, 0.05f);
		dd2.initTransf(ScenarioCorregidor2.scn_dd2());
		dd2.disable();
		
		// Sets the HUD to mode 5 once; the mission phases later switch it with setModeGun and
		// setModeAlt.
		getHud().initMode(5);
		
		// Copies listener objects into typed event fields, so the mission phases register the same
		// handler on several units. For example, all three transports share on_skytrain_destroyed
		// (sl1).
		on_skytrain_destroyed = sl1;
		on_skytrain_dropped = sl2;
		on_zero_destroyed = sl3;
		on_skytrain_ended = sl4;
		
		on_zero_ended = sl6;
		
		on_target_destroyed = sl7;
		on_kamikaze_explode = sl8;
		on_kamikaze_destroyed = sl9;
		
		// Each animation's renderable slots are filled with real units. anim_intro1 uses
		// m_skytrain1 in slots 0 and 1, and m_anim_intro2 adds para1 in slots 2 to 6.
		anim_intro1.load("g/corregidor2_anim_intro_anm");
		anim_intro1.setCamera(getCamera_animated());
		anim_intro1.setRenderable(0, m_skytrain1);
		anim_intro1.setRenderable(1, m_skytrain1);
		
		// m_anim_intro2 is loaded like the others and exposed through getAnim_intro2 and
		// setAnim_intro2.
		m_anim_intro2.load("g/corregidor2_anim_intro2_anm");
		m_anim_intro2.setCamera(getCamera_animated());
		m_anim_intro2.setRenderable(0, m_skytrain1);
		m_anim_intro2.setRenderable(1, m_skytrain1);
		m_anim_intro2.setRenderable(2, para1);
		m_anim_intro2.setRenderable(3, para1);
		m_anim_intro2.setRenderable(4, para1);
		m_anim_intro2.setRenderable(5, para1);
		m_anim_intro2.setRenderable(6, para1);
		
		// anim_intro3 renders the wingman and anim_intro4 renders m_zero1; these are the units
		// seen in loadIntro2 and loadIntro3.
		anim_intro3.load("g/corregidor2_anim_intro3_anm");
		anim_intro3.setCamera(getCamera_animated());
		anim_intro3.setRenderable(0, wing1);
		anim_intro3.setRenderable(1, wing1);
		
		anim_intro4.load("g/corregidor2_anim_intro4_anm");
		anim_intro4.setCamera(getCamera_animated());
		anim_intro4.setRenderable(0, m_zero1);
		
		// Called last so every animation and unit it relies on already exists.
		loadIntro();
	}
	
	/**
	 * Starts the second cutscene on anim_intro3 after returning the scene to a known state: the
	 * player is repaired, the trigger state of the early aircraft and the timer is reset, and
	 * every ship and ground unit is respawned. sl13 is attached as the animation's end listener.
	 */
	public void loadIntro2()
	{
		setAnim(anim_intro3);
		setCamera(getCamera_animated());
		
		setShow_player(false);
		// Stops whatever effect is current, such as the title started in loadIntro, so it does not
		// keep running under the cutscene.
		getEffect().stop();
		
		getHud().off();
		
		getPlayer().repair();
		
		// Only m_zero1 to m_zero3 and the transports get a trigger reset; m_zero4 to m_zero6 are
		// left as they are.
		m_zero1.trigger_reset();
		m_zero2.trigger_reset();
		m_zero3.trigger_reset();
		
		m_skytrain1.trigger_reset();
		m_skytrain2.trigger_reset();
		m_skytrain3.trigger_reset();
		
		getTimer().trigger_reset();
		
		bb1.respawn();
		m_bb2.respawn();
		
		dd1.respawn();
		dd2.respawn();
		
		tank1.respawn();
		tank2.respawn();
		tank3.respawn();
		tank4.respawn();
		tank5.respawn();
		tank6.respawn();
		
		m_cannon1.respawn();
		m_cannon2.respawn();
		m_cannon3.respawn();
		m_cannon4.respawn();
		m_cannon5.respawn();
		m_cannon6.respawn();
		m_cannon7.respawn();
		
		m_pillbox1.respawn();
		m_pillbox2.respawn();
		m_pillbox3.respawn();
		
		// The animation is started before its end listener is set at the end of this method.
		getAnim().start();
		
		// Engine sound level differs per phase: 0.2f here, 0.3f in loadIntro3 and 0.5f in
		// loadMission1.
		getSound_server().startEngine(0.2f);
		
		getAnim().setOnEndListener(sl13);
	}
	
	/**
	 * Starts the third cutscene on anim_intro4 with m_zero1 burning. Ships are respawned while
	 * every tank, cannon and pillbox is disabled, so only sea units are shown. sl14 receives the
	 * animation's end and sl15 its trigger.
	 */
	public void loadIntro3()
	{
		setAnim(anim_intro4);
		setCamera(getCamera_animated());
		
		setShow_player(false);
		getEffect().stop();
		
		getHud().off();
		
		// Only m_zero1 is set burning; it is the single renderable in anim_intro4.
		m_zero1.burn();
		
		bb1.respawn();
		m_bb2.respawn();
		
		dd1.respawn();
		dd2.respawn();
		
		tank1.disable();
		tank2.disable();
		tank3.disable();
		tank4.disable();
		tank5.disable();
		tank6.disable();
		
		m_cannon1.disable();
		m_cannon2.disable();
		m_cannon3.disable();
		m_cannon4.disable();
		m_cannon5.disable();
		m_cannon6.disable();
		m_cannon7.disable();
		
		m_pillbox1.disable();
		m_pillbox2.disable();
		m_pillbox3.disable();
		
		getAnim().start();
		
		getSound_server().startEngine(0.3f);
		
		getAnim().setOnEndListener(sl14);
		getAnim().setOnTriggerListener(sl15);
	}

	/**
	 * Begins the escort phase. It hides the skip control, shows a three-line objective title, puts
	 * the player back in control with the gun HUD, resets transports, wingman and early zeros,
	 * wires every escort listener, primes the HUD counter and starts an 8000-tick timer handled by
	 * sl16. skip() lands here directly.
	 */
	public void loadMission1()
	{
		setShow_skip(false);
		setEffect(getEffect_title());
		// The effect's trigger state is reset before the new title starts, so a trigger left over
		// from an earlier title is not reused.
		getEffect().trigger_reset();
		// The three lines sit at -60, 0 and +60 scaled units around the vertical centre, using the
		// same horizontal centring as in loadIntro.
		getEffect_title().start(true, 200, "PRIMARY OBJECTIVE", 
				getWidth()/2 - getFw()*getText().getLength("PRIMARY OBJECTIVE")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f - getFh()*(60), 
				"Escort the Paratrooper", 
				getWidth()/2 - getFw()*getText().getLength("Escort the Paratrooper")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f, 
				"Transports", 
				getWidth()/2 - getFw()*getText().getLength("Transports")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f + getFh()*(60), 
				false);
		setShow_player(true);
		setCamera(getCamera_player());
		
		getHud().setModeGun();
		
		// Transforms are reapplied before respawn so each transport reappears at its scenario
		// start, not where an earlier run left it.
		m_skytrain1.initTransf(ScenarioCorregidor2.scn_skytrain1());
		m_skytrain2.initTransf(ScenarioCorregidor2.scn_skytrain2());
		m_skytrain3.initTransf(ScenarioCorregidor2.scn_skytrain3());
		
		m_skytrain1.respawn();
		m_skytrain2.respawn();
		m_skytrain3.respawn();
		
		// Set once per mission start; the listener code can read and change it through
		// getSkytrain_respawn and setSkytrain_respawn.
		m_skytrain_respawn = 3;
		
		wing1.initTransf(ScenarioCorregidor2.scn_wing1());
		wing1.respawn();
		
		// The three zeros are moved to their start transforms but stay disabled; something outside
		// this method, such as the timer listener, must enable them.
		m_zero1.initTransf(ScenarioCorregidor2.scn_zero1());
		m_zero2.initTransf(ScenarioCorregidor2.scn_zero2());
		m_zero3.initTransf(ScenarioCorregidor2.scn_zero3());
		
		m_zero1.disable();
		m_zero2.disable();
		m_zero3.disable();
		
		// sl16 is called when the timer runs out; the later mission methods reset the timer's
		// trigger state.
		getTimer().start(8000, sl16);
		
		// One handler of each kind is shared by all three transports or all three zeros, so the
		// handlers must tell units apart themselves if they need to.
		m_skytrain1.setOnDestroyListener(on_skytrain_destroyed);
		m_skytrain2.setOnDestroyListener(on_skytrain_destroyed);
		m_skytrain3.setOnDestroyListener(on_skytrain_destroyed);
		
		m_zero1.setOnDestroyListener(on_zero_destroyed);
		m_zero2.setOnDestroyListener(on_zero_destroyed);
		m_zero3.setOnDestroyListener(on_zero_destroyed);
		
		m_zero1.setOnEndListener(on_zero_ended);
		m_zero2.setOnEndListener(on_zero_ended);
		m_zero3.setOnEndListener(on_zero_ended);
		
		// m_zero1 is pointed at the first transport again here; loadMission3 points it at m_bb2,
		// and this line restores the escort target on the same instance.
		m_zero1.target(m_skytrain1);
		getHud().target(null);
		
		m_skytrain1.setOnEndListener(on_skytrain_ended);
		m_skytrain2.setOnEndListener(on_skytrain_ended);
		m_skytrain3.setOnEndListener(on_skytrain_ended);
		
		m_skytrain1.setOnTriggerListener(on_skytrain_dropped);
		m_skytrain2.setOnTriggerListener(on_skytrain_dropped);
		m_skytrain3.setOnTriggerListener(on_skytrain_dropped);
		
		// Calls the transport end handler directly with a null argument before any transport has
		// ended, so that handler has to accept null. It runs before the count and dropped fields
		// are reset just below, so any change it makes to those two fields is overwritten.
		on_skytrain_ended.onEnd(null);
		
		// Worked example: with count 9 and dropped 0, the HUD counter is set to (0, 9, 0, 0), that
		// is zero of nine dropped.
		m_skytrain_count = 9;
		m_skytrain_dropped = 0;
		getHud().setCounter(m_skytrain_dropped, m_skytrain_count, 0, 0);
		
		getHud().setProgressBar(7);
		
		getSound_server().startEngine(0.5f);
	}
	
	/**
	 * Begins the ground-attack phase. The air escort units are disabled, the player and wingman
	 * are moved to their second start, ships and all ground units are respawned, and every pillbox
	 * and cannon reports its destruction to on_target_destroyed (sl7). The HUD switches to alt
	 * mode aimed at m_cannon1.
	 */
	public void loadMission2()
	{
		setEffect(getEffect_title());
		getEffect().trigger_reset();
		getEffect_title().start(true, 200, "OBJECTIVE UPDATE", 
				getWidth()/2 - getFw()*getText().getLength("OBJECTIVE UPDATE")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f - getFh()*(60), 
				"Close Air Support", 
				getWidth()/2 - getFw()*getText().getLength("Close Air Support")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f, 
				"The US Assault", 
				getWidth()/2 - getFw()*getText().getLength("The US Assault")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f + getFh()*(60), 
				false);
		
		// Resets the timer's trigger state so the escort-phase timer cannot fire sl16 during this
		// phase.
		getTimer().trigger_reset();
		
		getPlayer().initTransf(ScenarioCorregidor2.scn_player2());
		wing1.initTransf(ScenarioCorregidor2.scn_wing1_001());
		wing1.respawn();
		
		m_zero1.disable();
		m_zero2.disable();
		m_zero3.disable();
		
		m_skytrain1.disable();
		m_skytrain2.disable();
		m_skytrain3.disable();
		
		bb1.respawn();
		m_bb2.respawn();
		
		dd1.respawn();
		dd2.respawn();
		
		// Pillboxes now fire at the player, while the cannons fire at tanks: cannon1 and cannon2
		// at tank1, cannon3 to cannon5 at tank3, and cannon6 and cannon7 at tank6.
		m_pillbox1.target(getPlayer());
		m_pillbox2.target(getPlayer());
		m_pillbox3.target(getPlayer());
		
		m_cannon1.target(tank1);
		m_cannon2.target(tank1);
		m_cannon3.target(tank3);
		m_cannon4.target(tank3);
		m_cannon5.target(tank3);
		m_cannon6.target(tank6);
		m_cannon7.target(tank6);
		
		// Targets are assigned before respawn, so each unit comes back already aimed.
		tank1.respawn();
		tank2.respawn();
		tank3.respawn();
		tank4.respawn();
		tank5.respawn();
		tank6.respawn();
		
		m_cannon1.respawn();
		m_cannon2.respawn();
		m_cannon3.respawn();
		m_cannon4.respawn();
		m_cannon5.respawn();
		m_cannon6.respawn();
		m_cannon7.respawn();
		
		m_pillbox1.respawn();
		m_pillbox2.respawn();
		m_pillbox3.respawn();
		
		setShow_player(true);
		setCamera(getCamera_player());
		
		// The progress bar restarts at 0 for this phase, where the escort phase set it to 7.
		getHud().setProgressBar(0);
		getHud().target(m_cannon1);
		getHud().setModeAlt();
		
		// Only the ten AA units are wired; the tanks get no destroy listener here.
		m_pillbox1.setOnDestroyListener(on_target_destroyed);
		m_pillbox2.setOnDestroyListener(on_target_destroyed);
		m_pillbox3.setOnDestroyListener(on_target_destroyed);
		m_cannon1.setOnDestroyListener(on_target_destroyed);
		m_cannon2.setOnDestroyListener(on_target_destroyed);
		m_cannon3.setOnDestroyListener(on_target_destroyed);
		m_cannon4.setOnDestroyListener(on_target_destroyed);
		m_cannon5.setOnDestroyListener(on_target_destroyed);
		m_cannon6.setOnDestroyListener(on_target_destroyed);
		m_cannon7.setOnDestroyListener(on_target_destroyed);
	}
	
	/**
	 * Begins the defence phase. Six zeros are turned into kamikaze units aimed at m_bb2, and
	 * m_bb2's destruction is handled by sl17. The title has two lines, the third slot being null.
	 */
	public void loadMission3()
	{
		setEffect(getEffect_title());
		getEffect().trigger_reset();
		getEffect_title().start(true, 200, "OBJECTIVE UPDATE", 
				getWidth()/2 - getFw()*getText().getLength("OBJECTIVE UPDATE")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f - getFh()*(60), 
				"Stop the Kamikaze", 
				getWidth()/2 - getFw()*getText().getLength("Stop the Kamikaze")/2.0f, 
				getHeight()/2 - getFh()*getText().getHeight()/2.0f, 
				null, 0, 0, 
				false);
				
		setShow_player(true);
		setCamera(getCamera_player());
		
		getPlayer().initTransf(ScenarioCorregidor2.scn_player3());
		wing1.initTransf(ScenarioCorregidor2.scn_wing1_001());
		wing1.respawn();
		
		getTimer().trigger_reset();
		
		// Registered before m_bb2 is respawned further down, so the listener is already in place
		// when the ship becomes active.
		m_bb2.setOnDestroyListener(sl17);
		
		// Each zero follows the same order: kamikaze AI, start transform, target m_bb2, respawn,
		// burn, then its listeners. All six share on_kamikaze_explode (sl8) and
		// on_kamikaze_destroyed (sl9).
		m_zero1.loadAIDefault(new AIKamikaze());
		m_zero1.initTransf(ScenarioCorregidor2.scn_kam1());
		m_zero1.target(m_bb2);
		m_zero1.respawn();
		m_zero1.burn();
		m_zero1.setOnTriggerListener(on_kamikaze_explode);
		m_zero1.setOnDestroyListener(on_kamikaze_destroyed);
		// The tiny life is written after respawn() and burn(), so it is the last life value set
		// for this mission. The same setup repeats for all six kamikaze zeros.
		m_zero1.setLife(0.00000001f);
		
		m_zero2.loadAIDefault(new AIKamikaze());
		m_zero2.initTransf(ScenarioCorregidor2.scn_kam2());
		m_zero2.target(m_bb2);
		m_zero2.respawn();
		m_zero2.burn();
		m_zero2.setOnTriggerListener(on_kamikaze_explode);
		m_zero2.setOnDestroyListener(on_kamikaze_destroyed);
		m_zero2.setLife(0.00000001f);
		
		m_zero3.loadAIDefault(new AIKamikaze());
		m_zero3.initTransf(ScenarioCorregidor2.scn_kam3());
		m_zero3.target(m_bb2);
		m_zero3.respawn();
		m_zero3.burn();
		m_zero3.setOnTriggerListener(on_kamikaze_explode);
		m_zero3.setOnDestroyListener(on_kamikaze_destroyed);
		m_zero3.setLife(0.00000001f);
		
		m_zero4.loadAIDefault(new AIKamikaze());
		m_zero4.initTransf(ScenarioCorregidor2.scn_kam4());
		m_zero4.target(m_bb2);
		m_zero4.respawn();
		m_zero4.burn();
		m_zero4.setOnTriggerListener(on_kamikaze_explode);
		m_zero4.setOnDestroyListener(on_kamikaze_destroyed);
		m_zero4.setLife(0.00000001f);
		
		m_zero5.loadAIDefault(new AIKamikaze());
		m_zero5.initTransf(ScenarioCorregidor2.scn_kam5());
		m_zero5.target(m_bb2);
		m_zero5.respawn();
		m_zero5.burn();
		m_zero5.setOnTriggerListener(on_kamikaze_explode);
		m_zero5.setOnDestroyListener(on_kamikaze_destroyed);
		m_zero5.setLife(0.00000001f);
		
		m_zero6.loadAIDefault(new AIKamikaze());
		m_zero6.initTransf(ScenarioCorregidor2.scn_kam6());
		m_zero6.target(m_bb2);
		m_zero6.respawn();
		m_zero6.burn();
		m_zero6.setOnTriggerListener(on_kamikaze_explode);
		m_zero6.setOnDestroyListener(on_kamikaze_destroyed);
		m_zero6.setLife(0.00000001f);
		
		// Both battleships and destroyers are respawned here, after the zeros are configured and
		// aimed at m_bb2.
		bb1.respawn();
		m_bb2.respawn();
		dd1.respawn();
		dd2.respawn();
		
		// The two zero-damage hits come after m_bb2's respawn, so they act on the respawned ship;
		// what they change depends on BattleShip.hit.
		m_bb2.hit(0.0f, false);
		m_bb2.hit(0.0f, false);
		
		// The HUD tracks m_zero1 as the first kamikaze, in gun mode, with progress restarted at 0.
		getHud().target(m_zero1);
		getHud().setModeGun();
		
		getHud().setProgressBar(0);
	}

	/**
	 * Reports no bomb hit for any bomb, so bombs never strike a unit in this scene.
	 */
	@Override
	public boolean checkBombTarget(Bomb bomb)
	{
		return false;
	}
	
	/**
	 * Reports no collision at any point; terrain height is handled separately through findHeight.
	 */
	@Override
	public boolean checkCollision(float x, float y, float z)
	{
		return false;
	}

	/**
	 * Checks the six zeros in order and stops at the first enabled one that hasHit reports as
	 * struck by the player. That zero takes the full damage, and its getDistance() is returned;
	 * -1.0f means no zero was hit. For example, if both m_zero2 and m_zero5 are hit, only m_zero2
	 * is damaged. Transports, ships and the wingman are never tested.
	 */
	@Override
	public float checkAirTarget(float damage)
	{
		if(m_zero1.isEnable() && m_zero1.hasHit(getPlayer()))
		{
			m_zero1.hit(damage, true);
			return m_zero1.getDistance();
		}
		
		if(m_zero2.isEnable() && m_zero2.hasHit(getPlayer()))
		{
			m_zero2.hit(damage, true);
			return m_zero2.getDistance();
		}
		
		if(m_zero3.isEnable() && m_zero3.hasHit(getPlayer()))
		{
			m_zero3.hit(damage, true);
			return m_zero3.getDistance();
		}
		
		if(m_zero4.isEnable() && m_zero4.hasHit(getPlayer()))
		{
			m_zero4.hit(damage, true);
			return m_zero4.getDistance();
		}
		
		if(m_zero5.isEnable() && m_zero5.hasHit(getPlayer()))
		{
			m_zero5.hit(damage, true);
			return m_zero5.getDistance();
		}
		
		if(m_zero6.isEnable() && m_zero6.hasHit(getPlayer()))
		{
			m_zero6.hit(damage, true);
			return m_zero6.getDistance();
		}
		
		return -1.0f;
	}

	/**
	 * Tests rocket positions 0, 1 and 2 in turn. For each position it checks the three pillboxes
	 * and then the seven cannons, in that order, and the first enabled unit whose sphere contains
	 * the point takes 200000 damage and true is returned. At most one unit is hit per call, and
	 * tanks, ships and aircraft are never tested.
	 */
	@Override
	public boolean checkRocketTarget(BombRocket rocket)
	{
		// Reads indices 0 to 2 of rocket.getPos(), so the rocket must hold at least three
		// positions.
		for(int i=0; i<3; i++)
		{
			if(m_pillbox1.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_pillbox1.getX(),
					m_pillbox1.getY(),
					m_pillbox1.getZ(),
					m_pillbox1.getRadius()))
			{
				// The fixed damage of 200000f is applied with the same second argument as the gun
				// hits in checkAirTarget.
				m_pillbox1.hit(200000f, true);
				return true;
			}
			
			if(m_pillbox2.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_pillbox2.getX(),
					m_pillbox2.getY(),
					m_pillbox2.getZ(),
					m_pillbox2.getRadius()))
			{
				m_pillbox2.hit(200000f, true);
				return true;
			}
			
			if(m_pillbox3.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_pillbox3.getX(),
					m_pillbox3.getY(),
					m_pillbox3.getZ(),
					m_pillbox3.getRadius()))
			{
				m_pillbox3.hit(200000f, true);
				return true;
			}
			
			if(m_cannon1.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_cannon1.getX(),
					m_cannon1.getY(),
					m_cannon1.getZ(),
					m_cannon1.getRadius()))
			{
				m_cannon1.hit(200000f, true);
				return true;
			}
			
			if(m_cannon2.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_cannon2.getX(),
					m_cannon2.getY(),
					m_cannon2.getZ(),
					m_cannon2.getRadius()))
			{
				m_cannon2.hit(200000f, true);
				return true;
			}
			
			if(m_cannon3.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_cannon3.getX(),
					m_cannon3.getY(),
					m_cannon3.getZ(),
					m_cannon3.getRadius()))
			{
				m_cannon3.hit(200000f, true);
				return true;
			}
			
			if(m_cannon4.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_cannon4.getX(),
					m_cannon4.getY(),
					m_cannon4.getZ(),
					m_cannon4.getRadius()))
			{
				m_cannon4.hit(200000f, true);
				return true;
			}
			
			if(m_cannon5.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_cannon5.getX(),
					m_cannon5.getY(),
					m_cannon5.getZ(),
					m_cannon5.getRadius()))
			{
				m_cannon5.hit(200000f, true);
				return true;
			}
			
			if(m_cannon6.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_cannon6.getX(),
					m_cannon6.getY(),
					m_cannon6.getZ(),
					m_cannon6.getRadius()))
			{
				m_cannon6.hit(200000f, true);
				return true;
			}
			
			if(m_cannon7.isEnable() && WOSUtils.pointSphereIntersection(
					(Vector) rocket.getPos().get(i),
					m_cannon7.getX(),
					m_cannon7.getY(),
					m_cannon7.getZ(),
					m_cannon7.getRadius()))
			{
				m_cannon7.hit(200000f, true);
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Has an empty body, so calling it releases none of the textures loaded in loadTextures.
	 */
	public void unloadTextures()
	{
	}

	/**
	 * Delegates to the height map filled in loadObjects, so it can only answer after loadObjects
	 * has run.
	 */
	@Override
	public float findHeight(float x, float z)
	{
		return heightmap.findHeight(x, z);
	}

	/**
	 * Advances every unit each frame, whatever its phase: transports first, then the wingman,
	 * zeros, AA units, tanks, the eighteen paras and the ships. Enabled and disabled units are all
	 * called, so any skipping of disabled units happens inside computeMovement.
	 */
	@Override
	public void computeObjectsMovements(float time)
	{
		m_skytrain1.computeMovement(time);
		m_skytrain2.computeMovement(time);
		m_skytrain3.computeMovement(time);
		
		wing1.computeMovement(time);
		
		m_zero1.computeMovement(time);
		m_zero2.computeMovement(time);
		m_zero3.computeMovement(time);
		m_zero4.computeMovement(time);
		m_zero5.computeMovement(time);
		m_zero6.computeMovement(time);
		
		m_pillbox1.computeMovement(time);
		m_pillbox2.computeMovement(time);
		m_pillbox3.computeMovement(time);
		
		tank1.computeMovement(time);
		tank2.computeMovement(time);
		tank3.computeMovement(time);
		tank4.computeMovement(time);
		tank5.computeMovement(time);
		tank6.computeMovement(time);
		
		m_cannon1.computeMovement(time);
		m_cannon2.computeMovement(time);
		m_cannon3.computeMovement(time);
		m_cannon4.computeMovement(time);
		m_cannon5.computeMovement(time);
		m_cannon6.computeMovement(time);
		m_cannon7.computeMovement(time);
		
		para1.computeMovement(time);
		para2.computeMovement(time);
		para3.computeMovement(time);
		para4.computeMovement(time);
		para5.computeMovement(time);
		para6.computeMovement(time);
		
		para7.computeMovement(time);
		para8.computeMovement(time);
		para9.computeMovement(time);
		para10.computeMovement(time);
		para11.computeMovement(time);
		para12.computeMovement(time);
		
		para13.computeMovement(time);
		para14.computeMovement(time);
		para15.computeMovement(time);
		para16.computeMovement(time);
		para17.computeMovement(time);
		para18.computeMovement(time);
		
		bb1.computeMovement(time);
		m_bb2.computeMovement(time);
		
		dd1.computeMovement(time);
		dd2.computeMovement(time);
	}

	/**
	 * Handles visibility for the air layer only, meaning transports, wingman, zeros and paras.
	 * Ground and sea units are handled in computeSceneriesVisibilites.
	 */
	@Override
	public void computeObjectsVisibilities(float time, CameraBasic camera_viewer)
	{
		m_skytrain1.computeVisibility(time, camera_viewer);
		m_skytrain2.computeVisibility(time, camera_viewer);
		m_skytrain3.computeVisibility(time, camera_viewer);
		
		wing1.computeVisibility(time, camera_viewer);
		
		m_zero1.computeVisibility(time, camera_viewer);
		m_zero2.computeVisibility(time, camera_viewer);
		m_zero3.computeVisibility(time, camera_viewer);
		m_zero4.computeVisibility(time, camera_viewer);
		m_zero5.computeVisibility(time, camera_viewer);
		m_zero6.computeVisibility(time, camera_viewer);
		
		para1.computeVisibility(time, camera_viewer);
		para2.computeVisibility(time, camera_viewer);
		para3.computeVisibility(time, camera_viewer);
		para4.computeVisibility(time, camera_viewer);
		para5.computeVisibility(time, camera_viewer);
		para6.computeVisibility(time, camera_viewer);
		
		para7.computeVisibility(time, camera_viewer);
		para8.computeVisibility(time, camera_viewer);
		para9.computeVisibility(time, camera_viewer);
		para10.computeVisibility(time, camera_viewer);
		para11.computeVisibility(time, camera_viewer);
		para12.computeVisibility(time, camera_viewer);
		
		para13.computeVisibility(time, camera_viewer);
		para14.computeVisibility(time, camera_viewer);
		para15.computeVisibility(time, camera_viewer);
		para16.computeVisibility(time, camera_viewer);
		para17.computeVisibility(time, camera_viewer);
		para18.computeVisibility(time, camera_viewer);
	}

	/**
	 * Handles visibility for pillboxes, tanks, cannons and ships, the same set that drawScenery
	 * draws.
	 */
	@Override
	public void computeSceneriesVisibilites(float time, CameraBasic camera_viewer)
	{
		m_pillbox1.computeVisibility(time, camera_viewer);
		m_pillbox2.computeVisibility(time, camera_viewer);
		m_pillbox3.computeVisibility(time, camera_viewer);
		
		tank1.computeVisibility(time, camera_viewer);
		tank2.computeVisibility(time, camera_viewer);
		tank3.computeVisibility(time, camera_viewer);
		tank4.computeVisibility(time, camera_viewer);
		tank5.computeVisibility(time, camera_viewer);
		tank6.computeVisibility(time, camera_viewer);
		
		m_cannon1.computeVisibility(time, camera_viewer);
		m_cannon2.computeVisibility(time, camera_viewer);
		m_cannon3.computeVisibility(time, camera_viewer);
		m_cannon4.computeVisibility(time, camera_viewer);
		m_cannon5.computeVisibility(time, camera_viewer);
		m_cannon6.computeVisibility(time, camera_viewer);
		m_cannon7.computeVisibility(time, camera_viewer);
		
		bb1.computeVisibility(time, camera_viewer);
		m_bb2.computeVisibility(time, camera_viewer);
		
		dd1.computeVisibility(time, camera_viewer);
		dd2.computeVisibility(time, camera_viewer);
	}

	/**
	 * Has an empty body; this scene moves between phases through the loadIntroN and loadMissionN
	 * methods, and restart() goes through the App.
	 */
	@Override
	public void loadNextMission()
	{
	}

	/**
	 * Draws the terrain with fog enabled for all of it: first gm and gw with depth writes off,
	 * then the eight textured tiles with depth writes back on.
	 */
	@Override
	public void drawGround(GLAdapter adapter)
	{
		// With depth writes disabled, gm and gw leave the depth buffer untouched, so the tiles
		// drawn after them are not hidden by their depth values.
		adapter.glDepthMask(false);
		
		adapter.enableFog();
		
		adapter.draw(gm_texture, gm);
		adapter.draw(gm_texture, gw);
		
		// Depth writes must be restored before the tiles so the tiles and everything drawn later
		// occlude correctly.
		adapter.glDepthMask(true);
		
		adapter.draw(g00_texture, g00);
		adapter.draw(g10_texture, g10);
		adapter.draw(g20_texture, g20);
		adapter.draw(g30_texture, g30);
		adapter.draw(g01_texture, g01);
		adapter.draw(g11_texture, g11);
		adapter.draw(g21_texture, g21);
		adapter.draw(g31_texture, g31);
		
		// Fog is disabled at the end, so it applies only to the ground drawn in this method.
		adapter.disableFog();
	}

	/**
	 * Draws the bodies of the ground and sea units. Their AA guns are drawn separately in
	 * drawObjects, so each AA unit and ship appears in both methods.
	 */
	@Override
	public void drawScenery(GLAdapter adapter, float time, CameraBasic camera_viewer)
	{
		m_pillbox1.draw(adapter, time, camera_viewer);
		m_pillbox2.draw(adapter, time, camera_viewer);
		m_pillbox3.draw(adapter, time, camera_viewer);
		
		tank1.draw(adapter, time, camera_viewer);
		tank2.draw(adapter, time, camera_viewer);
		tank3.draw(adapter, time, camera_viewer);
		tank4.draw(adapter, time, camera_viewer);
		tank5.draw(adapter, time, camera_viewer);
		tank6.draw(adapter, time, camera_viewer);
		
		m_cannon1.draw(adapter, time, camera_viewer);
		m_cannon2.draw(adapter, time, camera_viewer);
		m_cannon3.draw(adapter, time, camera_viewer);
		m_cannon4.draw(adapter, time, camera_viewer);
		m_cannon5.draw(adapter, time, camera_viewer);
		m_cannon6.draw(adapter, time, camera_viewer);
		m_cannon7.draw(adapter, time, camera_viewer);
		
		bb1.draw(adapter, time, camera_viewer);
		m_bb2.draw(adapter, time, camera_viewer);
		
		dd1.draw(adapter, time, camera_viewer);
		dd2.draw(adapter, time, camera_viewer);
	}

	/**
	 * Draws the aircraft, the AA guns of pillboxes and cannons, the paras and then the ship AA
	 * guns. Tanks have no AA guns, so none are drawn for them.
	 */
	@Override
	public void drawObjects(GLAdapter adapter, float time, CameraBasic camera_viewer)
	{
		m_skytrain1.draw(adapter, time, camera_viewer);
		m_skytrain2.draw(adapter, time, camera_viewer);
		m_skytrain3.draw(adapter, time, camera_viewer);
		
		wing1.draw(adapter, time, camera_viewer);
		
		m_zero1.draw(adapter, time, camera_viewer);
		m_zero2.draw(adapter, time, camera_viewer);
		m_zero3.draw(adapter, time, camera_viewer);
		m_zero4.draw(adapter, time, camera_viewer);
		m_zero5.draw(adapter, time, camera_viewer);
		m_zero6.draw(adapter, time, camera_viewer);
		
		m_pillbox1.drawAAGuns(adapter, time, camera_viewer);
		m_pillbox2.drawAAGuns(adapter, time, camera_viewer);
		m_pillbox3.drawAAGuns(adapter, time, camera_viewer);
		
		m_cannon1.drawAAGuns(adapter, time, camera_viewer);
		m_cannon2.drawAAGuns(adapter, time, camera_viewer);
		m_cannon3.drawAAGuns(adapter, time, camera_viewer);
		m_cannon4.drawAAGuns(adapter, time, camera_viewer);
		m_cannon5.drawAAGuns(adapter, time, camera_viewer);
		m_cannon6.drawAAGuns(adapter, time, camera_viewer);
		m_cannon7.drawAAGuns(adapter, time, camera_viewer);
		
		para1.draw(adapter, time, camera_viewer);
		para2.draw(adapter, time, camera_viewer);
		para3.draw(adapter, time, camera_viewer);
		para4.draw(adapter, time, camera_viewer);
		para5.draw(adapter, time, camera_viewer);
		para6.draw(adapter, time, camera_viewer);
		
		para7.draw(adapter, time, camera_viewer);
		para8.draw(adapter, time, camera_viewer);
		para9.draw(adapter, time, camera_viewer);
		para10.draw(adapter, time, camera_viewer);
		para11.draw(adapter, time, camera_viewer);
		para12.draw(adapter, time, camera_viewer);
		
		para13.draw(adapter, time, camera_viewer);
		para14.draw(adapter, time, camera_viewer);
		para15.draw(adapter, time, camera_viewer);
		para16.draw(adapter, time, camera_viewer);
		para17.draw(adapter, time, camera_viewer);
		para18.draw(adapter, time, camera_viewer);
		
		bb1.drawAAGuns(adapter, time, camera_viewer);
		m_bb2.drawAAGuns(adapter, time, camera_viewer);
		
		dd1.drawAAGuns(adapter, time, camera_viewer);
		dd2.drawAAGuns(adapter, time, camera_viewer);
	}

	/**
	 * Plain field getters and setters. A setter only swaps the field, and every compute, draw, hit
	 * and phase method reads the field afresh, so a replaced unit is the one used from then on.
	 */
	public Animation getAnim_intro2()
	{
		return m_anim_intro2;
	}

	public void setAnim_intro2(Animation anim_intro2)
	{
		this.m_anim_intro2 = anim_intro2;
	}

	public BattleShip getBb2()
	{
		return m_bb2;
	}

	public void setBb2(BattleShip bb2)
	{
		this.m_bb2 = bb2;
	}

	public VehicleAA getCannon1()
	{
		return m_cannon1;
	}

	public void setCannon1(VehicleAA cannon1)
	{
		this.m_cannon1 = cannon1;
	}

	public VehicleAA getCannon2()
	{
		return m_cannon2;
	}

	public void setCannon2(VehicleAA cannon2)
	{
		this.m_cannon2 = cannon2;
	}

	public VehicleAA getCannon3()
	{
		return m_cannon3;
	}

	public void setCannon3(VehicleAA cannon3)
	{
		this.m_cannon3 = cannon3;
	}

	public VehicleAA getCannon4()
	{
		return m_cannon4;
	}

	public void setCannon4(VehicleAA cannon4)
	{
		this.m_cannon4 = cannon4;
	}

	public VehicleAA getCannon5()
	{
		return m_cannon5;
	}

	public void setCannon5(VehicleAA cannon5)
	{
		this.m_cannon5 = cannon5;
	}

	public VehicleAA getCannon6()
	{
		return m_cannon6;
	}

	public void setCannon6(VehicleAA cannon6)
	{
		this.m_cannon6 = cannon6;
	}

	public VehicleAA getCannon7()
	{
		return m_cannon7;
	}

	public void setCannon7(VehicleAA cannon7)
	{
		this.m_cannon7 = cannon7;
	}

	public VehicleAA getPillbox1()
	{
		return m_pillbox1;
	}

	public void setPillbox1(VehicleAA pillbox1)
	{
		this.m_pillbox1 = pillbox1;
	}

	public VehicleAA getPillbox2()
	{
		return m_pillbox2;
	}

	public void setPillbox2(VehicleAA pillbox2)
	{
		this.m_pillbox2 = pillbox2;
	}

	public VehicleAA getPillbox3()
	{
		return m_pillbox3;
	}

	public void setPillbox3(VehicleAA pillbox3)
	{
		this.m_pillbox3 = pillbox3;
	}

	/**
	 * The three counters are read and written through these accessors by code outside this class;
	 * this class sets them only in loadMission1, and count also in the constructor.
	 */
	public int getSkytrain_respawn()
	{
		return m_skytrain_respawn;
	}

	public void setSkytrain_respawn(int skytrain_respawn)
	{
		this.m_skytrain_respawn = skytrain_respawn;
	}

	public int getSkytrain_count()
	{
		return m_skytrain_count;
	}

	public void setSkytrain_count(int skytrain_count)
	{
		this.m_skytrain_count = skytrain_count;
	}

	public int getSkytrain_dropped()
	{
		return m_skytrain_dropped;
	}

	public void setSkytrain_dropped(int skytrain_dropped)
	{
		this.m_skytrain_dropped = skytrain_dropped;
	}

	/**
	 * The transports are stored as Aircraft even though loadScenario builds them as
	 * AircraftTransport, so setters accept any Aircraft.
	 */
	public Aircraft getSkytrain1()
	{
		return m_skytrain1;
	}

	public void setSkytrain1(Aircraft skytrain1)
	{
		this.m_skytrain1 = skytrain1;
	}

	public Aircraft getSkytrain2()
	{
		return m_skytrain2;
	}

	public void setSkytrain2(Aircraft skytrain2)
	{
		this.m_skytrain2 = skytrain2;
	}

	public Aircraft getSkytrain3()
	{
		return m_skytrain3;
	}

	public void setSkytrain3(Aircraft skytrain3)
	{
		this.m_skytrain3 = skytrain3;
	}

	public Aircraft getZero1()
	{
		return m_zero1;
	}

	public void setZero1(Aircraft zero1)
	{
		this.m_zero1 = zero1;
	}

	public Aircraft getZero2()
	{
		return m_zero2;
	}

	public void setZero2(Aircraft zero2)
	{
		this.m_zero2 = zero2;
	}

	public Aircraft getZero3()
	{
		return m_zero3;
	}

	public void setZero3(Aircraft zero3)
	{
		this.m_zero3 = zero3;
	}

	public Aircraft getZero4()
	{
		return m_zero4;
	}

	public void setZero4(Aircraft zero4)
	{
		this.m_zero4 = zero4;
	}

	public Aircraft getZero5()
	{
		return m_zero5;
	}

	public void setZero5(Aircraft zero5)
	{
		this.m_zero5 = zero5;
	}

	public Aircraft getZero6()
	{
		return m_zero6;
	}

	public void setZero6(Aircraft zero6)
	{
		this.m_zero6 = zero6;
	}

	/**
	 * Return the listener objects built in the constructor; there are no setters, so the same
	 * listener instances serve the whole life of the scene.
	 */
	public SceneCorregidor21 getSl1()
	{
		return sl1;
	}

	public SceneCorregidor22 getSl2()
	{
		return sl2;
	}

	public SceneCorregidor23 getSl3()
	{
		return sl3;
	}

	public SceneCorregidor24 getSl4()
	{
		return sl4;
	}

	public SceneCorregidor25 getSl5()
	{
		return sl5;
	}

	public SceneCorregidor26 getSl6()
	{
		return sl6;
	}

	public SceneCorregidor27 getSl7()
	{
		return sl7;
	}

	public SceneCorregidor28 getSl8()
	{
		return sl8;
	}

	public SceneCorregidor29 getSl9()
	{
		return sl9;
	}

	public SceneCorregidor210 getSl10()
	{
		return sl10;
	}

	public SceneCorregidor211 getSl11()
	{
		return sl11;
	}

	public SceneCorregidor212 getSl12()
	{
		return sl12;
	}

	public SceneCorregidor213 getSl13()
	{
		return sl13;
	}

	public SceneCorregidor214 getSl14()
	{
		return sl14;
	}

	public SceneCorregidor215 getSl15()
	{
		return sl15;
	}

	public SceneCorregidor216 getSl16()
	{
		return sl16;
	}

	public SceneCorregidor217 getSl17()
	{
		return sl17;
	}

	/**
	 * gm and gw are drawn first in drawGround with depth writes off, both using gm_texture.
	 */
	private Mesh gm;
	private Mesh gw;
	private Mesh corsair_object;
	private Mesh zero_object;
	
	/**
	 * The eight ground tile meshes; each is drawn with the texture field of the same suffix below.
	 */
	private Mesh g00;
	private Mesh g10;
	private Mesh g20;
	private Mesh g30;
	
	private Mesh g01;
	private Mesh g11;
	private Mesh g21;
	private Mesh g31;
	
	private Mesh skytrain_object;
	private Mesh para_object;
	private Mesh pillbox_object;
	private Mesh pillbox_burned_object;
	private Mesh tank_object;
	private Mesh tank_burned_object;
	
	private Mesh cannon_object;
	private Mesh cannon_burned_object;
	
	private Mesh bb_object;
	private Mesh dd_object;
	
	/**
	 * Textures loaded in loadTextures; scenery_texture is shared by all ground vehicles and paras,
	 * and ship_texture by all four ships.
	 */
	private Texture gm_texture;
	private Texture corsair_texture;
	private Texture zero_texture;
	
	private Texture g00_texture;
	private Texture g10_texture;
	private Texture g20_texture;
	private Texture g30_texture;
	
	private Texture g01_texture;
	private Texture g11_texture;
	private Texture g21_texture;
	private Texture g31_texture;
	
	private Texture skytrain_texture;
	private Texture scenery_texture;
	private Texture ship_texture;

	/**
	 * The wingman follows the player and is respawned at its scenario transform by loadMission1,
	 * loadMission2 and loadMission3.
	 */
	private Aircraft wing1;
	
	/**
	 * Tanks act as targets for the cannons in loadMission2 and are never tested by
	 * checkRocketTarget.
	 */
	private Vehicle tank1;
	private Vehicle tank2;
	private Vehicle tank3;
	private Vehicle tank4;
	private Vehicle tank5;
	private Vehicle tank6;
	
	/**
	 * Transports escorted in loadMission1, each carrying six paras through its transport AI.
	 */
	private Aircraft m_skytrain1;
	private Aircraft m_skytrain2;
	private Aircraft m_skytrain3;
	
	/**
	 * Pillboxes are the only units active from loadScenario onward, and they are tested first in
	 * checkRocketTarget.
	 */
	private VehicleAA m_pillbox1;
	private VehicleAA m_pillbox2;
	private VehicleAA m_pillbox3;
	
	/**
	 * Three groups of six, para1 to para6 for m_skytrain1, para7 to para12 for m_skytrain2 and
	 * para13 to para18 for m_skytrain3.
	 */
	private Para para1;
	private Para para2;
	private Para para3;
	private Para para4;
	private Para para5;
	private Para para6;
	
	private Para para7;
	private Para para8;
	private Para para9;
	private Para para10;
	private Para para11;
	private Para para12;
	
	private Para para13;
	private Para para14;
	private Para para15;
	private Para para16;
	private Para para17;
	private Para para18;
	
	/**
	 * m_zero1 to m_zero3 are escort-phase enemies; all six become kamikaze units in loadMission3,
	 * and they are the only units checkAirTarget can hit.
	 */
	private Aircraft m_zero1;
	private Aircraft m_zero2;
	private Aircraft m_zero3;
	private Aircraft m_zero4;
	private Aircraft m_zero5;
	private Aircraft m_zero6;
	
	/**
	 * Cannons start disabled and untargeted, and are aimed at tanks only in loadMission2.
	 */
	private VehicleAA m_cannon1;
	private VehicleAA m_cannon2;
	private VehicleAA m_cannon3;
	private VehicleAA m_cannon4;
	private VehicleAA m_cannon5;
	private VehicleAA m_cannon6;
	private VehicleAA m_cannon7;
	
	/**
	 * m_bb2 is the kamikaze target in loadMission3; its destruction goes to sl17.
	 */
	private BattleShip bb1;
	private BattleShip m_bb2;
	
	private Destroyer dd1;
	private Destroyer dd2;
	
	/**
	 * Escort counters: respawn is set to 3 and dropped to 0 when loadMission1 starts, count to 9.
	 */
	private int m_skytrain_respawn;
	private int m_skytrain_count;
	private int m_skytrain_dropped;
		
	/**
	 * Loaded in loadScenario; anim_intro1, anim_intro3 and anim_intro4 are selected by loadIntro,
	 * loadIntro2 and loadIntro3.
	 */
	private Animation anim_intro1;
	private Animation m_anim_intro2;
	private Animation anim_intro3;
	private Animation anim_intro4;
	
	/**
	 * Typed aliases of the sl listeners, assigned in loadScenario and registered on units by the
	 * mission methods.
	 */
	private OnDestroyListener on_skytrain_destroyed;
	private OnTriggerListener on_skytrain_dropped;
	private OnDestroyListener on_zero_destroyed;
	private OnEndListener on_skytrain_ended;
	private OnEndListener on_zero_ended;
	private OnDestroyListener on_target_destroyed;
	private OnTriggerListener on_kamikaze_explode;
	private OnDestroyListener on_kamikaze_destroyed;
	
	/**
	 * Listener objects created in the constructor with a reference to this scene; some are also
	 * used directly as effect, animation, timer or ship listeners.
	 */
	private SceneCorregidor21 sl1;
	private SceneCorregidor22 sl2;
	private SceneCorregidor23 sl3;
	private SceneCorregidor24 sl4;
	private SceneCorregidor25 sl5;
	private SceneCorregidor26 sl6;
	private SceneCorregidor27 sl7;
	private SceneCorregidor28 sl8;
	private SceneCorregidor29 sl9;
	private SceneCorregidor210 sl10;
	private SceneCorregidor211 sl11;
	private SceneCorregidor212 sl12;
	private SceneCorregidor213 sl13;
	private SceneCorregidor214 sl14;
	private SceneCorregidor215 sl15;
	private SceneCorregidor216 sl16;
	private SceneCorregidor217 sl17;
	
	/**
	 * Created in the constructor, filled in loadObjects and read by findHeight.
	 */
	private HeightMap heightmap;
}
