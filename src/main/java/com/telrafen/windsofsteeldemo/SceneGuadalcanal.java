/*
 * Sets up and runs a four-stage air-combat scene over an island map: an animated intro, an
 * air-defence mission against dive bombers, a strike on a battleship and three destroyers, and
 * repeated waves of ground vehicles. The host calls loadObjects, loadTextures and loadSky to fill
 * the mesh and texture fields. loadScenario then builds every vehicle from those fields, so it
 * must run after them, and it ends by calling loadIntro. Each load method respawns a group of
 * enemies and attaches listener objects (built in the constructor with this scene) whose callbacks
 * move play to the next stage. Per-frame hooks move, cull and draw all enemies, and they resolve
 * gun, bomb and terrain hits against them.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal1;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal10;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal11;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal12;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal13;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal2;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal3;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal4;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal5;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal6;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal7;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal8;
import com.telrafen.windsofsteeldemo.listeners.SceneGuadalcanal9;

/**
 * Owns every enemy and scenery object of the map and the thirteen listener objects that drive its
 * stage changes; the listeners reach the enemies and counters through the public getters below.
 */
public class SceneGuadalcanal extends SceneMap
{

	// mission stages

	private int m_mission1_waves;
	/**
	 * Counts how many ground waves loadMission3 has started since the last loadIntro; it chooses
	 * the title text and which spawn set the tanks use.
	 */
	private int m_mission3_count;
	
	// objects
	
	private Mesh zero_object, dauntless_object, val_object, tank_object, tank2_object, hiei_object, dd_object, tank_burned_object, airfield1_object, airfield2_object, hiei_shell_object;
	/**
	 * Terrain tiles drawn by drawGround; gw is drawn with the water tile texture.
	 */
	private Mesh g00, g10, g20, g30, g01, g11, g21, g31, g02, g12, g22, g32, gm, gw;
	
	// textures
	
	private Texture zero_texture, dauntless_texture, val_texture, scenery_texture, ship_texture;
	/**
	 * One texture per terrain tile. ship_texture is shared by the battleship and the destroyers,
	 * and scenery_texture by the tanks and both airfields.
	 */
	private Texture g00_texture, g10_texture, g20_texture, g30_texture, g01_texture, g11_texture, g21_texture, g31_texture, g02_texture, g12_texture, g22_texture, g32_texture,  gw_texture;

	// vehicles
	
	private Aircraft m_zero1, m_zero2, m_val1, m_val2, m_val3;
	
	/**
	 * Declared as BattleShip because checkBombTarget and checkCollision need its loaded AABB, and
	 * drawObjects calls its drawAAGuns pass.
	 */
	private BattleShip m_hiei;
	/**
	 * Built as Destroyer objects in loadScenario but stored under the wider Ship type.
	 */
	private Ship m_dd1, m_dd2, m_dd3;
	
	/**
	 * Plain tanks that loadScenario aims at points on airfield1; loadMission3 orders only these
	 * five to fire.
	 */
	private Vehicle m_tank1, m_tank2, m_tank3, m_tank4, m_tank5;
	/**
	 * Anti-aircraft tanks aimed at the player; they are drawn with a separate AA gun pass and use
	 * getRadius instead of getM_radius in bomb tests.
	 */
	private VehicleAA m_tank6, m_tank7;
	
	/**
	 * Dive-bomber target and collision obstacle. Its AABB is kept separately in airfield1_aabb,
	 * and its trigger listener is set in loadMission1.
	 */
	private SceneryAirfield m_airfield1;
	/**
	 * Second airfield piece, drawn with depth testing off in drawScenery.
	 */
	private Scenery m_airfield2;
	
	
	/**
	 * Camera path used during the intro; loadScenario and loadIntro both make it the active
	 * animation.
	 */
	private Animation anim_battleship; 
	private Animation m_anim_ground;
	private Animation m_anim_intro;
	
	// constructor
	
	public SceneGuadalcanal(App app, TouchDispatcher touch, Orientation orientation, SoundServer sound_server, int level) {
		// The animations, the airfield box and the height map are created here and not in
		// loadScenario, because loadObjects fills airfield1_aabb and heightmap before loadScenario
		// runs.
		initSceneMap(app, touch, orientation, sound_server, true, false, level, false);
		anim_battleship = new Animation();
		m_anim_ground = new Animation();
		m_anim_intro = new Animation();
		airfield1_aabb = new AABB();
		heightmap = new HeightMap();
		// Each listener receives this scene, so it can call the load methods and getters when its
		// event fires.
		sl1 = new SceneGuadalcanal1(this);
		sl2 = new SceneGuadalcanal2(this);
		sl3 = new SceneGuadalcanal3(this);
		sl4 = new SceneGuadalcanal4(this);
		sl5 = new SceneGuadalcanal5(this);
		sl6 = new SceneGuadalcanal6(this);
		sl7 = new SceneGuadalcanal7(this);
		sl8 = new SceneGuadalcanal8(this);
		sl9 = new SceneGuadalcanal9(this);
		sl10 = new SceneGuadalcanal10(this);
		sl11 = new SceneGuadalcanal11(this);
		sl12 = new SceneGuadalcanal12(this);
		sl13 = new SceneGuadalcanal13(this);
	}
	
	@Override
	public void loadBgColor() {
		setColors(185, 195, 208, 93, 82, 76, 100, 250);
	}
	
	@Override
	public void loadObjects(GLAdapter gl) {
		// Vehicle meshes; loadScenario passes these fields into the Aircraft, Vehicle and ship
		// constructors, so they must be loaded first.
		zero_object = gl.loadMesh("g/zero.me", true);
		dauntless_object = gl.loadMesh("g/dauntless.me", true);
		val_object = gl.loadMesh("g/val.me", true);
		tank_object = gl.loadMesh("g/tank.me", true);
		tank_burned_object = gl.loadMesh("g/tank_burned.me", false);
		tank2_object = gl.loadMesh("g/tank2.me", true);
		hiei_object = gl.loadMesh("g/hiei.me", true);
		dd_object = gl.loadMesh("g/destroyer_jap.me", true);
		hiei_shell_object = gl.loadMesh("g/hiei_shell.me", false);

		// findHeight reads only this map, so terrain height queries before loadObjects would find
		// it empty.
		heightmap.load("g/guadalcanal_hgm", 32, 88);

		g00 = gl.loadMesh("g/guadalcanal00.me", false);
		g10 = gl.loadMesh("g/guadalcanal10.me", false);
		g20 = gl.loadMesh("g/guadalcanal20.me", false);
		g30 = gl.loadMesh("g/guadalcanal30.me", false);
		g01 = gl.loadMesh("g/guadalcanal01.me", false);
		g11 = gl.loadMesh("g/guadalcanal11.me", false);
		g21 = gl.loadMesh("g/guadalcanal21.me", false);
		g31 = gl.loadMesh("g/guadalcanal31.me", false);
		g02 = gl.loadMesh("g/guadalcanal02.me", false);
		g12 = gl.loadMesh("g/guadalcanal12.me", false);
		g22 = gl.loadMesh("g/guadalcanal22.me", false);
		g32 = gl.loadMesh("g/guadalcanal32.me", false);
		gm = gl.loadMesh("g/guadalcanalm.me", false);
		gw = gl.loadMesh("g/guadalcanalw.me", false);
		airfield1_object = gl.loadMesh("g/airfield1.me", true);
		airfield2_object = gl.loadMesh("g/airfield1_2.me", true);
		// The box is loaded in local coordinates here and moved to the airfield's position in
		// loadScenario after the airfield is placed.
		airfield1_aabb.load("g/airfield1_aabb");
	}

	@Override
	public void loadTextures(GLAdapter gl) {
		// Texture names match the tile meshes one to one, because drawGround pairs g00_texture
		// with g00, and so on.
		g00_texture = gl.loadTexture("g/guadalcanal00");
		g10_texture = gl.loadTexture("g/guadalcanal10");
		g20_texture = gl.loadTexture("g/guadalcanal20");
		g30_texture = gl.loadTexture("g/guadalcanal30");
		g01_texture = gl.loadTexture("g/guadalcanal01");
		g11_texture = gl.loadTexture("g/guadalcanal11");
		g21_texture = gl.loadTexture("g/guadalcanal21");
		g31_texture = gl.loadTexture("g/guadalcanal31");
		g02_texture = gl.loadTexture("g/guadalcanal02");
		g12_texture = gl.loadTexture("g/guadalcanal12");
		g22_texture = gl.loadTexture("g/guadalcanal22");
		g32_texture = gl.loadTexture("g/guadalcanal32");
		gw_texture = gl.loadTexture("g/watertile1");

		zero_texture = gl.loadTexture("g/zero");
		dauntless_texture = gl.loadTexture("g/dauntless");
		val_texture = gl.loadTexture("g/val");
		ship_texture = gl.loadTexture("g/yorktown");
		scenery_texture = gl.loadTexture("g/guadalcanal_scenery");
	}

	@Override
	public void loadSky(GLAdapter gl) {
		setSkylat1_texture(gl.loadTexture("g/sky1lat1"));
		setSkylat2_texture(gl.loadTexture("g/sky1lat2"));
		setSkytop_texture(gl.loadTexture("g/sky1top"));		
	}

	

	/**
	 * Resets the stage counters and disables all sixteen enemy vehicles, so that no earlier wave
	 * stays active. It then puts the player, the airfields and the camera back to their start
	 * state and plays the opening title.
	 */
	public void loadIntro() {
		m_mission1_waves = 0;
		m_mission3_count = 0;

		m_zero1.disable();
		m_zero2.disable();
		m_val1.disable();
		m_val2.disable();
		m_val3.disable();
		m_hiei.disable();
		m_dd1.disable();
		m_dd2.disable();
		m_dd3.disable();
		m_tank1.disable();
		m_tank2.disable();
		m_tank3.disable();
		m_tank4.disable();
		m_tank5.disable();
		m_tank6.disable();
		m_tank7.disable();
		
		// The player is respawned before the animated camera takes over, and it is shown during
		// the intro animation.
		getPlayer().respawn();
		setAnim(anim_battleship);
		setCamera(getCamera_animated());
		setShow_player(true);

		m_airfield1.respawn();
		m_airfield2.respawn();
		
		getHud().off();
		
		// Puts the player back at the scenario start even if a mission left it elsewhere;
		// loadScenario has already applied the same transform once.
		getPlayer().initTransf(ScenarioGuadalcanal.scn_player());

		setEffect(getEffect_title());
		// Each x centres a string: with getWidth 800, getFw 10 and a length of 11, x = 400 -
		// 10*11/2 = 345. The two y values sit getFh*30 above and below the vertical centre.
		getEffect_title().start(true, 200,
				"GUADALCANAL", 
				getWidth()/2 - getFw()*getText().getLength("GUADALCANAL")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2 - getFh()*30, 
				"November 1942", 
				getWidth()/2 - getFw()*getText().getLength("November 1942")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2 + getFh()*30, 
				null, 0, 0, true);
		// sl7 fires when the intro title effect triggers; that is how control leaves the intro for
		// the first mission, unless skip calls loadMission1 directly.
		getEffect().setOnTriggerListener(sl7);
	}

	/**
	 * Starts the air-defence stage: three dive bombers escorted by two fighters, with airfield1
	 * watched by a trigger listener.
	 */
	public void loadMission1() {
		setShow_skip(false);

		setCamera(getCamera_player());
		getHud().setModeGun();
		getHud().setProgressBar(5);

		// The HUD starts pointed at val1 only; changing the target later is left to the listeners.
		getHud().target(m_val1);

		// Transforms are applied before respawn, so each aircraft appears at its wave-one spawn
		// and not where it was last disabled.
		m_zero1.initTransf(ScenarioGuadalcanal.scn_zero1_respawn1());
		m_zero2.initTransf(ScenarioGuadalcanal.scn_zero2_respawn1());
		m_val1.initTransf(ScenarioGuadalcanal.scn_val1_respawn1());
		m_val2.initTransf(ScenarioGuadalcanal.scn_val2_respawn1());
		m_val3.initTransf(ScenarioGuadalcanal.scn_val3_respawn1());
		
		// All three bombers share sl8 for destruction and sl9 for reaching their end, so those
		// listeners must tell the bombers apart themselves, for example by counting.
		m_val1.setOnDestroyListener(sl8);
		m_val2.setOnDestroyListener(sl8);
		m_val3.setOnDestroyListener(sl8);
		m_val1.setOnEndListener(sl9);
		m_val2.setOnEndListener(sl9);
		m_val3.setOnEndListener(sl9);
		
		m_zero1.respawn();
		m_zero2.respawn();
		m_val1.respawn();
		m_val2.respawn();
		m_val3.respawn();

		// sl10 is attached here rather than in loadScenario, so airfield triggers during the intro
		// have no listener from this method.
		m_airfield1.setOnTriggerListener(sl10);

		// The title effect was already started by the intro, so its trigger state is reset before
		// it is reused for the objective text.
		getEffect_title().trigger_reset();
		getEffect_title().start(true, 200,
				"PRIMARY OBJECTIVE", 
				getWidth()/2 - getFw()*getText().getLength("PRIMARY OBJECTIVE")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2 - getFh()*60, 
				"Protect Henderson", 
				getWidth()/2 - getFw()*getText().getLength("Protect Henderson")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2, 
				"Airfield", 
				getWidth()/2 - getFw()*getText().getLength("Airfield")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2 + getFh()*60, 
				false);
		
		// The engine sound starts only here, because during the intro the player is shown by the
		// animated camera and not flown.
		getSound_server().startEngine(0.5f);

	}

	/**
	 * Starts the anti-ship stage: the HUD switches to altitude mode, and the battleship and three
	 * destroyers are placed at their route-one transforms, then respawned.
	 */
	public void loadMission2() {
		setCamera(getCamera_player());
		getHud().setProgressBar(5);
		getHud().setModeAlt();
		getHud().target(m_hiei);

		// loadScenario already applied these transforms; they are applied again so that a second
		// visit to this stage restarts the ships from the same place.
		m_hiei.initTransf(ScenarioGuadalcanal.scn_hiei_r1());
		m_dd1.initTransf(ScenarioGuadalcanal.scn_dd1_r1());
		m_dd2.initTransf(ScenarioGuadalcanal.scn_dd2_r1());
		m_dd3.initTransf(ScenarioGuadalcanal.scn_dd3_r1());

		getEffect_title().trigger_reset();
		getEffect_title().start(true, 200,
				"Destroy", 
				getWidth()/2 - getFw()*getText().getLength("Destroy")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2 - getFh()*60, 
				"Battlecruiser Hiei", 
				getWidth()/2 - getFw()*getText().getLength("Battlecruiser Hiei")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2, 
				"and Escort Destroyers", 
				getWidth()/2 - getFw()*getText().getLength("and Escort Destroyers")/2, 
				getHeight()/2 - getFh()*getText().getHeight()/2 + getFh()*60, 
				false);
		
		// One listener, sl11, receives the destruction of each of the four ships.
		m_hiei.setOnDestroyListener(sl11);
		m_dd1.setOnDestroyListener(sl11);
		m_dd2.setOnDestroyListener(sl11);
		m_dd3.setOnDestroyListener(sl11);

		m_hiei.respawn();
		m_dd1.respawn();
		m_dd2.respawn();
		m_dd3.respawn();
	}

	/**
	 * Starts one wave of seven tanks. It is meant to be called again per wave; m_mission3_count,
	 * raised at the end, tells each call which wave it is.
	 */
	public void loadMission3() {	
		getHud().setModeAlt();

		// The first wave shows the assault title and brings back any zero fighter that is
		// disabled. Later waves show only the incoming text and leave the fighters as they are.
		if (m_mission3_count == 0) {
			getEffect_title().trigger_reset();
			getEffect_title().start(true, 200,
					"Repel the", 
					getWidth()/2 - getFw()*getText().getLength("Repel the")/2, 
					getHeight()/2 - getFh()*getText().getHeight()/2 - getFh()*30, 
					"Ground Assault", 
					getWidth()/2 - getFw()*getText().getLength("Ground Assault")/2, 
					getHeight()/2 - getFh()*getText().getHeight()/2 + getFh()*30, 
					null, 0, 0, false);

			// A fighter still alive from the first stage keeps its position; only a disabled one
			// is moved to its stage-three spawn and respawned.
			if (!m_zero1.isEnable()) {
				m_zero1.initTransf(ScenarioGuadalcanal.scn_zero1_r2());
				m_zero1.respawn();
			}
			if (!m_zero2.isEnable()) {
				m_zero2.initTransf(ScenarioGuadalcanal.scn_zero2_r2());
				m_zero2.respawn();
			}
		} else {
			getEffect_title().trigger_reset();
			getEffect_title().start(true, 200,
					"New Batallion", 
					getWidth()/2 - getFw()*getText().getLength("New Batallion")/2, 
					getHeight()/2 - getFh()*getText().getHeight()/2 - getFh()*30, 
					"Incoming", 
					getWidth()/2 - getFw()*getText().getLength("Incoming")/2, 
					getHeight()/2 - getFh()*getText().getHeight()/2 + getFh()*30, 
					null, 0, 0, false);
		}

		// The spawn sets alternate for the first four waves: count 0 and 2 use the s1 and r1 set,
		// while count 1 and 3 use s2 and r2. Any count of 4 or more also falls into the s2 and r2
		// branch.
		if (m_mission3_count == 0 || m_mission3_count == 2) {
			m_tank1.initTransf(ScenarioGuadalcanal.scn_tank1_s1());
			m_tank2.initTransf(ScenarioGuadalcanal.scn_tank2_s1());
			m_tank3.initTransf(ScenarioGuadalcanal.scn_tank3_s1());
			m_tank4.initTransf(ScenarioGuadalcanal.scn_tank4_s1());
			m_tank5.initTransf(ScenarioGuadalcanal.scn_tank5_s1());
			m_tank6.initTransf(ScenarioGuadalcanal.scn_tank6_s1());
			m_tank7.initTransf(ScenarioGuadalcanal.scn_tank7_s1());

			m_tank1.setWaypoint(ScenarioGuadalcanal.scn_tank1_r1());
			m_tank2.setWaypoint(ScenarioGuadalcanal.scn_tank2_r1());
			m_tank3.setWaypoint(ScenarioGuadalcanal.scn_tank3_r1());
			m_tank4.setWaypoint(ScenarioGuadalcanal.scn_tank4_r1());
			m_tank5.setWaypoint(ScenarioGuadalcanal.scn_tank5_r1());
			m_tank6.setWaypoint(ScenarioGuadalcanal.scn_tank6_r1());
			m_tank7.setWaypoint(ScenarioGuadalcanal.scn_tank7_r1());
		} else {
			m_tank1.initTransf(ScenarioGuadalcanal.scn_tank1_s2());
			m_tank2.initTransf(ScenarioGuadalcanal.scn_tank2_s2());
			m_tank3.initTransf(ScenarioGuadalcanal.scn_tank3_s2());
			m_tank4.initTransf(ScenarioGuadalcanal.scn_tank4_s2());
			m_tank5.initTransf(ScenarioGuadalcanal.scn_tank5_s2());
			m_tank6.initTransf(ScenarioGuadalcanal.scn_tank6_s2());
			m_tank7.initTransf(ScenarioGuadalcanal.scn_tank7_s2());

			m_tank1.setWaypoint(ScenarioGuadalcanal.scn_tank1_r2());
			m_tank2.setWaypoint(ScenarioGuadalcanal.scn_tank2_r2());
			m_tank3.setWaypoint(ScenarioGuadalcanal.scn_tank3_r2());
			m_tank4.setWaypoint(ScenarioGuadalcanal.scn_tank4_r2());
			m_tank5.setWaypoint(ScenarioGuadalcanal.scn_tank5_r2());
			m_tank6.setWaypoint(ScenarioGuadalcanal.scn_tank6_r2());
			m_tank7.setWaypoint(ScenarioGuadalcanal.scn_tank7_r2());
		}

		// All seven tanks report to sl13, including the two AA tanks that do not attack the
		// airfield.
		m_tank1.setOnDestroyListener(sl13);
		m_tank2.setOnDestroyListener(sl13);
		m_tank3.setOnDestroyListener(sl13);
		m_tank4.setOnDestroyListener(sl13);
		m_tank5.setOnDestroyListener(sl13);
		m_tank6.setOnDestroyListener(sl13);
		m_tank7.setOnDestroyListener(sl13);

		m_tank1.respawn();
		m_tank2.respawn();
		m_tank3.respawn();
		m_tank4.respawn();
		m_tank5.respawn();
		m_tank6.respawn();
		m_tank7.respawn();

		// Only the five ground-attack tanks start firing; the AA tanks 6 and 7 are left to their
		// own targeting of the player.
		m_tank1.fire(true);
		m_tank2.fire(true);
		m_tank3.fire(true);
		m_tank4.fire(true);
		m_tank5.fire(true);

		getHud().target(m_tank1);

		// The counter is raised after it has been read, so the first call sees 0. loadIntro is the
		// only method here that resets it.
		m_mission3_count++;
	}

	@Override
	public void loadVictory() {
		// Trigger states of the player and airfield1 are cleared before the shared SceneMap
		// victory handling runs, so neither fires again during the end screen.
		getPlayer().trigger_reset();
		m_airfield1.trigger_reset();

		sceneMapLoadVictory();
	}

	@Override
	public void loadDefeat(String reason, Targetable killer) {
		getPlayer().trigger_reset();
		m_airfield1.trigger_reset();

		sceneMapLoadDefeat(reason, killer);
	}

	public void unloadTextures() {

	}

	@Override
	public void loadNextMission() {
		
	}
	@Override
	public void restart() {
		// Restart is handed to the app's mission loader with index 8 rather than resetting the
		// fields of this object.
		getApp().loadMission(8);
	}

	@Override
	public void skip() {
		// Skipping jumps straight to the first mission without waiting for the intro title to
		// trigger sl7.
		loadMission1();
	}

	// commun

	@Override
	public void loadBoundaries(AABB aabb) {
		// The map boundary box comes from its own resource and is separate from airfield1_aabb.
		aabb.load("g/guadalcanal_aabb");
	}

	/**
	 * Axis-aligned box of airfield1 in world space after loadScenario moves it; checkCollision
	 * tests points against it.
	 */
	private AABB airfield1_aabb;
	private HeightMap heightmap;
	/**
	 * Listener objects, each bound to this scene in the constructor. Missions attach sl7 through
	 * sl13 to effects and vehicles, and all thirteen can be reached through the getters at the
	 * end.
	 */
	private SceneGuadalcanal1 sl1;
	private SceneGuadalcanal2 sl2;
	private SceneGuadalcanal3 sl3;
	private SceneGuadalcanal4 sl4;
	private SceneGuadalcanal5 sl5;
	private SceneGuadalcanal6 sl6;
	private SceneGuadalcanal7 sl7;
	private SceneGuadalcanal8 sl8;
	private SceneGuadalcanal9 sl9;
	private SceneGuadalcanal10 sl10;
	private SceneGuadalcanal11 sl11;
	private SceneGuadalcanal12 sl12;
	private SceneGuadalcanal13 sl13;

	@Override
	public void loadScenario() {
		// Builds every vehicle from the meshes and textures already loaded, wires targets, AI and
		// animations, places the airfields, and finishes by entering the intro.
		getPlayer().init(dauntless_object, dauntless_texture, 0.05f, 1.0f, true);
		getPlayer().initTransf(ScenarioGuadalcanal.scn_player());

		// Both fighters share one mesh and texture but are separate Aircraft objects, so each
		// keeps its own position and damage.
		m_zero1 = new Aircraft(this, zero_object, zero_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.06f, 1.5f);
		m_zero2 = new Aircraft(this, zero_object, zero_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.06f, 1.5f);
		m_val1 = new Aircraft(this, val_object, val_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(),  0.05f, 1.5f);
		m_val2 = new Aircraft(this, val_object, val_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(),  0.05f, 1.5f);
		m_val3 = new Aircraft(this, val_object, val_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(),  0.05f, 1.5f);
		
		// Every ground tank takes the shell projectile; the AA tanks below take the bullets object
		// instead.
		m_tank1 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
		m_tank2 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
		m_tank3 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
		m_tank4 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
		m_tank5 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
		m_tank6 = new VehicleAA(this, tank2_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank7 = new VehicleAA(this, tank2_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());

		// Each ship loads its own AABB after construction, and bomb and collision tests depend on
		// it. It is then given the player as its target.
		m_hiei = new BattleShip(this, hiei_object, ship_texture, getBullets_object(), hiei_shell_object, getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.5f, 1f);
		m_hiei.loadAABB("g/hiei_aabb");
		m_hiei.target(getPlayer());

		// Ships get their route-one transform now so the battleship animation shows them in place;
		// loadMission2 applies the same transform again.
		m_hiei.initTransf(ScenarioGuadalcanal.scn_hiei_r1());

		m_dd1 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1f);
		m_dd1.loadAABB("g/destroyer_aabb");
		m_dd1.target(getPlayer());

		m_dd1.initTransf(ScenarioGuadalcanal.scn_dd1_r1());

		m_dd2 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1f);
		m_dd2.loadAABB("g/destroyer_aabb");
		m_dd2.target(getPlayer());

		m_dd2.initTransf(ScenarioGuadalcanal.scn_dd2_r1());

		m_dd3 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1f);
		m_dd3.loadAABB("g/destroyer_aabb");
		m_dd3.target(getPlayer());

		m_dd3.initTransf(ScenarioGuadalcanal.scn_dd3_r1());

		// The airfields are created before the tank target calls that follow, which pass
		// m_airfield1.
		m_airfield1 = new SceneryAirfield(airfield1_object, scenery_texture, 4.5f);
		m_airfield2 = new Scenery(airfield2_object, scenery_texture, 4.5f);

		// Each ground tank aims at its own aim point on airfield1, given by scn_target1 to
		// scn_target5.
		m_tank1.target(m_airfield1, ScenarioGuadalcanal.scn_target1());
		m_tank2.target(m_airfield1, ScenarioGuadalcanal.scn_target2());
		m_tank3.target(m_airfield1, ScenarioGuadalcanal.scn_target3());
		m_tank4.target(m_airfield1, ScenarioGuadalcanal.scn_target4());
		m_tank5.target(m_airfield1, ScenarioGuadalcanal.scn_target5());

		m_tank6.target(getPlayer());
		m_tank7.target(getPlayer());

		m_anim_intro.load("g/guadalcanal_anim_intro_anm");
		m_anim_intro.setCamera(getCamera_animated());
		// Several animation slots point to the same object, for example slots 0 and 1 both to
		// m_zero1, so the animation data may hold more tracks than there are distinct renderables.
		m_anim_intro.setRenderable(0, m_zero1);
		m_anim_intro.setRenderable(1, m_zero1);
		m_anim_intro.setRenderable(2, m_val1);
		m_anim_intro.setRenderable(3, m_val1);
		m_anim_intro.setRenderable(4, m_val1);

		m_anim_ground.load("g/guadalcanal_anim_ground_anm");
		m_anim_ground.setCamera(getCamera_animated());
		m_anim_ground.setRenderable(0, m_tank1);
		m_anim_ground.setRenderable(1, m_tank1);
		m_anim_ground.setRenderable(2, m_tank1);
		m_anim_ground.setRenderable(3, m_tank1);
		m_anim_ground.setRenderable(4, m_tank6);
		m_anim_ground.setRenderable(5, m_tank7);
		m_anim_ground.setRenderable(6, m_zero1);
		m_anim_ground.setRenderable(7, m_zero1);

		anim_battleship.load("g/guadalcanal_anim_battleship_anm");
		anim_battleship.setCamera(getCamera_animated());
		anim_battleship.setRenderable(0, m_hiei);
		anim_battleship.setRenderable(1, m_dd1);
		anim_battleship.setRenderable(2, m_dd1);
		anim_battleship.setRenderable(3, m_dd1);

		// The battleship animation is made active here; loadIntro sets it again when the intro is
		// reentered.
		setAnim(anim_battleship);

		// Fighters get the air-superiority AI and chase the player, while bombers get the
		// dive-bomb AI and attack airfield1.
		m_zero1.loadAIDefault(new AIAirSuperiority());
		m_zero1.target(getPlayer());
		m_zero2.loadAIDefault(new AIAirSuperiority());
		m_zero2.target(getPlayer());
		m_val1.loadAIDefault(new AIDiveBomb());
		m_val1.target(m_airfield1);
		m_val2.loadAIDefault(new AIDiveBomb());
		m_val2.target(m_airfield1);
		m_val3.loadAIDefault(new AIDiveBomb());
		m_val3.target(m_airfield1);
		// The airfields are placed before their box is moved, so airfield1_aabb is translated by
		// the final airfield position.
		m_airfield1.initTranf(ScenarioGuadalcanal.scn_airfield1());
		m_airfield2.initTranf(ScenarioGuadalcanal.scn_airfield2());
		airfield1_aabb.transf(m_airfield1.getX(), m_airfield1.getY(), m_airfield1.getZ());
		m_airfield1.respawn();
		m_airfield2.respawn();

		getHud().initMode(2);

		// Entering the intro here disables all enemies just built, so they appear only when a
		// mission respawns them.
		loadIntro();
	}

	@Override
	public boolean checkCollision(float x, float y, float z) {
		// A point is tested against a sphere of radius 4 around each object first, and only then
		// against the exact AABB. The first hit returns true; the airfield is checked first, then
		// the battleship, then destroyers one to three.
		if (WOSUtils.pointSphereIntersection(x, y, z, m_airfield1.getX(), m_airfield1.getY(), m_airfield1.getZ(), 4)) {
			if (airfield1_aabb.pointIntersection(x, y, z)) {
				return true;
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_hiei.getX(), m_hiei.getY(), m_hiei.getZ(), 4)) {
			if (m_hiei.getAabb().pointIntersection(x, y, z)) {
				return true;		
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd1.getX(), m_dd1.getY(), m_dd1.getZ(), 4)) {
			if (m_dd1.getAabb().pointIntersection(x, y, z)) {
				return true;		
			}
		}
		
		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd2.getX(), m_dd2.getY(), m_dd2.getZ(), 4)) {
			if (m_dd2.getAabb().pointIntersection(x, y, z)) {
				return true;		
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd3.getX(), m_dd3.getY(), m_dd3.getZ(), 4)) {
			if (m_dd3.getAabb().pointIntersection(x, y, z)) {
				return true;		
			}
		}

		// No obstacle contains the point; terrain is not checked here.
		return false;
	}

	@Override
	public float checkAirTarget(float damage) {

		// The first enabled aircraft, in the order zero1, zero2, val1, val2, val3, that reports a
		// hit from the player takes the damage. One call damages at most one aircraft, and the
		// return value is that aircraft's distance.
		if (m_zero1.isEnable() && m_zero1.hasHit(getPlayer())) {
			m_zero1.hit(damage,  true);
			return m_zero1.getDistance();
		}

		if (m_zero2.isEnable() && m_zero2.hasHit(getPlayer())) {
			m_zero2.hit(damage,  true);
			return m_zero2.getDistance();
		}

		if (m_val1.isEnable() && m_val1.hasHit(getPlayer())) {
			m_val1.hit(damage,  true);
			return m_val1.getDistance();
		}

		if (m_val2.isEnable() && m_val2.hasHit(getPlayer())) {
			m_val2.hit(damage,  true);
			return m_val2.getDistance();
		}

		if (m_val3.isEnable() && m_val3.hasHit(getPlayer())) {
			m_val3.hit(damage,  true);
			return m_val3.getDistance();
		}

		// -1 tells the caller that no aircraft was hit.
		return -1;
	}

	@Override
	public boolean checkBombTarget(Bomb bomb) {

		// Ships are tested with their exact AABB and tanks with a sphere of their own radius
		// around their position. Only enabled objects count, and the first match takes the bomb
		// and returns true.
		if (m_hiei.isEnable() && m_hiei.getAabb().pointIntersection(bomb.getBomb_pos())) {
			// A ship takes the bomb as one heavy hit whatever the damage passed, so 0 is passed; a
			// tank takes the bomb's damage, as in the other scenes.
			m_hiei.hit(0, true);
			return true;
		}

		if (m_dd1.isEnable() && m_dd1.getAabb().pointIntersection(bomb.getBomb_pos())) {
			m_dd1.hit(0, true);
			return true;
		}
		
		if (m_dd2.isEnable() && m_dd2.getAabb().pointIntersection(bomb.getBomb_pos())) {
			m_dd2.hit(0, true);
			return true;
		}

		if (m_dd3.isEnable() && m_dd3.getAabb().pointIntersection(bomb.getBomb_pos())) {
			m_dd3.hit(0, true);
			return true;
		}

		// 200000 is passed as damage to each tank the bomb reaches.
		if (m_tank1.isEnable() &&WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank1.getX(), m_tank1.getY(), m_tank1.getZ(), m_tank1.getM_radius())) {
			m_tank1.hit(200000f, true);
			return true;
		}

		if (m_tank2.isEnable() &&WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank2.getX(), m_tank2.getY(), m_tank2.getZ(), m_tank2.getM_radius())) {
			m_tank2.hit(200000f, true);
			return true;
		}

		if (m_tank3.isEnable() &&WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank3.getX(), m_tank3.getY(), m_tank3.getZ(), m_tank3.getM_radius())) {
			m_tank3.hit(200000f, true);
			return true;
		}

		if (m_tank4.isEnable() &&WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank4.getX(), m_tank4.getY(), m_tank4.getZ(), m_tank4.getM_radius())) {
			m_tank4.hit(200000f, true);
			return true;
		}

		if (m_tank5.isEnable() &&WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank5.getX(), m_tank5.getY(), m_tank5.getZ(), m_tank5.getM_radius())) {
			m_tank5.hit(200000f, true);
			return true;
		}

		// The AA tanks use getRadius where the ground tanks use getM_radius.
		if (m_tank6.isEnable() &&WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank6.getX(), m_tank6.getY(), m_tank6.getZ(), m_tank6.getRadius())) {
			m_tank6.hit(200000f, true);
			return true;
		}

		if (m_tank7.isEnable() &&WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank7.getX(), m_tank7.getY(), m_tank7.getZ(), m_tank7.getRadius())) {
			m_tank7.hit(200000f, true);
			return true;
		}
		
		// The bomb reached no enabled ship or tank.
		return false;
	}

	@Override
	public float findHeight(float x, float z) {
		// Terrain height comes only from the map loaded in loadObjects.
		return heightmap.findHeight(x, z);
	}

	@Override
	public void computeObjectsMovements(float delta) {
		// Every vehicle is updated on every call, enabled or not; the order is aircraft, then
		// ships, then tanks.
		m_zero1.computeMovement(delta);
		m_zero2.computeMovement(delta);
		m_val1.computeMovement(delta);
		m_val2.computeMovement(delta);
		m_val3.computeMovement(delta);

		m_hiei.computeMovement(delta);
		m_dd1.computeMovement(delta);
		m_dd2.computeMovement(delta);
		m_dd3.computeMovement(delta);

		m_tank1.computeMovement(delta);
		m_tank2.computeMovement(delta);
		m_tank3.computeMovement(delta);
		m_tank4.computeMovement(delta);
		m_tank5.computeMovement(delta);
		m_tank6.computeMovement(delta);
		m_tank7.computeMovement(delta);
	}

	@Override
	public void computeObjectsVisibilities(float delta, CameraBasic cam) {
		// Visibility is computed for the same sixteen vehicles in the same order as movement.
		m_zero1.computeVisibility(delta, cam);
		m_zero2.computeVisibility(delta, cam);
		m_val1.computeVisibility(delta, cam);
		m_val2.computeVisibility(delta, cam);
		m_val3.computeVisibility(delta, cam);

		m_hiei.computeVisibility(delta, cam);
		m_dd1.computeVisibility(delta, cam);
		m_dd2.computeVisibility(delta, cam);
		m_dd3.computeVisibility(delta, cam);

		m_tank1.computeVisibility(delta, cam);
		m_tank2.computeVisibility(delta, cam);
		m_tank3.computeVisibility(delta, cam);
		m_tank4.computeVisibility(delta, cam);
		m_tank5.computeVisibility(delta, cam);
		m_tank6.computeVisibility(delta, cam);	
		m_tank7.computeVisibility(delta, cam);	
	}

	@Override
	public void computeSceneriesVisibilites(float delta, CameraBasic cam) {
		// Only the two airfields are scenery; the vehicles are handled by
		// computeObjectsVisibilities.
		m_airfield1.computeVisibility(delta, cam);
		m_airfield2.computeVisibility(delta, cam);
	}

	@Override
	public void drawGround(GLAdapter gl) {
		// Fog is enabled only while the terrain is drawn and is disabled again at the end.
		gl.enableFog();

		gl.glPushMatrix();
		// The loop draws the same tile set three times, shifting by 160 each time, so copies sit
		// at x offsets -160, 0 and +160.
		gl.glTranslatef(-160, 0, 0);

		for (int i = 0; i < 3; i++) {
			gl.draw(g00_texture, g00);
			gl.draw(g10_texture, g10);
			gl.draw(g20_texture, g20);
			gl.draw(g30_texture, g30);
			gl.draw(g01_texture, g01);
			gl.draw(g11_texture, g11);
			gl.draw(g21_texture, g21);
			gl.draw(g31_texture, g31);
			gl.draw(g02_texture, g02);
			gl.draw(g12_texture, g12);
			gl.draw(g22_texture, g22);
			gl.draw(g32_texture, g32);
			gl.draw(g32_texture, gm);

			// The water mesh is drawn in every copy, after the land tiles.
			gl.draw(gw_texture, gw);

			// After three passes the matrix has moved +320 from the start, which glPopMatrix
			// discards.
			gl.glTranslatef(160, 0, 0);
		}

		gl.glPopMatrix();

		gl.disableFog();
	}

	@Override
	public void drawScenery(GLAdapter gl, float delta, CameraBasic camera) {
		// airfield2 is drawn with depth testing off, so the depth buffer does not cull it. It must
		// come before airfield1, which is drawn with depth testing back on.
		gl.glDisableDepthTest();
		m_airfield2.draw(gl, delta, camera);
		gl.glEnableDepthTest();
		m_airfield1.draw(gl, delta, camera);
	}

	@Override
	public void drawObjects(GLAdapter gl, float delta, CameraBasic camera) {
		m_zero1.draw(gl, delta, camera);
		m_zero2.draw(gl, delta, camera);
		m_val1.draw(gl, delta, camera);
		m_val2.draw(gl, delta, camera);
		m_val3.draw(gl, delta, camera);


		m_hiei.draw(gl, delta, camera);
		m_dd1.draw(gl, delta, camera);
		m_dd2.draw(gl, delta, camera);
		m_dd3.draw(gl, delta, camera);

		// AA guns are drawn in a second pass after all four hulls.
		m_hiei.drawAAGuns(gl, delta, camera);
		m_dd1.drawAAGuns(gl, delta, camera);
		m_dd2.drawAAGuns(gl, delta, camera);
		m_dd3.drawAAGuns(gl, delta, camera);

		m_tank1.draw(gl, delta, camera);
		m_tank2.draw(gl, delta, camera);
		m_tank3.draw(gl, delta, camera);
		m_tank4.draw(gl, delta, camera);
		m_tank5.draw(gl, delta, camera);
		m_tank6.draw(gl, delta, camera);
		m_tank7.draw(gl, delta, camera);

		// Only the two AA tanks have gun meshes to draw.
		m_tank6.drawAAGuns(gl, delta, camera);
		m_tank7.drawAAGuns(gl, delta, camera);
	}

	public SceneryAirfield getAirfield1() {
		return m_airfield1;
	}

	/**
	 * The setter replaces only the reference: airfield1_aabb keeps the box placed in loadScenario,
	 * and the tanks and bombers keep aiming at the object they were given there.
	 */
	public void setAirfield1(SceneryAirfield airfield1) {
		this.m_airfield1 = airfield1;
	}

	public Scenery getAirfield2() {
		return m_airfield2;
	}

	/**
	 * Replacing airfield2 does not respawn or place the new object; loadScenario did that only for
	 * the one it built.
	 */
	public void setAirfield2(Scenery airfield2) {
		this.m_airfield2 = airfield2;
	}

	public Animation getAnim_ground() {
		return m_anim_ground;
	}

	public void setAnim_ground(Animation anim_ground) {
		this.m_anim_ground = anim_ground;
	}

	public Animation getAnim_intro() {
		return m_anim_intro;
	}

	public void setAnim_intro(Animation anim_intro) {
		this.m_anim_intro = anim_intro;
	}

	public Aircraft getVal1() {
		return m_val1;
	}

	public void setVal1(Aircraft val1) {
		this.m_val1 = val1;
	}

	public Aircraft getVal2() {
		return m_val2;
	}

	public void setVal2(Aircraft val2) {
		this.m_val2 = val2;
	}

	public Aircraft getVal3() {
		return m_val3;
	}

	public void setVal3(Aircraft val3) {
		this.m_val3 = val3;
	}

	public Aircraft getZero1() {
		return m_zero1;
	}

	public void setZero1(Aircraft zero1) {
		this.m_zero1 = zero1;
	}

	public Aircraft getZero2() {
		return m_zero2;
	}

	public void setZero2(Aircraft zero2) {
		this.m_zero2 = zero2;
	}

	public BattleShip getHiei() {
		return m_hiei;
	}

	public void setHiei(BattleShip hiei) {
		this.m_hiei = hiei;
	}

	public Ship getDd1() {
		return m_dd1;
	}

	public void setDd1(Ship dd1) {
		this.m_dd1 = dd1;
	}

	public Ship getDd2() {
		return m_dd2;
	}

	public void setDd2(Ship dd2) {
		this.m_dd2 = dd2;
	}

	public Ship getDd3() {
		return m_dd3;
	}

	public void setDd3(Ship dd3) {
		this.m_dd3 = dd3;
	}

	/**
	 * loadIntro resets this counter to 0; nothing in this class reads it apart from this getter.
	 */
	public int getMission1_waves() {
		return m_mission1_waves;
	}

	public void setMission1_waves(int mission1_waves) {
		this.m_mission1_waves = mission1_waves;
	}

	/**
	 * The listeners may read or overwrite this counter; a new value changes which spawn set the
	 * next loadMission3 call picks.
	 */
	public int getMission3_count() {
		return m_mission3_count;
	}

	public void setMission3_count(int mission3_count) {
		this.m_mission3_count = mission3_count;
	}

	public Vehicle getTank1() {
		return m_tank1;
	}

	public void setTank1(Vehicle tank1) {
		this.m_tank1 = tank1;
	}

	public Vehicle getTank2() {
		return m_tank2;
	}

	public void setTank2(Vehicle tank2) {
		this.m_tank2 = tank2;
	}

	public Vehicle getTank3() {
		return m_tank3;
	}

	public void setTank3(Vehicle tank3) {
		this.m_tank3 = tank3;
	}

	public Vehicle getTank4() {
		return m_tank4;
	}

	public void setTank4(Vehicle tank4) {
		this.m_tank4 = tank4;
	}

	public Vehicle getTank5() {
		return m_tank5;
	}

	public void setTank5(Vehicle tank5) {
		this.m_tank5 = tank5;
	}

	public VehicleAA getTank6() {
		return m_tank6;
	}

	public void setTank6(VehicleAA tank6) {
		this.m_tank6 = tank6;
	}
	
	public VehicleAA getTank7() {
		return m_tank7;
	}

	public void setTank7(VehicleAA tank7) {
		this.m_tank7 = tank7;
	}

	/**
	 * The listeners have getters only, so the objects built in the constructor stay bound to this
	 * scene.
	 */
	public SceneGuadalcanal1 getSl1() {
		return sl1;
	}

	public SceneGuadalcanal2 getSl2() {
		return sl2;
	}

	public SceneGuadalcanal3 getSl3() {
		return sl3;
	}

	public SceneGuadalcanal4 getSl4() {
		return sl4;
	}

	public SceneGuadalcanal5 getSl5() {
		return sl5;
	}

	public SceneGuadalcanal6 getSl6() {
		return sl6;
	}

	public SceneGuadalcanal7 getSl7() {
		return sl7;
	}

	public SceneGuadalcanal8 getSl8() {
		return sl8;
	}

	public SceneGuadalcanal9 getSl9() {
		return sl9;
	}

	public SceneGuadalcanal10 getSl10() {
		return sl10;
	}

	public SceneGuadalcanal11 getSl11() {
		return sl11;
	}

	public SceneGuadalcanal12 getSl12() {
		return sl12;
	}

	public SceneGuadalcanal13 getSl13() {
		return sl13;
	}

}
