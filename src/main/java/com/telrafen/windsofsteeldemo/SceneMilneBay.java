/*
 * Runs one mission scene. loadObjects, loadTextures and loadSky fill the mesh and texture fields.
 * loadScenario builds every actor from them: two aircraft, three battleships, nine barges, nine
 * tanks and four gun emplacements. It then plays an intro, and loadMission1 gives each actor its
 * AI, waypoint or target and attaches the listener objects. The per-frame hooks move, cull and
 * draw the actors in fixed groups, and checkCollision, checkAirTarget and checkBombTarget resolve
 * hits against them. computeTarget chooses the HUD target and calls loadVictory once nothing is
 * left. The actor fields stay null until loadScenario runs, so loadMission1, loadVictory,
 * loadDefeat and the hooks must not be reached before it.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay1;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay2;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay3;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay4;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay5;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay6;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay7;
import com.telrafen.windsofsteeldemo.listeners.SceneMilneBay8;

public class SceneMilneBay extends SceneMap {
	
	/**
	 * Filled by loadObjects. The two burned variants for each ground unit are handed to the
	 * Vehicle and VehicleAA constructors next to the intact mesh.
	 */
	private Mesh warhawk_object;
	private Mesh zero_object;
	private Mesh tank_object;
	private Mesh tank_burned_object;
	private Mesh barge_object;
	private Mesh bb_object;
	private Mesh pillbox_object;
	private Mesh pillbox_burned_object;
	private Mesh aa_object;
	private Mesh aa_burned_object;
	
	/**
	 * Filled by loadTextures. scenery_texture skins the tanks, pillboxes and guns, and
	 * ship_texture skins the battleships and barges.
	 */
	private Texture warhawk_texture;
	private Texture zero_texture;
	private Texture scenery_texture;
	private Texture ship_texture;
	
	/**
	 * Ground pieces drawn by drawGround. gw and gm have no texture of their own and are drawn with
	 * g22_texture and g00_texture.
	 */
	private Mesh gw;
	private Mesh gm;
	private Mesh g00;
	private Texture g00_texture;
	private Mesh g10;
	private Texture g10_texture;
	private Mesh g20;
	private Texture g20_texture;
	private Mesh g01;
	private Texture g01_texture;
	private Mesh g11;
	private Texture g11_texture;
	private Mesh g21;
	private Texture g21_texture;
	private Mesh g02;
	private Texture g02_texture;
	private Mesh g12;
	private Texture g12_texture;
	private Mesh g22;
	private Texture g22_texture;
	
	/**
	 * All actors are created in loadScenario. wing1 reuses the player's Warhawk mesh and texture.
	 */
	private Aircraft wing1;
	private Aircraft zero1;
	private SimpleShipBarge m_barge1;
	private SimpleShipBarge m_barge2;
	private SimpleShipBarge m_barge3;
	private SimpleShipBarge m_barge4;
	private SimpleShipBarge m_barge5;
	private SimpleShipBarge m_barge6;
	private SimpleShipBarge m_barge7;
	private SimpleShipBarge m_barge8;
	private SimpleShipBarge m_barge9;
	private Vehicle m_tank1;
	private Vehicle m_tank2;
	private Vehicle m_tank3;
	private Vehicle m_tank4;
	private Vehicle m_tank5;
	private Vehicle m_tank6;
	private Vehicle m_tank7;
	private Vehicle m_tank8;
	private Vehicle m_tank9;
	private VehicleAA pillbox1;
	private VehicleAA pillbox2;
	private VehicleAA aa1;
	private VehicleAA aa2;
	private BattleShip bb1;
	private BattleShip bb2;
	private BattleShip bb3;
	
	/**
	 * Index cycled through 0..8 by computeWingTarget. It starts at the Java default of 0, and
	 * loadMission1 does not reset it.
	 */
	private int wing_target;
	
	/**
	 * Read and written only through isLanded and setLanded in this class.
	 */
	private boolean m_landed;

	/**
	 * Counts calls to respawnBarge. loadScenario sets it to 0, which limits how many barges may
	 * reappear.
	 */
	private int respawn_nb;
	
	/**
	 * Created in the constructor and loaded from resources in loadScenario. Only intro1 is started
	 * here, through loadIntro.
	 */
	private Animation m_anim_intro1;
	private Animation m_anim_intro2;
	private Animation m_anim_intro3;
	
	/**
	 * Created empty here and loaded in loadObjects. findHeight reads from it.
	 */
	private HeightMap heightmap;
	
	/**
	 * Each listener gets a reference to this scene. This class wires l4, l5, l7 and l8 itself, and
	 * exposes all eight through the getSl accessors.
	 */
	private SceneMilneBay1 l1;
	private SceneMilneBay2 l2;
	private SceneMilneBay3 l3;
	private SceneMilneBay4 l4;
	private SceneMilneBay5 l5;
	private SceneMilneBay6 l6;
	private SceneMilneBay7 l7;
	private SceneMilneBay8 l8;
	
	public SceneMilneBay(App app, TouchDispatcher touchDispatcher,
			Orientation orientation, SoundServer sound_server, int level) {
		
		// Runs the shared SceneMap setup before this scene creates any of its own state.
		initSceneMap(app, touchDispatcher, orientation, sound_server, true, false, level, false);
		
		// for the intro
		m_anim_intro1 = new Animation(60.0f, -40.0f);
		m_anim_intro2 = new Animation(60.0f, -40.0f);
		m_anim_intro3 = new Animation(60.0f, -40.0f);
		
		// Only allocated here. The terrain data comes later, from loadObjects.
		heightmap = new HeightMap();
		
		// The listeners are built in the constructor so they already exist when loadIntro and
		// loadMission1 attach them.
		l1 = new SceneMilneBay1(this);
		l2 = new SceneMilneBay2(this);
		l3 = new SceneMilneBay3(this);
		l4 = new SceneMilneBay4(this);
		l5 = new SceneMilneBay5(this);
		l6 = new SceneMilneBay6(this);
		l7 = new SceneMilneBay7(this);
		l8 = new SceneMilneBay8(this);
	}
	
	@Override
	public void loadBgColor() {
		// The same three components are given twice, followed by two further values.
		setColors(113f, 141f, 183f, 113f, 141f, 183f, 120f, 200f);
	}

	@Override
	public void loadObjects(GLAdapter adapter) {
		// Actor meshes are loaded with true and the burned and ground meshes with false. All are
		// stored for loadScenario and drawGround.
		warhawk_object = adapter.loadMesh("g/warhawk.me", true);
		zero_object = adapter.loadMesh("g/zero.me", true);
		tank_object = adapter.loadMesh("g/tank.me", true);
		tank_burned_object = adapter.loadMesh("g/tank_burned.me", false);
		barge_object = adapter.loadMesh("g/barge.me", true);
		bb_object = adapter.loadMesh("g/hiei.me", true);
		pillbox_object = adapter.loadMesh("g/pillbox.me", true);
		pillbox_burned_object = adapter.loadMesh("g/pillbox_burned.me", false);
		aa_object = adapter.loadMesh("g/cannon.me", true);
		aa_burned_object = adapter.loadMesh("g/cannon_burned.me", false);
		
		g00 = adapter.loadMesh("g/milnebay00.me", false);
		g10 = adapter.loadMesh("g/milnebay10.me", false);
		g20 = adapter.loadMesh("g/milnebay20.me", false);
		g01 = adapter.loadMesh("g/milnebay01.me", false);
		g11 = adapter.loadMesh("g/milnebay11.me", false);
		g21 = adapter.loadMesh("g/milnebay21.me", false);
		g02 = adapter.loadMesh("g/milnebay02.me", false);
		g12 = adapter.loadMesh("g/milnebay12.me", false);
		g22 = adapter.loadMesh("g/milnebay22.me", false);
		gw = adapter.loadMesh("g/milnebayw.me", false);
		gm = adapter.loadMesh("g/milnebaym.me", false);
		
		// Reads the height grid that findHeight queries for every x, z lookup.
		heightmap.load("g/milnebay_hgm", 32, 88);
	}

	@Override
	public void loadTextures(GLAdapter adapter) {
		g00_texture = adapter.loadTexture("g/milnebay00");
		g10_texture = adapter.loadTexture("g/milnebay10");
		g20_texture = adapter.loadTexture("g/milnebay20");
		g01_texture = adapter.loadTexture("g/milnebay01");
		g11_texture = adapter.loadTexture("g/milnebay11");
		g21_texture = adapter.loadTexture("g/milnebay21");
		g02_texture = adapter.loadTexture("g/milnebay02");
		g12_texture = adapter.loadTexture("g/milnebay12");
		g22_texture = adapter.loadTexture("g/milnebay22");
		
		// This texture is shared by the player and wing1 in loadScenario.
		warhawk_texture = adapter.loadTexture("g/warhawk2");
		zero_texture = adapter.loadTexture("g/zero");
		scenery_texture = adapter.loadTexture("g/corregidor_scenery");
		ship_texture = adapter.loadTexture("g/yorktown");
	}

	@Override
	public void loadSky(GLAdapter adapter) {
		// The three sky textures are handed to SceneMap through its setters rather than kept in
		// fields here.
		setSkylat1_texture(adapter.loadTexture("g/sky8lat1"));
		setSkylat2_texture(adapter.loadTexture("g/sky8lat2"));
		setSkytop_texture(adapter.loadTexture("g/sky8top"));
	}

	@Override
	public void restart() {
		// Restarts through the App with mission index 7, rather than resetting this instance's
		// actors in place.
		getApp().loadMission(7);
	}
	
	@Override
	public void skip() {
		// Jumps past the intro straight to loadMission1. Actors must already exist from
		// loadScenario.
		loadMission1();
	}
	
	
	public void unloadTextures() {
		
	}
	
	@Override
	public void loadVictory() {
		// Clears trigger state on the aircraft, the player, every barge and tank, the HUD and the
		// timer before SceneMap shows victory. Battleships and gun emplacements are not reset
		// here. computeTarget calls this when no target remains.
		zero1.trigger_reset();
		m_barge1.trigger_reset();
		wing1.trigger_reset();
		getPlayer().trigger_reset();
		m_barge1.trigger_reset();
		m_barge2.trigger_reset();
		m_barge3.trigger_reset();
		m_barge4.trigger_reset();
		m_barge5.trigger_reset();
		m_barge6.trigger_reset();
		m_barge7.trigger_reset();
		m_barge8.trigger_reset();
		m_barge9.trigger_reset();
		m_tank1.trigger_reset();
		m_tank2.trigger_reset();
		m_tank3.trigger_reset();
		m_tank4.trigger_reset();
		m_tank5.trigger_reset();
		m_tank6.trigger_reset();
		m_tank7.trigger_reset();
		m_tank8.trigger_reset();
		m_tank9.trigger_reset();
		getHud().trigger_reset();
		getTimer().trigger_reset();
		
		sceneMapLoadVictory();
	}

	@Override
	public void loadDefeat(String message, Targetable target) {
		// Uses the same reset sequence as loadVictory, then passes the message and target
		// unchanged to sceneMapLoadDefeat.
		zero1.trigger_reset();
		m_barge1.trigger_reset();
		wing1.trigger_reset();
		getPlayer().trigger_reset();
		m_barge1.trigger_reset();
		m_barge2.trigger_reset();
		m_barge3.trigger_reset();
		m_barge4.trigger_reset();
		m_barge5.trigger_reset();
		m_barge6.trigger_reset();
		m_barge7.trigger_reset();
		m_barge8.trigger_reset();
		m_barge9.trigger_reset();
		m_tank1.trigger_reset();
		m_tank2.trigger_reset();
		m_tank3.trigger_reset();
		m_tank4.trigger_reset();
		m_tank5.trigger_reset();
		m_tank6.trigger_reset();
		m_tank7.trigger_reset();
		m_tank8.trigger_reset();
		m_tank9.trigger_reset();
		getHud().trigger_reset();
		getTimer().trigger_reset();
		
		sceneMapLoadDefeat(message, target);
	}
	
	@Override
	public void loadNextMission() {
		
	}

	@Override
	public void loadBoundaries(AABB aabb) {
		// The boundary box comes from its own resource file.
		aabb.load("g/milnebay_aabb");
	}
	
	@Override
	public void loadScenario() {
		// The player flies the Warhawk mesh. Its starting transform comes from ScenarioMilneBay.
		getPlayer().init(warhawk_object, warhawk_texture, 0.05f, 1.0f, false);
		getPlayer().initTransf(ScenarioMilneBay.scn_player());
		
		// Both aircraft share the scene's bullet, impact, smoke and fire assets. Only the mesh and
		// texture differ.
		wing1 = new Aircraft(this, warhawk_object, warhawk_texture,
				getBullet_object(), getImpact(),
				getImpact_small(), getSmoke(), getSmoke_small(),
				getFire_texture(), 0.05f, 1.5f);
		
		zero1 = new Aircraft(this, zero_object, zero_texture, getBullet_object(),
				getImpact(), getImpact_small(),
				getSmoke(), getSmoke_small(),
				getFire_texture(), 0.05f, 1.5f);

		// All three battleships use the same mesh and the same AABB file. checkCollision relies on
		// that box for its exact test.
		bb1 = new BattleShip(this, bb_object, ship_texture,
				getBullets_object(), getShell_object(), getWhite_smoke(),
				getSmoke_small(), getFire_texture(), 4.0f, 0.05f);

		bb1.loadAABB("g/hiei_aabb");

		bb2 = new BattleShip(this, bb_object, ship_texture,
				getBullets_object(), getShell_object(), getWhite_smoke(),
				getSmoke_small(), getFire_texture(), 4.0f, 0.05f);

		bb2.loadAABB("g/hiei_aabb");

		bb3 = new BattleShip(this, bb_object, ship_texture,
				getBullets_object(), getShell_object(), getWhite_smoke(),
				getSmoke_small(), getFire_texture(), 4.0f, 0.05f);

		bb3.loadAABB("g/hiei_aabb");
		
		// The transform is set before each respawn. loadMission1 respawns the ships again after
		// giving them a target.
		bb1.initTransf(ScenarioMilneBay.scn_bb1());
		bb2.initTransf(ScenarioMilneBay.scn_bb2());
		bb3.initTransf(ScenarioMilneBay.scn_bb3());
		bb1.respawn();
		bb2.respawn();
		bb3.respawn();
		
		// All nine barges share one mesh and texture. Each is placed from its own scenario entry
		// further down.
		m_barge1 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge2 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge3 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge4 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge5 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge6 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge7 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge8 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		m_barge9 = new SimpleShipBarge(this, barge_object, ship_texture, 4.0f);
		
		// The tanks are only constructed here. loadMission1 places them, gives them a target and
		// disables them.
		m_tank1 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank2 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank3 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank4 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank5 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank6 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank7 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank8 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());
		m_tank9 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture,
				getShell_object(), getFire_texture());

		// The pillboxes and AA guns differ only in mesh. All four fire the shared bullets object.
		pillbox1 = new VehicleAA(this, pillbox_object, pillbox_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		pillbox2 = new VehicleAA(this, pillbox_object, pillbox_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		aa1 = new VehicleAA(this, aa_object, aa_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		aa2 = new VehicleAA(this, aa_object, aa_burned_object, scenery_texture,
				getBullets_object(), getFire_texture());
		
		// The emplacements are placed and respawned here. loadMission1 respawns them again with a
		// tank target.
		pillbox1.initTransf(ScenarioMilneBay.scn_pillbox1());
		pillbox2.initTransf(ScenarioMilneBay.scn_pillbox2());
		aa1.initTransf(ScenarioMilneBay.scn_aa1());
		aa2.initTransf(ScenarioMilneBay.scn_aa2());
		
		pillbox1.respawn();
		pillbox2.respawn();
		aa1.respawn();
		aa2.respawn();
		
		m_barge1.initTransf(ScenarioMilneBay.scn_barge1());
		m_barge1.respawn();
		m_barge2.initTransf(ScenarioMilneBay.scn_barge2());
		m_barge2.respawn();
		m_barge3.initTransf(ScenarioMilneBay.scn_barge3());
		m_barge3.respawn();
		m_barge4.initTransf(ScenarioMilneBay.scn_barge4());
		m_barge4.respawn();
		m_barge5.initTransf(ScenarioMilneBay.scn_barge5());
		m_barge5.respawn();
		m_barge6.initTransf(ScenarioMilneBay.scn_barge6());
		m_barge6.respawn();
		m_barge7.initTransf(ScenarioMilneBay.scn_barge7());
		m_barge7.respawn();
		m_barge8.initTransf(ScenarioMilneBay.scn_barge8());
		m_barge8.respawn();
		m_barge9.initTransf(ScenarioMilneBay.scn_barge9());
		m_barge9.respawn();
		
		// All three intro animations drive the same animated camera, so only the one set through
		// setAnim controls it at a time.
		m_anim_intro1.load("g/milnebay_anim_intro_anm");
		m_anim_intro1.setCamera(getCamera_animated());

		m_anim_intro2.load("g/milnebay_anim_intro2_anm");
		m_anim_intro2.setCamera(getCamera_animated());

		m_anim_intro3.load("g/milnebay_anim_intro3_anm");
		m_anim_intro3.setCamera(getCamera_animated());

		// Slots 0 and 1 of the third intro animation are both bound to wing1.
		m_anim_intro3.setRenderable(0, wing1);
		m_anim_intro3.setRenderable(1, wing1);
		
		// The HUD starts in mode 2. loadMission1 later switches it with setModeAlt.
		getHud().initMode(2);
		
		// Resetting here gives each new scenario load the full respawnBarge allowance of 29.
		respawn_nb = 0;
		
		// Scenario loading ends by starting the intro, so the player stays hidden until
		// loadMission1 or skip.
		loadIntro();
	}
	
	public void loadIntro() {
		
		// Plays the first intro animation through the animated camera, with the player and HUD
		// hidden.
		setAnim(m_anim_intro1);
		
		setCamera(getCamera_animated());
		
		setShow_player(false);
		
		getHud().off();
		
		setEffect(getEffect_title());
		// Each line is centred by subtracting half its scaled width from half the screen width.
		// For example, with width 800, getFw() 10 and a text length of 19, x = 400 - 95 = 305. The
		// two lines sit 30 scaled units above and below the vertical centre.
		getEffect_title().start(true, 200.0f, "BATTLE OF MILNE BAY", getWidth()/2 - getFw()*getText().getLength("BATTLE OF MILNE BAY")/2.0f, getHeight()/2 - getFh()*getText().getHeight()/2.0f - getFh() * 30.0f,
				"September 1942", getWidth()/2 - getFw()*getText().getLength("September 1942")/2.0f, getHeight()/2 - getFh()*getText().getHeight()/2.0f + getFh() * 30.0f,
					null, 0.0f, 0.0f, true);
		// l4 is notified when the title effect triggers, and the next step of the intro depends on
		// it.
		getEffect().setOnTriggerListener(l4);
	}
	
	/**
	 * Pre-increment counts every call, including refused ones. Calls 1 to 29 respawn the barge,
	 * and from the 30th (respawn_nb reaching 30) none do, until loadScenario resets the counter.
	 */
	public void respawnBarge(SimpleShipBarge barge) {
		if (++respawn_nb < 30)
			barge.respawn();
	}
	
	/**
	 * Maps the index in reverse, so 0 picks m_barge9 and 8 picks m_barge1. It then advances the
	 * index and wraps from 9 back to 0. A barge is chosen whether or not it is enabled.
	 */
	public void computeWingTarget() {
		switch(wing_target) {
		case 0:
			wing1.target(m_barge9);
			break;
		case 1:
			wing1.target(m_barge8);
			break;
		case 2:
			wing1.target(m_barge7);
			break;
		case 3:
			wing1.target(m_barge6);
			break;
		case 4:
			wing1.target(m_barge5);
			break;
		case 5:
			wing1.target(m_barge4);
			break;
		case 6:
			wing1.target(m_barge3);
			break;
		case 7:
			wing1.target(m_barge2);
			break;
		case 8:
			wing1.target(m_barge1);
			break;
		}
		wing_target++;
		if (wing_target > 8)
			wing_target = 0;
	}

	public void computeTarget() {
		// Tanks are checked in numeric order, and the first one that is enabled and not burning
		// wins. Barges only have to be enabled.
		Renderable closer;

		// first live tank, otherwise the enabled barge with the lowest z
		if (m_tank1.isEnable() && !m_tank1.isBurning())
			closer = m_tank1;
		else if (m_tank2.isEnable() && !m_tank2.isBurning())
			closer = m_tank2;
		else if (m_tank3.isEnable() && !m_tank3.isBurning())
			closer = m_tank3;
		else if (m_tank4.isEnable() && !m_tank4.isBurning())
			closer = m_tank4;
		else if (m_tank5.isEnable() && !m_tank5.isBurning())
			closer = m_tank5;
		else if (m_tank6.isEnable() && !m_tank6.isBurning())
			closer = m_tank6;
		else if (m_tank7.isEnable() && !m_tank7.isBurning())
			closer = m_tank7;
		else if (m_tank8.isEnable() && !m_tank8.isBurning())
			closer = m_tank8;
		else if (m_tank9.isEnable() && !m_tank9.isBurning())
			closer = m_tank9;
		else {
			// The 999 start value means a barge with z of 999 or more is never picked. The strict
			// < keeps the lower-numbered barge on a tie. For example, barge2 and barge5 both at z
			// -50 give num 2.
			float z;
			int num = 0;

			z = 999f;

			if (m_barge1.isEnable() && m_barge1.getZ() < z) {
				num = 1;
				z = m_barge1.getZ();
			}

			if (m_barge2.isEnable() && m_barge2.getZ() < z) {
				num = 2;
				z = m_barge2.getZ();
			}
			
			if (m_barge3.isEnable() && m_barge3.getZ() < z) {
				num = 3;
				z = m_barge3.getZ();
			}

			if (m_barge4.isEnable() && m_barge4.getZ() < z) {
				num = 4;
				z = m_barge4.getZ();
			}
			
			if (m_barge5.isEnable() && m_barge5.getZ() < z) {
				num = 5;
				z = m_barge5.getZ();
			}

			if (m_barge6.isEnable() && m_barge6.getZ() < z) {
				num = 6;
				z = m_barge6.getZ();
			}

			if (m_barge7.isEnable() && m_barge7.getZ() < z) {
				num = 7;
				z = m_barge7.getZ();
			}

			if (m_barge8.isEnable() && m_barge8.getZ() < z) {
				num = 8;
				z = m_barge8.getZ();
			}

			if (m_barge9.isEnable() && m_barge9.getZ() < z) {
				num = 9;
				z = m_barge9.getZ();
			}

			// num stays 0 when no barge is enabled, and the default case then yields null.
			switch(num) {
			default:
				closer = null;
				break;
			case 1:
				closer = m_barge1;
				break;
			case 2:
				closer = m_barge2;
				break;
			case 3:
				closer = m_barge3;
				break;
			case 4:
				closer = m_barge4;
				break;
			case 5:
				closer = m_barge5;
				break;
			case 6:
				closer = m_barge6;
				break;
			case 7:
				closer = m_barge7;
				break;
			case 8:
				closer = m_barge8;
				break;
			case 9:
				closer = m_barge9;
				break;
			}
		}
	
		// The HUD is handed the result even when it is null. A null result ends the mission
		// through loadVictory.
		getHud().target(closer);
		if (closer == null)
			loadVictory();
	}

	public void loadMission1() {
		
		// Leaving the intro: the skip option is hidden, and the player is shown and followed by
		// the player camera.
		setShow_skip(false);
		
		setShow_player(true);
		setCamera(getCamera_player());
		
		// title
		
		setEffect(getEffect_title());
		// The shared title effect is reset before it is restarted with the objective text.
		getEffect().trigger_reset();
		// Three centred lines are placed 60 scaled units above, at, and 60 below the vertical
		// centre.
		getEffect_title().start(true, 200.0f, "PRIMARY OBJECTIVE", getWidth()/2 - getFw()*getText().getLength("PRIMARY OBJECTIVE")/2.0f,
				getHeight()/2 - getFh()*getText().getHeight()/2.0f - getFh() * 60.0f,
				"Repel the Amphibious", getWidth()/2 - getFw()*getText().getLength("Repel the Amphibious")/2.0f,
				getHeight()/2 - getFh()*getText().getHeight()/2.0f, "Assault", getWidth()/2 - getFw()*getText().getLength("Assault")/2.0f,
				getHeight()/2 - getFh()*getText().getHeight()/2.0f + getFh() * 60.0f, false);
		
		// wing1 gets a dive-bomb AI. Its target is set later by computeWingTarget.
		wing1.initTransf(ScenarioMilneBay.scn_wing1());
		wing1.loadAIDefault(new AIDiveBomb());
		wing1.respawn();
		
		// zero1 gets an air-superiority AI aimed at the player. checkAirTarget lets only zero1
		// take the player's gunfire.
		zero1.initTransf(ScenarioMilneBay.scn_zero1());
		zero1.loadAIDefault(new AIAirSuperiority());
		zero1.target(getPlayer());
		zero1.respawn();
		
		// All three battleships are aimed at the player.
		bb1.target(getPlayer());
		bb1.respawn();
		bb2.target(getPlayer());
		bb2.respawn();
		bb3.target(getPlayer());
		bb3.respawn();

		// Each barge gets its first waypoint before it respawns.
		m_barge1.setWaypoint(ScenarioMilneBay.scn_barge1_001());
		m_barge1.respawn();
		m_barge2.setWaypoint(ScenarioMilneBay.scn_barge2_001());
		m_barge2.respawn();
		m_barge3.setWaypoint(ScenarioMilneBay.scn_barge3_001());
		m_barge3.respawn();
		m_barge4.setWaypoint(ScenarioMilneBay.scn_barge4_001());
		m_barge4.respawn();
		m_barge5.setWaypoint(ScenarioMilneBay.scn_barge5_001());
		m_barge5.respawn();
		m_barge6.setWaypoint(ScenarioMilneBay.scn_barge6_001());
		m_barge6.respawn();
		m_barge7.setWaypoint(ScenarioMilneBay.scn_barge7_001());
		m_barge7.respawn();
		m_barge8.setWaypoint(ScenarioMilneBay.scn_barge8_001());
		m_barge8.respawn();
		m_barge9.setWaypoint(ScenarioMilneBay.scn_barge9_001());
		m_barge9.respawn();
		
		// Tanks 1–3 aim at pillbox1, tank 4 at aa1, tanks 5–6 at aa2 and tanks 7–9 at pillbox2.
		// Each is given the emplacement's scenario position. Every tank starts disabled, so
		// computeTarget and checkBombTarget skip it until it is enabled.
		m_tank1.initTransf(ScenarioMilneBay.scn_tank1());
		m_tank1.target(pillbox1, ScenarioMilneBay.scn_pillbox1());
		m_tank1.disable();
		m_tank2.initTransf(ScenarioMilneBay.scn_tank2());
		m_tank2.target(pillbox1, ScenarioMilneBay.scn_pillbox1());
		m_tank2.disable();
		m_tank3.initTransf(ScenarioMilneBay.scn_tank3());
		m_tank3.target(pillbox1, ScenarioMilneBay.scn_pillbox1());
		m_tank3.disable();
		m_tank4.initTransf(ScenarioMilneBay.scn_tank4());
		m_tank4.target(aa1, ScenarioMilneBay.scn_aa1());
		m_tank4.disable();
		m_tank5.initTransf(ScenarioMilneBay.scn_tank5());
		m_tank5.target(aa2, ScenarioMilneBay.scn_aa2());
		m_tank5.disable();
		m_tank6.initTransf(ScenarioMilneBay.scn_tank6());
		m_tank6.target(aa2, ScenarioMilneBay.scn_aa2());
		m_tank6.disable();
		m_tank7.initTransf(ScenarioMilneBay.scn_tank7());
		m_tank7.target(pillbox2, ScenarioMilneBay.scn_pillbox2());
		m_tank7.disable();
		m_tank8.initTransf(ScenarioMilneBay.scn_tank8());
		m_tank8.target(pillbox2, ScenarioMilneBay.scn_pillbox2());
		m_tank8.disable();
		m_tank9.initTransf(ScenarioMilneBay.scn_tank9());
		m_tank9.target(pillbox2, ScenarioMilneBay.scn_pillbox2());
		m_tank9.disable();
		
		// Each emplacement aims back at one tank of the group that attacks it.
		pillbox1.target(m_tank2);
		pillbox1.respawn();
		pillbox2.target(m_tank8);
		pillbox2.respawn();
		aa1.target(m_tank4);
		aa1.respawn();
		aa2.target(m_tank6);
		aa2.respawn();
		
		// barge1 is only a provisional HUD target. computeTarget at the end of this method
		// replaces it.
		getHud().setModeAlt();
		getHud().target(m_barge1);

		// The same l5 instance handles every barge's destruction.
		m_barge1.setOnDestroyListener(l5);
		m_barge2.setOnDestroyListener(l5);
		m_barge3.setOnDestroyListener(l5);
		m_barge4.setOnDestroyListener(l5);
		m_barge5.setOnDestroyListener(l5);
		m_barge6.setOnDestroyListener(l5);
		m_barge7.setOnDestroyListener(l5);
		m_barge8.setOnDestroyListener(l5);
		m_barge9.setOnDestroyListener(l5);
		
		// The same l7 instance handles every barge's trigger.
		m_barge1.setOnTriggerListener(l7);
		m_barge2.setOnTriggerListener(l7);
		m_barge3.setOnTriggerListener(l7);
		m_barge4.setOnTriggerListener(l7);
		m_barge5.setOnTriggerListener(l7);
		m_barge6.setOnTriggerListener(l7);
		m_barge7.setOnTriggerListener(l7);
		m_barge8.setOnTriggerListener(l7);
		m_barge9.setOnTriggerListener(l7);
		
		// The same l8 instance handles every tank's destruction.
		m_tank1.setOnDestroyListener(l8);
		m_tank2.setOnDestroyListener(l8);
		m_tank3.setOnDestroyListener(l8);
		m_tank4.setOnDestroyListener(l8);
		m_tank5.setOnDestroyListener(l8);
		m_tank6.setOnDestroyListener(l8);
		m_tank7.setOnDestroyListener(l8);
		m_tank8.setOnDestroyListener(l8);
		m_tank9.setOnDestroyListener(l8);
		
		// On a fresh scene, wing_target is 0 and this first call aims wing1 at m_barge9. With all
		// tanks disabled, computeTarget then picks the enabled barge with the lowest z.
		computeWingTarget();
		computeTarget();
		
		getSound_server().startEngine(0.5f);
	}
	
	@Override
	public boolean checkCollision(float x, float y, float z) {
		// Only the battleships block movement. The cheap sphere test of radius 4 runs first, and
		// && skips the AABB test for points outside it. Enable state is not checked.
		float r = 4.0f;
		
		if (WOSUtils.pointSphereIntersection(x, y, z, bb1.getX(), bb1.getY(), bb1.getZ(), r) &&
				bb1.getAabb().pointIntersection(x, y, z))
			return true;
		
		if (WOSUtils.pointSphereIntersection(x, y, z, bb2.getX(), bb2.getY(), bb2.getZ(), r) &&
				bb2.getAabb().pointIntersection(x, y, z))
			return true;
		
		if (WOSUtils.pointSphereIntersection(x, y, z, bb3.getX(), bb3.getY(), bb3.getZ(), r) &&
				bb3.getAabb().pointIntersection(x, y, z))
			return true;
		
		return false;
	}
	
	/**
	 * Only zero1 can be hit by the player's guns here. A miss returns -1, and a hit returns
	 * zero1's distance.
	 */
	@Override
	public float checkAirTarget(float damage) {
		// Checking isEnable first means hasHit is never evaluated for a disabled zero1.
		if (zero1.isEnable() && zero1.hasHit(getPlayer())) {
			zero1.hit(damage, true);
			return zero1.getDistance();
		}
		return -1f;
	}

	@Override
	public boolean checkBombTarget(Bomb bomb) {
		// At most one target takes each bomb. Barges are tested before tanks, in numeric order,
		// and the first enabled sphere that contains the bomb position returns true. If a bomb
		// lies inside both barge3's and tank1's spheres, only barge3 is hit.
		float damage = 200000.0f;
		
		if (m_barge1.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge1.getX(), m_barge1.getY(), m_barge1.getZ(), m_barge1.getRadius())) {
			m_barge1.hit(damage, true);
			return true;
		}
		if (m_barge2.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge2.getX(), m_barge2.getY(), m_barge2.getZ(), m_barge2.getRadius())) {
			m_barge2.hit(damage, true);
			return true;
		}
		if (m_barge3.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge3.getX(), m_barge3.getY(), m_barge3.getZ(), m_barge3.getRadius())) {
			m_barge3.hit(damage, true);
			return true;
		}
		if (m_barge4.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge4.getX(), m_barge4.getY(), m_barge4.getZ(), m_barge4.getRadius())) {
			m_barge4.hit(damage, true);
			return true;
		}
		if (m_barge5.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge5.getX(), m_barge5.getY(), m_barge5.getZ(), m_barge5.getRadius())) {
			m_barge5.hit(damage, true);
			return true;
		}
		if (m_barge6.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge6.getX(), m_barge6.getY(), m_barge6.getZ(), m_barge6.getRadius())) {
			m_barge6.hit(damage, true);
			return true;
		}
		if (m_barge7.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge7.getX(), m_barge7.getY(), m_barge7.getZ(), m_barge7.getRadius())) {
			m_barge7.hit(damage, true);
			return true;
		}
		if (m_barge8.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge8.getX(), m_barge8.getY(), m_barge8.getZ(), m_barge8.getRadius())) {
			m_barge8.hit(damage, true);
			return true;
		}
		if (m_barge9.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_barge9.getX(), m_barge9.getY(), m_barge9.getZ(), m_barge9.getRadius())) {
			m_barge9.hit(damage, true);
			return true;
		}

		// Tanks use getM_radius where barges use getRadius. Tanks left disabled since loadMission1
		// cannot be hit.
		if (m_tank1.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank1.getX(), m_tank1.getY(), m_tank1.getZ(), m_tank1.getM_radius())) {
			m_tank1.hit(damage, true);
			return true;
		}
		if (m_tank2.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank2.getX(), m_tank2.getY(), m_tank2.getZ(), m_tank2.getM_radius())) {
			m_tank2.hit(damage, true);
			return true;
		}
		if (m_tank3.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank3.getX(), m_tank3.getY(), m_tank3.getZ(), m_tank3.getM_radius())) {
			m_tank3.hit(damage, true);
			return true;
		}
		if (m_tank4.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank4.getX(), m_tank4.getY(), m_tank4.getZ(), m_tank4.getM_radius())) {
			m_tank4.hit(damage, true);
			return true;
		}
		if (m_tank5.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank5.getX(), m_tank5.getY(), m_tank5.getZ(), m_tank5.getM_radius())) {
			m_tank5.hit(damage, true);
			return true;
		}
		if (m_tank6.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank6.getX(), m_tank6.getY(), m_tank6.getZ(), m_tank6.getM_radius())) {
			m_tank6.hit(damage, true);
			return true;
		}
		if (m_tank7.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank7.getX(), m_tank7.getY(), m_tank7.getZ(), m_tank7.getM_radius())) {
			m_tank7.hit(damage, true);
			return true;
		}
		if (m_tank8.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank8.getX(), m_tank8.getY(), m_tank8.getZ(), m_tank8.getM_radius())) {
			m_tank8.hit(damage, true);
			return true;
		}
		if (m_tank9.isEnable() && WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank9.getX(), m_tank9.getY(), m_tank9.getZ(), m_tank9.getM_radius())) {
			m_tank9.hit(damage, true);
			return true;
		}
		return false;
	}

	@Override
	public float findHeight(float x, float z) {
		// Terrain height comes straight from the height map loaded in loadObjects.
		return heightmap.findHeight(x, z);
	}
	
	@Override
	public void computeObjectsMovements(float tick) {		
		// Every actor advances by the same tick. The player is not moved by this method.
		wing1.computeMovement(tick);
		zero1.computeMovement(tick);
		
		pillbox1.computeMovement(tick);
		pillbox2.computeMovement(tick);
		aa1.computeMovement(tick);
		aa2.computeMovement(tick);
		bb1.computeMovement(tick);
		bb2.computeMovement(tick);
		bb3.computeMovement(tick);
		m_barge1.computeMovement(tick);
		m_barge2.computeMovement(tick);
		m_barge3.computeMovement(tick);
		m_barge4.computeMovement(tick);
		m_barge5.computeMovement(tick);
		m_barge6.computeMovement(tick);
		m_barge7.computeMovement(tick);
		m_barge8.computeMovement(tick);
		m_barge9.computeMovement(tick);
		
		m_tank1.computeMovement(tick);
		m_tank2.computeMovement(tick);
		m_tank3.computeMovement(tick);
		m_tank4.computeMovement(tick);
		m_tank5.computeMovement(tick);
		m_tank6.computeMovement(tick);
		m_tank7.computeMovement(tick);
		m_tank8.computeMovement(tick);
		m_tank9.computeMovement(tick);
	}
	
	@Override
	public void computeObjectsVisibilities(float tick, CameraBasic camera) {
		// Covers the aircraft and tanks, the same set drawObjects draws. Ships and emplacements
		// are handled in computeSceneriesVisibilites.
		wing1.computeVisibility(tick, camera);
		zero1.computeVisibility(tick, camera);
		
		m_tank1.computeVisibility(tick, camera);
		m_tank2.computeVisibility(tick, camera);
		m_tank3.computeVisibility(tick, camera);
		m_tank4.computeVisibility(tick, camera);
		m_tank5.computeVisibility(tick, camera);
		m_tank6.computeVisibility(tick, camera);
		m_tank7.computeVisibility(tick, camera);
		m_tank8.computeVisibility(tick, camera);
		m_tank9.computeVisibility(tick, camera);
	}
	
	@Override
	public void computeSceneriesVisibilites(float tick, CameraBasic camera) {
		// Covers the emplacements, battleships and barges, the same set drawScenery draws.
		pillbox1.computeVisibility(tick, camera);
		pillbox2.computeVisibility(tick, camera);

		aa1.computeVisibility(tick, camera);
		aa2.computeVisibility(tick, camera);
		
		bb1.computeVisibility(tick, camera);
		bb2.computeVisibility(tick, camera);
		bb3.computeVisibility(tick, camera);
		m_barge1.computeVisibility(tick, camera);
		m_barge2.computeVisibility(tick, camera);
		m_barge3.computeVisibility(tick, camera);
		m_barge4.computeVisibility(tick, camera);
		m_barge5.computeVisibility(tick, camera);
		m_barge6.computeVisibility(tick, camera);
		m_barge7.computeVisibility(tick, camera);
		m_barge8.computeVisibility(tick, camera);
		m_barge9.computeVisibility(tick, camera);
	}

	@Override
	public void drawGround(GLAdapter adapter) {
		// Fog is enabled only while the ground is drawn.
		adapter.enableFog();

		// The full tile set is drawn three times. Translating +180, then -360, then +180 places
		// copies at x = 180, -180 and 0, and leaves a net shift of 0 for whatever is drawn next.
		adapter.glTranslatef(180f, 0f, 0f);
		
		adapter.draw(g22_texture, gw);
		adapter.draw(g00_texture, gm);
		adapter.draw(g00_texture, g00);
		adapter.draw(g10_texture, g10);
		adapter.draw(g20_texture, g20);
		adapter.draw(g01_texture, g01);
		adapter.draw(g11_texture, g11);
		adapter.draw(g21_texture, g21);
		adapter.draw(g02_texture, g02);
		adapter.draw(g12_texture, g12);
		adapter.draw(g22_texture, g22);
		
		adapter.glTranslatef(-360f, 0f, 0f);
		adapter.draw(g22_texture, gw);
		
		adapter.draw(g00_texture, gm);
		
		adapter.draw(g00_texture, g00);
		adapter.draw(g10_texture, g10);
		adapter.draw(g20_texture, g20);
		adapter.draw(g01_texture, g01);
		adapter.draw(g11_texture, g11);
		adapter.draw(g21_texture, g21);
		adapter.draw(g02_texture, g02);
		adapter.draw(g12_texture, g12);
		adapter.draw(g22_texture, g22);
		
		adapter.glTranslatef(180f, 0f, 0f);
		adapter.draw(g22_texture, gw);
		
		adapter.draw(g00_texture, gm);
		
		adapter.draw(g00_texture, g00);
		adapter.draw(g10_texture, g10);
		adapter.draw(g20_texture, g20);
		adapter.draw(g01_texture, g01);
		adapter.draw(g11_texture, g11);
		adapter.draw(g21_texture, g21);
		adapter.draw(g02_texture, g02);
		adapter.draw(g12_texture, g12);
		adapter.draw(g22_texture, g22);

		// Clearing the depth buffer after the ground means nothing drawn afterwards is hidden by
		// ground depth values.
		adapter.clearDepth();
		adapter.disableFog();
	}

	@Override
	public void drawScenery(GLAdapter adapter, float tick,
			CameraBasic camera) {
		// The same objects as computeSceneriesVisibilites, in the same order.
		pillbox1.draw(adapter, tick, camera);
		pillbox2.draw(adapter, tick, camera);

		aa1.draw(adapter, tick, camera);
		aa2.draw(adapter, tick, camera);
		
		bb1.draw(adapter, tick, camera);
		bb2.draw(adapter, tick, camera);
		bb3.draw(adapter, tick, camera);
		m_barge1.draw(adapter, tick, camera);
		m_barge2.draw(adapter, tick, camera);
		m_barge3.draw(adapter, tick, camera);
		m_barge4.draw(adapter, tick, camera);
		m_barge5.draw(adapter, tick, camera);
		m_barge6.draw(adapter, tick, camera);
		m_barge7.draw(adapter, tick, camera);
		m_barge8.draw(adapter, tick, camera);
		m_barge9.draw(adapter, tick, camera);
	}

	@Override
	public void drawObjects(GLAdapter adapter, float tick,
			CameraBasic camera) {

		// Aircraft and tanks are drawn first. The AA guns of the battleships and emplacements are
		// drawn here with the objects rather than in drawScenery.
		wing1.draw(adapter, tick, camera);
		zero1.draw(adapter, tick, camera);
		
		m_tank1.draw(adapter, tick, camera);
		m_tank2.draw(adapter, tick, camera);
		m_tank3.draw(adapter, tick, camera);
		m_tank4.draw(adapter, tick, camera);
		m_tank5.draw(adapter, tick, camera);
		m_tank6.draw(adapter, tick, camera);
		m_tank7.draw(adapter, tick, camera);
		m_tank8.draw(adapter, tick, camera);
		m_tank9.draw(adapter, tick, camera);
		
		bb1.drawAAGuns(adapter, tick, camera);
		bb2.drawAAGuns(adapter, tick, camera);
		bb3.drawAAGuns(adapter, tick, camera);
		
		pillbox1.drawAAGuns(adapter, tick, camera);
		pillbox2.drawAAGuns(adapter, tick, camera);
		aa1.drawAAGuns(adapter, tick, camera);
		aa2.drawAAGuns(adapter, tick, camera);
	}

	/**
	 * Replacing an intro animation after loadScenario skips the load and setCamera calls that
	 * loadScenario made on the original.
	 */
	public Animation getAnim_intro2() {
		return m_anim_intro2;
	}

	public void setAnim_intro2(Animation anim_intro2) {
		this.m_anim_intro2 = anim_intro2;
	}

	public Animation getAnim_intro3() {
		return m_anim_intro3;
	}

	public void setAnim_intro3(Animation anim_intro3) {
		this.m_anim_intro3 = anim_intro3;
	}

	/**
	 * Only these accessors read or write the flag in this class.
	 */
	public boolean isLanded() {
		return m_landed;
	}

	public void setLanded(boolean landed) {
		this.m_landed = landed;
	}

	/**
	 * A barge replaced through these setters is used by every hook and by computeTarget. The
	 * listeners and waypoints from loadMission1 stay with the old instance.
	 */
	public SimpleShipBarge getBarge1() {
		return m_barge1;
	}

	public void setBarge1(SimpleShipBarge barge1) {
		this.m_barge1 = barge1;
	}

	public SimpleShipBarge getBarge2() {
		return m_barge2;
	}

	public void setBarge2(SimpleShipBarge barge2) {
		this.m_barge2 = barge2;
	}

	public SimpleShipBarge getBarge3() {
		return m_barge3;
	}

	public void setBarge3(SimpleShipBarge barge3) {
		this.m_barge3 = barge3;
	}

	public SimpleShipBarge getBarge4() {
		return m_barge4;
	}

	public void setBarge4(SimpleShipBarge barge4) {
		this.m_barge4 = barge4;
	}

	public SimpleShipBarge getBarge5() {
		return m_barge5;
	}

	public void setBarge5(SimpleShipBarge barge5) {
		this.m_barge5 = barge5;
	}

	public SimpleShipBarge getBarge6() {
		return m_barge6;
	}

	public void setBarge6(SimpleShipBarge barge6) {
		this.m_barge6 = barge6;
	}

	public SimpleShipBarge getBarge7() {
		return m_barge7;
	}

	public void setBarge7(SimpleShipBarge barge7) {
		this.m_barge7 = barge7;
	}

	public SimpleShipBarge getBarge8() {
		return m_barge8;
	}

	public void setBarge8(SimpleShipBarge barge8) {
		this.m_barge8 = barge8;
	}

	public SimpleShipBarge getBarge9() {
		return m_barge9;
	}

	public void setBarge9(SimpleShipBarge barge9) {
		this.m_barge9 = barge9;
	}

	/**
	 * A replaced tank is picked up by every hook. The target, disable call and listener from
	 * loadMission1 stay with the old instance.
	 */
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

	public Vehicle getTank6() {
		return m_tank6;
	}

	public void setTank6(Vehicle tank6) {
		this.m_tank6 = tank6;
	}

	public Vehicle getTank7() {
		return m_tank7;
	}

	public void setTank7(Vehicle tank7) {
		this.m_tank7 = tank7;
	}

	public Vehicle getTank8() {
		return m_tank8;
	}

	public void setTank8(Vehicle tank8) {
		this.m_tank8 = tank8;
	}

	public Vehicle getTank9() {
		return m_tank9;
	}

	public void setTank9(Vehicle tank9) {
		this.m_tank9 = tank9;
	}

	/**
	 * These return the listener instances built in the constructor. They are never rebuilt
	 * afterwards.
	 */
	public SceneMilneBay1 getSl1() {
		return l1;
	}

	public SceneMilneBay2 getSl2() {
		return l2;
	}

	public SceneMilneBay3 getSl3() {
		return l3;
	}

	public SceneMilneBay4 getSl4() {
		return l4;
	}

	public SceneMilneBay5 getSl5() {
		return l5;
	}

	public SceneMilneBay6 getSl6() {
		return l6;
	}

	public SceneMilneBay7 getSl7() {
		return l7;
	}

	public SceneMilneBay8 getSl8() {
		return l8;
	}
}
