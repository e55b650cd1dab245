/*
 * Runs one Corregidor mission as a scene on top of SceneMap: it loads meshes, textures, a height
 * map and bounds, builds every aircraft, ship, barge and ground unit, and then advances, culls and
 * draws them each frame. The engine-facing load methods fill the mesh and texture fields that
 * loadScenario then hands to the entities, so loading must finish before the scenario is built.
 * loadScenario ends by calling loadIntro, and from there play is driven by the twelve listener
 * scripts created in the constructor, which are hooked to the title effect, the HUD, the assault
 * animation and entity destroy, trigger and end events. loadMission1 sets up a bombing phase
 * against sixteen ground units that checkBombTarget hits. loadMission2 disables those units and
 * switches to protecting five barges from two fighters, which checkAirTarget hits.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor11;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor110;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor111;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor112;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor12;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor13;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor14;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor15;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor16;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor17;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor18;
import com.telrafen.windsofsteeldemo.listeners.SceneCorregidor19;

public class SceneCorregidor1 extends SceneMap
{
	/**
	 * render textures and meshes
	 */
	private Texture g00_texture;
	private Texture g10_texture;
	private Texture g20_texture;
	private Texture g30_texture;
	private Texture g01_texture;	
	private Texture g11_texture;	
	private Texture g21_texture;	
	private Texture g31_texture;	
	private Texture gm_texture;	

	/**
	 * Ground pieces drawn by drawGround. g00 through g31 each draw with the texture of the same
	 * suffix, while gm and gw both draw with gm_texture.
	 */
	private Mesh g00;
	private Mesh g10;
	private Mesh g20;
	private Mesh g30;
	private Mesh g01;
	private Mesh g11;
	private Mesh g21;
	private Mesh g31;
	private Mesh gm;
	private Mesh gw;

	/**
	 * kate_texture is shared by the player and wing1, ship_texture by the battleship, both
	 * destroyers and all five barges, and scenery_texture by every VehicleAA ground unit.
	 */
	private Texture kate_texture;
	private Texture warhawk_texture;
	private Texture scenery_texture;
	private Texture ship_texture;
	
	/**
	 * Each VehicleAA gets two meshes, an intact one and a burned one loaded with the false flag;
	 * the pillboxes pass pillbox_object for both.
	 */
	private Mesh kate_object;
	private Mesh warhawk_object;
	private Mesh bb_object;
	private Mesh dd_object;
	private Mesh pillbox_object;
	private Mesh tank_object;
	private Mesh tank_burned_object;
	private Mesh cannon_object;
	private Mesh cannon_burned_object;
	private Mesh aacannon_object;
	private Mesh aacannon_burned_object;
	private Mesh barge_object;

	/**
	 * Scripted sequences
	 */
	private SceneCorregidor11 sl1;
	private SceneCorregidor12 sl2;
	private SceneCorregidor13 sl3;
	private SceneCorregidor14 sl4;
	private SceneCorregidor15 sl5;
	private SceneCorregidor16 sl6;
	private SceneCorregidor17 sl7;
	private SceneCorregidor18 sl8;
	private SceneCorregidor19 sl9;
	/**
	 * Inside this class sl3 listens to the intro title, sl4 to the HUD, sl6 to ground-unit
	 * destruction, sl8 to the end of the assault animation, sl9 and sl10 to barge destruction and
	 * barge triggers, and sl11 and sl12 to fighter destruction and end; sl1, sl2, sl5 and sl7 are
	 * only reachable through their getters.
	 */
	private SceneCorregidor110 sl10;
	private SceneCorregidor111 sl11;
	private SceneCorregidor112 sl12;

	/**
	 * intro animations
	 */
	private Animation anim_intro1;
	/**
	 * m_anim_intro2 and m_anim_assault2 are loaded and bound in loadScenario but are never started
	 * inside this class; they are exposed through getAnim_intro2 and getAnim_assault2.
	 */
	private Animation m_anim_intro2;
	private Animation anim_assault;
	private Animation m_anim_assault2;

	/**
	 * Created empty in the constructor, filled in loadObjects and read only by findHeight.
	 */
	private HeightMap heightmap;
	
	/**
	 * trigger listeners
	 */
	private OnDestroyListener on_target_destroyed;
	/**
	 * These keep a reference to the scripts chosen in loadMission1 and loadMission2 so each phase
	 * can register one listener on many entities and then call it directly once.
	 */
	private OnDestroyListener on_barge_destroyed;
	private OnTriggerListener on_barge_landed;
	
	/**
	 * Scenes entities
	 */
	private Aircraft wing1;
	/**
	 * Both fighters are disabled when created and only come back when loadMission2 respawns them.
	 */
	private Aircraft m_fighter1;
	private Aircraft m_fighter2;
	
	private BattleShip bb;
	private Destroyer dd1;
	private Destroyer dd2;
	private SimpleShipBarge m_barge1;
	private SimpleShipBarge m_barge2;
	private SimpleShipBarge m_barge3;
	private SimpleShipBarge m_barge4;
	private SimpleShipBarge m_barge5;
	
	/**
	 * The pillboxes target the player, but they are not given on_target_destroyed, checkBombTarget
	 * never tests them and loadMission2 does not disable them.
	 */
	private VehicleAA m_pillbox1;
	private VehicleAA pillbox2;
	private VehicleAA pillbox3;
	
	/**
	 * Tanks and cannons are created with target(null), while the four AA cannons below target the
	 * player.
	 */
	private VehicleAA m_tank1;
	private VehicleAA m_tank2;
	private VehicleAA m_tank3;
	private VehicleAA m_tank4;
	private VehicleAA m_tank5;
	private VehicleAA m_tank6;
	private VehicleAA m_tank7;
	private VehicleAA m_tank8;
	
	private VehicleAA m_cannon1;
	private VehicleAA m_cannon2;
	private VehicleAA m_cannon3;
	private VehicleAA m_cannon4;
	
	private VehicleAA m_aacannon1;
	private VehicleAA m_aacannon2;
	private VehicleAA m_aacannon3;
	private VehicleAA m_aacannon4;
	
	/**
	 * Constructor
	 */
	public SceneCorregidor1(App app, TouchDispatcher touch_dispatcher, Orientation orientation, SoundServer sound_server, int level)
	{
		// The base scene is set up before the scripts below are handed a reference to this scene.
		this.initSceneMap(app, touch_dispatcher, orientation, sound_server, true, false, level, true);
		
		// triggered events scripts
		sl1 = new SceneCorregidor11(this);
		// The scripts are created once per scene instance and are reused every time a phase is set
		// up again, so any state they keep carries over between phases.
		sl2 = new SceneCorregidor12(this);
		sl3 = new SceneCorregidor13(this);
		sl4 = new SceneCorregidor14(this);
		sl5 = new SceneCorregidor15(this);
		sl6 = new SceneCorregidor16(this);
		sl7 = new SceneCorregidor17(this);
		sl8 = new SceneCorregidor18(this);
		sl9 = new SceneCorregidor19(this);
		sl10 = new SceneCorregidor110(this);
		sl11 = new SceneCorregidor111(this);
		sl12 = new SceneCorregidor112(this);
		
		heightmap = new HeightMap();
		
		// All four animations are built with the same constructor values; their content, camera
		// and renderables are attached in loadScenario.
		anim_intro1 = new Animation(60f, -30f);
		m_anim_intro2 = new Animation(60f, -30f);
		anim_assault = new Animation(60f, -30f);
		m_anim_assault2 = new Animation(60f, -30f);
	}

	@Override
	public void loadBgColor()
	{
		setColors(82, 80, 91, 82, 88, 91, 280f, 400f);
	}
	
	@Override
	public void loadObjects(GLAdapter gl)
	{
		// The second argument is true for the aircraft, ships, barges and intact ground units and
		// false for the burned variants and all ground pieces.
		kate_object = gl.loadMesh("g/kate.me", true);
		warhawk_object = gl.loadMesh("g/warhawk.me", true);
		pillbox_object = gl.loadMesh("g/pillbox.me", true);
		tank_object = gl.loadMesh("g/tank.me", true);
		tank_burned_object = gl.loadMesh("g/tank_burned.me", false);
		cannon_object = gl.loadMesh("g/cannon.me", true);
		cannon_burned_object = gl.loadMesh("g/cannon_burned.me", false);
		aacannon_object = gl.loadMesh("g/aacannon.me", true);
		aacannon_burned_object = gl.loadMesh("g/aacannon_burned.me", false);
		bb_object = gl.loadMesh("g/hiei.me", true);
		dd_object = gl.loadMesh("g/destroyer_jap.me", true);
		barge_object = gl.loadMesh("g/barge.me", true);
		
		g00 = gl.loadMesh("g/corregidor00.me", false);
		g10 = gl.loadMesh("g/corregidor10.me", false);
		g20 = gl.loadMesh("g/corregidor20.me", false);
		g30 = gl.loadMesh("g/corregidor30.me", false);
		g01 = gl.loadMesh("g/corregidor01.me", false);
		g11 = gl.loadMesh("g/corregidor11.me", false);
		g21 = gl.loadMesh("g/corregidor21.me", false);
		g31 = gl.loadMesh("g/corregidor31.me", false);
		gm = gl.loadMesh("g/corregidorm.me", false);
		gw = gl.loadMesh("g/corregidorw.me", false);
		
		// findHeight reads from this height map, so terrain height queries depend on this load
		// having run.
		heightmap.load("g/corregidor_hgm", 32, 88);
	}
	
	@Override
	public void loadTextures(GLAdapter gl)
	{
		// Each ground texture has the same base name as the mesh it is drawn with in drawGround.
		g00_texture = gl.loadTexture("g/corregidor00");
		g10_texture = gl.loadTexture("g/corregidor10");
		g20_texture = gl.loadTexture("g/corregidor20");
		g30_texture = gl.loadTexture("g/corregidor30");
		g01_texture = gl.loadTexture("g/corregidor01");
		g11_texture = gl.loadTexture("g/corregidor11");
		g21_texture = gl.loadTexture("g/corregidor21");
		g31_texture = gl.loadTexture("g/corregidor31");
		gm_texture = gl.loadTexture("g/corregidorm");

		kate_texture = gl.loadTexture("g/kate");
		warhawk_texture = gl.loadTexture("g/warhawk2");
		scenery_texture = gl.loadTexture("g/corregidor_scenery");
		ship_texture = gl.loadTexture("g/yorktown");
	}
	
	@Override
	public void loadSky(GLAdapter gl)
	{
		// The three sky textures go into the base scene through its setters; this scene keeps no
		// reference to them.
		setSkylat1_texture(gl.loadTexture("g/sky4lat1"));
		setSkylat2_texture(gl.loadTexture("g/sky4lat2"));
		setSkytop_texture(gl.loadTexture("g/sky4top"));
	}
	
	public void unloadTextures()
	{
		
	}
	
	@Override
	public void restart()
	{
		// Reloads through the app with a fixed mission number.
		getApp().loadMission(5);
	}
	
	@Override
	public void skip()
	{
		// Goes straight to the first briefing without the intro animations. This works because
		// loadMission1 resets every transform it needs on the entities loadScenario already built.
		this.loadMission1();
	}
	
	@Override
	public void loadBoundaries(AABB a)
	{
		// The loaded bounds come from a file of their own and are separate from the per-ship AABBs
		// used in checkCollision.
		a.load("g/corregidor1_aabb");
	}
	
	/**
	 * Scenario: entities initialization and first animations
	 */
	@Override
	public void loadScenario()
	{
		// This method uses the meshes and textures assigned in loadObjects and loadTextures and
		// the height map, so it must run after those loaders.
		getPlayer().init(kate_object, kate_texture, 0.05f, 1.0f, false);
		getPlayer().initTransf(ScenarioCorregidor.scn_player());
		
		// The wingman follows the player through AIFollow and is respawned at once, so it is
		// active during the intro animations it is bound to below.
		wing1 = new Aircraft(this, kate_object, kate_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		wing1.initTransf(ScenarioCorregidor.scn_wing1());
		wing1.loadAIDefault(new AIFollow());
		wing1.target(getPlayer());
		wing1.respawn();
		
		// The battleship and destroyers load their own AABB files, which checkCollision tests
		// after a cheap sphere check; target(null) leaves them without a target.
		bb = new BattleShip(this, bb_object, ship_texture, getBullets_object(), null, getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.5f, 1f);
		bb.loadAABB("g/hiei_aabb");
		bb.target(null);
		bb.initTransf(ScenarioCorregidor.scn_bb());
		bb.respawn();
		
		dd1 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1f);
		dd1.loadAABB("g/destroyer_aabb");
		dd1.target(null);
		dd1.initTransf(ScenarioCorregidor.scn_dd1());
		dd1.respawn();
		
		dd2 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1f);
		dd2.loadAABB("g/destroyer_aabb");
		dd2.target(null);
		dd2.initTransf(ScenarioCorregidor.scn_dd2());
		dd2.respawn();
		
		/* initialized in intro2 */
		m_barge1 = new SimpleShipBarge(this, barge_object, ship_texture, 1.0f);
		m_barge2 = new SimpleShipBarge(this, barge_object, ship_texture, 1.0f);
		m_barge3 = new SimpleShipBarge(this, barge_object, ship_texture, 1.0f);
		m_barge4 = new SimpleShipBarge(this, barge_object, ship_texture, 1.0f);
		m_barge5 = new SimpleShipBarge(this, barge_object, ship_texture, 1.0f);
		
		// Both fighters get AIDiveBomb and target m_barge1, but they stay disabled until
		// loadMission2 respawns them.
		m_fighter1 = new Aircraft(this, warhawk_object, warhawk_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_fighter1.initTransf(ScenarioCorregidor.scn_fighter1());
		m_fighter1.disable();
		m_fighter1.loadAIDefault(new AIDiveBomb());
		m_fighter1.target(m_barge1);
		
		m_fighter2 = new Aircraft(this, warhawk_object, warhawk_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_fighter2.initTransf(ScenarioCorregidor.scn_fighter2());
		m_fighter2.disable();
		m_fighter2.loadAIDefault(new AIDiveBomb());
		m_fighter2.target(m_barge1);
		
		// Each ground unit is placed from its own ScenarioCorregidor transform and respawned. The
		// same transforms are applied again in loadMission1, so those two lists must stay in step.
		m_pillbox1 = new VehicleAA(this, pillbox_object, pillbox_object, scenery_texture, getBullets_object(), getFire_texture());
		m_pillbox1.initTransf(ScenarioCorregidor.scn_pillbox1());
		m_pillbox1.target(getPlayer());
		m_pillbox1.respawn();
		
		pillbox2 = new VehicleAA(this, pillbox_object, pillbox_object, scenery_texture, getBullets_object(), getFire_texture());
		pillbox2.initTransf(ScenarioCorregidor.scn_pillbox2());
		pillbox2.target(getPlayer());
		pillbox2.respawn();
		
		pillbox3 = new VehicleAA(this, pillbox_object, pillbox_object, scenery_texture, getBullets_object(), getFire_texture());
		pillbox3.initTransf(ScenarioCorregidor.scn_pillbox3());
		pillbox3.target(getPlayer());
		pillbox3.respawn();
		
		m_tank1 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank1.initTransf(ScenarioCorregidor.scn_tank1());
		m_tank1.target(null);
		m_tank1.respawn();
		
		m_tank2 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank2.initTransf(ScenarioCorregidor.scn_tank2());
		m_tank2.target(null);
		m_tank2.respawn();
		
		m_tank3 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank3.initTransf(ScenarioCorregidor.scn_tank3());
		m_tank3.target(null);
		m_tank3.respawn();
		
		m_tank4 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank4.initTransf(ScenarioCorregidor.scn_tank4());
		m_tank4.target(null);
		m_tank4.respawn();
		
		m_tank5 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank5.initTransf(ScenarioCorregidor.scn_tank5());
		m_tank5.target(null);
		m_tank5.respawn();
		
		m_tank6 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank6.initTransf(ScenarioCorregidor.scn_tank6());
		m_tank6.target(null);
		m_tank6.respawn();
		
		m_tank7 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank7.initTransf(ScenarioCorregidor.scn_tank7());
		m_tank7.target(null);
		m_tank7.respawn();
		
		m_tank8 = new VehicleAA(this, tank_object, tank_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_tank8.initTransf(ScenarioCorregidor.scn_tank8());
		m_tank8.target(null);
		m_tank8.respawn();
		
		m_cannon1 = new VehicleAA(this, cannon_object, cannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_cannon1.initTransf(ScenarioCorregidor.scn_cannon1());
		m_cannon1.target(null);
		m_cannon1.respawn();
		
		m_cannon2 = new VehicleAA(this, cannon_object, cannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_cannon2.initTransf(ScenarioCorregidor.scn_cannon2());
		m_cannon2.target(null);
		m_cannon2.respawn();
		
		m_cannon3 = new VehicleAA(this, cannon_object, cannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_cannon3.initTransf(ScenarioCorregidor.scn_cannon3());
		m_cannon3.target(null);
		m_cannon3.respawn();
		
		m_cannon4 = new VehicleAA(this, cannon_object, cannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_cannon4.initTransf(ScenarioCorregidor.scn_cannon4());
		m_cannon4.target(null);
		m_cannon4.respawn();
		
		m_aacannon1 = new VehicleAA(this, aacannon_object, aacannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_aacannon1.initTransf(ScenarioCorregidor.scn_aacannon1());
		m_aacannon1.target(getPlayer());
		m_aacannon1.respawn();
		
		m_aacannon2 = new VehicleAA(this, aacannon_object, aacannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_aacannon2.initTransf(ScenarioCorregidor.scn_aacannon2());
		m_aacannon2.target(getPlayer());
		m_aacannon2.respawn();
		
		m_aacannon3 = new VehicleAA(this, aacannon_object, aacannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_aacannon3.initTransf(ScenarioCorregidor.scn_aacannon3());
		m_aacannon3.target(getPlayer());
		m_aacannon3.respawn();
		
		m_aacannon4 = new VehicleAA(this, aacannon_object, aacannon_burned_object, scenery_texture, getBullets_object(), getFire_texture());
		m_aacannon4.initTransf(ScenarioCorregidor.scn_aacannon4());
		m_aacannon4.target(getPlayer());
		m_aacannon4.respawn();
		
		/* Intro animation */
		anim_intro1.load("g/corregidor_anim_intro1_anm");
		anim_intro1.setCamera(getCamera_animated());
		anim_intro1.setRenderable(0, wing1);
		anim_intro1.setRenderable(1, wing1);
		
		m_anim_intro2.load("g/corregidor_anim_intro2_anm");
		m_anim_intro2.setCamera(getCamera_animated());
		m_anim_intro2.setRenderable(0, wing1);
		m_anim_intro2.setRenderable(1, wing1);
	
		anim_assault.load("g/corregidor_anim_assault_anm");
		anim_assault.setCamera(getCamera_animated());
		
		m_anim_assault2.load("g/corregidor_anim_assault2_anm");
		m_anim_assault2.setCamera(getCamera_animated());
		m_anim_assault2.setRenderable(0, m_fighter1);
		m_anim_assault2.setRenderable(1, m_fighter2);
		
		/**
		 * HUD mode
		 */
		getHud().initMode(2);
		
		/**
		 * start intro
		 */
		this.loadIntro();
	}
	
	@Override
	public void computeObjectsMovements(float dt)
	{
		// Every entity owned by the scene is advanced by dt here. A new entity also has to be
		// added to one of the visibility methods, one of the draw methods and, if it can be hit,
		// to the hit checks.
		wing1.computeMovement(dt);
		m_fighter1.computeMovement(dt);
		m_fighter2.computeMovement(dt);
		
		bb.computeMovement(dt);
		dd1.computeMovement(dt);
		dd2.computeMovement(dt);
		
		m_barge1.computeMovement(dt);
		m_barge2.computeMovement(dt);
		m_barge3.computeMovement(dt);
		m_barge4.computeMovement(dt);
		m_barge5.computeMovement(dt);
		
		m_pillbox1.computeMovement(dt);
		pillbox2.computeMovement(dt);
		pillbox3.computeMovement(dt);
		
		m_tank1.computeMovement(dt);
		m_tank2.computeMovement(dt);
		m_tank3.computeMovement(dt);
		m_tank4.computeMovement(dt);
		m_tank5.computeMovement(dt);
		m_tank6.computeMovement(dt);
		m_tank7.computeMovement(dt);
		m_tank8.computeMovement(dt);
		
		m_cannon1.computeMovement(dt);
		m_cannon2.computeMovement(dt);
		m_cannon3.computeMovement(dt);
		m_cannon4.computeMovement(dt);
		
		m_aacannon1.computeMovement(dt);
		m_aacannon2.computeMovement(dt);
		m_aacannon3.computeMovement(dt);
		m_aacannon4.computeMovement(dt);
	}
	
	/**
	 * Only the three aircraft are handled here; ships, barges and ground units are culled in
	 * computeSceneriesVisibilites.
	 */
	@Override
	public void computeObjectsVisibilities(float dt, CameraBasic camera)
	{
		wing1.computeVisibility(dt, camera);
		m_fighter1.computeVisibility(dt, camera);
		m_fighter2.computeVisibility(dt, camera);
	}
	
	@Override
	public void computeSceneriesVisibilites(float dt, CameraBasic camera)
	{
		// This list matches drawScenery entity for entity, so a visibility result is computed for
		// everything drawn there.
		bb.computeVisibility(dt, camera);
		dd1.computeVisibility(dt, camera);
		dd2.computeVisibility(dt, camera);
		
		m_barge1.computeVisibility(dt, camera);
		m_barge2.computeVisibility(dt, camera);
		m_barge3.computeVisibility(dt, camera);
		m_barge4.computeVisibility(dt, camera);
		m_barge5.computeVisibility(dt, camera);
		
		m_pillbox1.computeVisibility(dt, camera);
		pillbox2.computeVisibility(dt, camera);
		pillbox3.computeVisibility(dt, camera);
		
		m_tank1.computeVisibility(dt, camera);
		m_tank2.computeVisibility(dt, camera);
		m_tank3.computeVisibility(dt, camera);
		m_tank4.computeVisibility(dt, camera);
		m_tank5.computeVisibility(dt, camera);
		m_tank6.computeVisibility(dt, camera);
		m_tank7.computeVisibility(dt, camera);
		m_tank8.computeVisibility(dt, camera);
		
		m_cannon1.computeVisibility(dt, camera);
		m_cannon2.computeVisibility(dt, camera);
		m_cannon3.computeVisibility(dt, camera);
		m_cannon4.computeVisibility(dt, camera);
		
		m_aacannon1.computeVisibility(dt, camera);
		m_aacannon2.computeVisibility(dt, camera);
		m_aacannon3.computeVisibility(dt, camera);
		m_aacannon4.computeVisibility(dt, camera);
	}
	
	/**
	 * Intro 1.
	 * 
	 * Intro animation with the battle title
	 */
	public void loadIntro()
	{
		// The intro animation and animated camera become current, and the player and HUD are
		// hidden while the title plays.
		setAnim(anim_intro1);
		setCamera(getCamera_animated());
		
		setShow_player(false);
		getHud().off();
		
		setEffect(getEffect_title());
		// Each line is centred horizontally as width/2 minus half its scaled length. For example,
		// with getWidth() 800, getFw() 2 and getLength 100, x is 400 - 2*100/2 = 300. The two
		// lines sit 30*getFh() above and below the vertical centre.
		getEffect_title().start(true, 200f, "BATTLE OF CORREGIDOR", getWidth()/2 - getFw() * getText().getLength("BATTLE OF CORREGIDOR") / 2f, getHeight()/2 - getFh() * getText().getHeight() / 2f - getFh() * 30f, "May 5th 1942", getWidth()/2 - getFw() * getText().getLength("May 5th 1942") / 2f, getHeight()/2 - getFh() * getText().getHeight() / 2f + getFh() * 30f, null, 0f, 0f, true);
		// The title effect installed just above gets sl3 as its trigger listener, so the script
		// chain continues from the title.
		getEffect().setOnTriggerListener(sl3);
	}
	
	/**
	 * Intro 2.
	 * 
	 * Place the barges and start the assault animation
	 */
	public void loadIntro2()
	{
		// Barges are placed at their first waypoint and respawned, but no second waypoint is set
		// here, unlike in loadMission2.
		m_barge1.initTransf(ScenarioCorregidor.scn_barge1_wpt1());
		m_barge1.respawn();
		
		m_barge2.initTransf(ScenarioCorregidor.scn_barge2_wpt1());
		m_barge2.respawn();
		
		m_barge3.initTransf(ScenarioCorregidor.scn_barge3_wpt1());
		m_barge3.respawn();
		
		m_barge4.initTransf(ScenarioCorregidor.scn_barge4_wpt1());
		m_barge4.respawn();
		
		m_barge5.initTransf(ScenarioCorregidor.scn_barge5_wpt1());
		m_barge5.respawn();
		
		// The assault animation becomes current with the animated camera, and the player and HUD
		// are hidden as in loadIntro.
		setAnim(anim_assault);
		setCamera(getCamera_animated());
		
		setShow_player(false);
		
		getHud().off();
		
		// The animation is started first and then given sl8 as its end listener.
		getAnim().start();
		getAnim().setOnEndListener(sl8);
	}
	
	/**
	 * Mission briefing 1
	 */
	public void loadMission1()
	{
		// The skip option is hidden once the briefing starts, and the HUD is set up for this phase
		// before sl4 is hooked to it.
		setShow_skip(false);
		
		getHud().setProgressBar(6);
		getHud().progress(35f);
		getHud().setCounter(0, 3, 0, 0);

		getHud().setOnTriggerListener(sl4);
		
		setShow_player(true);
		
		setCamera(getCamera_player());
		
		setEffect(getEffect_title());
		// The same title effect object that played the intro is reused, so trigger_reset is called
		// on it before the new three-line start; the lines sit 60*getFh() above, at and below the
		// centre.
		getEffect().trigger_reset();
		getEffect_title().start(true, 200f, "PRIMARY OBJECTIVE",
				getWidth()/2 - getFw() * getText().getLength("PRIMARY OBJECTIVE") / 2f,
				getHeight()/2 - getFh() * getText().getHeight() / 2f - getFh() * 60f,
				"Destroy Ground Defenses",
				getWidth()/2 - getFw() * getText().getLength("Destroy Ground Defenses") / 2f, 
				getHeight()/2 - getFh() * getText().getHeight() / 2f,
				"Before Amphibious Assault",
				getWidth()/2 - getFw() * getText().getLength("Before Amphibious Assault") / 2f, 
				getHeight()/2 - getFh() * getText().getHeight() / 2f + getFh() * 60f,
				false);
		
		// The HUD switches to its alt mode with no locked target for the ground-attack phase.
		getHud().setModeAlt();
		
		getHud().target(null);
		
		/*
		 * Initialize entities positions and listeners
		 */
		getPlayer().initTransf(ScenarioCorregidor.scn_player());

		wing1.initTransf(ScenarioCorregidor.scn_wing1());
		wing1.respawn();
		
		bb.initTransf(ScenarioCorregidor.scn_bb());
		bb.respawn();
		
		dd1.initTransf(ScenarioCorregidor.scn_dd1());
		dd1.respawn();
		
		dd2.initTransf(ScenarioCorregidor.scn_dd2());
		dd2.respawn();
		
		m_pillbox1.initTransf(ScenarioCorregidor.scn_pillbox1());
		m_pillbox1.respawn();
		
		pillbox2.initTransf(ScenarioCorregidor.scn_pillbox2());
		pillbox2.respawn();
		
		pillbox3.initTransf(ScenarioCorregidor.scn_pillbox3());
		pillbox3.respawn();
		
		m_tank1.initTransf(ScenarioCorregidor.scn_tank1());
		m_tank1.respawn();
		
		m_tank2.initTransf(ScenarioCorregidor.scn_tank2());
		m_tank2.respawn();
		
		m_tank3.initTransf(ScenarioCorregidor.scn_tank3());
		m_tank3.respawn();
		
		m_tank4.initTransf(ScenarioCorregidor.scn_tank4());
		m_tank4.respawn();
		
		m_tank5.initTransf(ScenarioCorregidor.scn_tank5());
		m_tank5.respawn();
		
		m_tank6.initTransf(ScenarioCorregidor.scn_tank6());
		m_tank6.respawn();
		
		m_tank7.initTransf(ScenarioCorregidor.scn_tank7());
		m_tank7.respawn();
		
		m_tank8.initTransf(ScenarioCorregidor.scn_tank8());
		m_tank8.respawn();
		
		m_cannon1.initTransf(ScenarioCorregidor.scn_cannon1());
		m_cannon1.respawn();
		
		m_cannon2.initTransf(ScenarioCorregidor.scn_cannon2());
		m_cannon2.respawn();
		
		m_cannon3.initTransf(ScenarioCorregidor.scn_cannon3());
		m_cannon3.respawn();
		
		m_cannon4.initTransf(ScenarioCorregidor.scn_cannon4());
		m_cannon4.respawn();
		
		m_aacannon1.initTransf(ScenarioCorregidor.scn_aacannon1());
		m_aacannon1.respawn();
		
		m_aacannon2.initTransf(ScenarioCorregidor.scn_aacannon2());
		m_aacannon2.respawn();
		
		m_aacannon3.initTransf(ScenarioCorregidor.scn_aacannon3());
		m_aacannon3.respawn();
		
		m_aacannon4.initTransf(ScenarioCorregidor.scn_aacannon4());
		m_aacannon4.respawn();
		
		/* on target destroyed */
		on_target_destroyed = sl6;
		m_aacannon1.setOnDestroyListener(on_target_destroyed);
		m_aacannon2.setOnDestroyListener(on_target_destroyed);
		m_aacannon3.setOnDestroyListener(on_target_destroyed);
		m_aacannon4.setOnDestroyListener(on_target_destroyed);
		
		m_cannon1.setOnDestroyListener(on_target_destroyed);
		m_cannon2.setOnDestroyListener(on_target_destroyed);
		m_cannon3.setOnDestroyListener(on_target_destroyed);
		m_cannon4.setOnDestroyListener(on_target_destroyed);
		
		m_tank1.setOnDestroyListener(on_target_destroyed);
		m_tank2.setOnDestroyListener(on_target_destroyed);
		m_tank3.setOnDestroyListener(on_target_destroyed);
		m_tank4.setOnDestroyListener(on_target_destroyed);
		m_tank5.setOnDestroyListener(on_target_destroyed);
		m_tank6.setOnDestroyListener(on_target_destroyed);
		m_tank7.setOnDestroyListener(on_target_destroyed);
		m_tank8.setOnDestroyListener(on_target_destroyed);
		
		// The listener is called once by hand with null right after registration, so sl6 runs
		// before anything has been destroyed and must accept a null argument.
		on_target_destroyed.onDestroy(null);
		
		/* Sounds */
		getSound_server().startEngine(0.5f);
	}
	
	/**
	 * load defeat
	 */
	@Override
	public void loadDefeat(String text, Targetable killer)
	{
		// Trigger state is cleared on the barges and fighters, the entities that get trigger and
		// end listeners in loadMission2, before the base scene handles the defeat.
		m_barge1.trigger_reset();
		m_barge2.trigger_reset();
		m_barge3.trigger_reset();
		m_barge4.trigger_reset();
		m_barge5.trigger_reset();
		
		m_fighter1.trigger_reset();
		m_fighter2.trigger_reset();
		
		// The text and killer arguments are passed through to the base scene's defeat handling
		// unchanged.
		sceneMapLoadDefeat(text, killer);
	}
	
	/**
	 * Mission briefing 2
	 */
	public void loadMission2()
	{
		// The player and wingman use the second-phase transforms, while the ships go back to the
		// same positions as in phase one.
		getPlayer().initTransf(ScenarioCorregidor.scn_player_r2());
		
		wing1.initTransf(ScenarioCorregidor.scn_wing1_r2());
		wing1.respawn();
		
		bb.initTransf(ScenarioCorregidor.scn_bb());
		bb.respawn();
		
		dd1.initTransf(ScenarioCorregidor.scn_dd1());
		dd1.respawn();
		
		dd2.initTransf(ScenarioCorregidor.scn_dd2());
		dd2.respawn();
		
		/* disable ground targets */
		m_cannon1.disable();
		m_cannon2.disable();
		m_cannon3.disable();
		m_cannon4.disable();
		
		m_aacannon1.disable();
		m_aacannon2.disable();
		m_aacannon3.disable();
		m_aacannon4.disable();
		
		m_tank1.disable();
		m_tank2.disable();
		m_tank3.disable();
		m_tank4.disable();
		m_tank5.disable();
		m_tank6.disable();
		m_tank7.disable();
		m_tank8.disable();
		
		// Each barge is placed at its first waypoint, given its second waypoint and only then
		// respawned, so it starts with both in place.
		m_barge1.initTransf(ScenarioCorregidor.scn_barge1_wpt1());
		m_barge1.setWaypoint(ScenarioCorregidor.scn_barge1_wpt2());
		m_barge1.respawn();
		
		m_barge2.initTransf(ScenarioCorregidor.scn_barge2_wpt1());
		m_barge2.setWaypoint(ScenarioCorregidor.scn_barge2_wpt2());
		m_barge2.respawn();
		
		m_barge3.initTransf(ScenarioCorregidor.scn_barge3_wpt1());
		m_barge3.setWaypoint(ScenarioCorregidor.scn_barge3_wpt2());
		m_barge3.respawn();
		
		m_barge4.initTransf(ScenarioCorregidor.scn_barge4_wpt1());
		m_barge4.setWaypoint(ScenarioCorregidor.scn_barge4_wpt2());
		m_barge4.respawn();
		
		m_barge5.initTransf(ScenarioCorregidor.scn_barge5_wpt1());
		m_barge5.setWaypoint(ScenarioCorregidor.scn_barge5_wpt2());
		m_barge5.respawn();
		
		// Respawning here reverses the disable from loadScenario and puts the fighters back at
		// their start transforms.
		m_fighter1.initTransf(ScenarioCorregidor.scn_fighter1());
		m_fighter1.respawn();
		
		m_fighter2.initTransf(ScenarioCorregidor.scn_fighter2());
		m_fighter2.respawn();
		
		/* on barge destroyed */
		on_barge_destroyed = sl9;
		m_barge1.setOnDestroyListener(on_barge_destroyed);
		m_barge2.setOnDestroyListener(on_barge_destroyed);
		m_barge3.setOnDestroyListener(on_barge_destroyed);
		m_barge4.setOnDestroyListener(on_barge_destroyed);
		m_barge5.setOnDestroyListener(on_barge_destroyed);
		
		/* on barge landed */
		on_barge_landed = sl10;
		m_barge1.setOnTriggerListener(on_barge_landed);
		m_barge2.setOnTriggerListener(on_barge_landed);
		m_barge3.setOnTriggerListener(on_barge_landed);
		m_barge4.setOnTriggerListener(on_barge_landed);
		m_barge5.setOnTriggerListener(on_barge_landed);
		
		// As in loadMission1, the destroy listener is called once with null straight after
		// registration, so sl9 must handle a null argument.
		on_barge_destroyed.onDestroy(null);
		
		setShow_player(true);
		
		setCamera(getCamera_player());
		
		// The shared title effect is reset and restarted with the three-line objective update,
		// using the same centring as the first briefing.
		setEffect(getEffect_title());
		getEffect().trigger_reset();
		getEffect_title().start(true, 200f, "OBJECTIVE UPDATE",
				getWidth()/2 - getFw() * getText().getLength("OBJECTIVE UPDATE") / 2f,
				getHeight()/2 - getFh() * getText().getHeight() / 2f - getFh() * 60f,
				"Protect the",
				getWidth()/2 - getFw() * getText().getLength("Protect the") / 2f,
				getHeight()/2 - getFh() * getText().getHeight() / 2f,
				"Amphibious Forces",
				getWidth()/2 - getFw() * getText().getLength("Amphibious Forces") / 2f,
				getHeight()/2 - getFh() * getText().getHeight() / 2f + getFh() * 60f,
				false);
		
		// The HUD switches to gun mode and locks onto m_fighter1, the fighter checkAirTarget tests
		// first.
		getHud().setProgressBar(0);
		getHud().setModeGun();
		getHud().target(m_fighter1);
		
		/* on fighter destroyed */
		m_fighter1.setOnDestroyListener(sl11);
		m_fighter2.setOnDestroyListener(sl11);
		
		/* on fighter end */
		m_fighter1.setOnEndListener(sl12);
		m_fighter2.setOnEndListener(sl12);
	}
	
	@Override
	public boolean checkCollision(float x, float y, float z)
	{
		/* ship hulls */
		if (WOSUtils.pointSphereIntersection(x, y, z, bb.getX(), bb.getY(), bb.getZ(), 4f))
			if (bb.getAabb().pointIntersection(x, y, z))
				return true;
		
		if (WOSUtils.pointSphereIntersection(x, y, z, dd1.getX(), dd1.getY(), dd1.getZ(), 4f))
			if (dd1.getAabb().pointIntersection(x, y, z))
				return true;
		
		if (WOSUtils.pointSphereIntersection(x, y, z, dd2.getX(), dd2.getY(), dd2.getZ(), 4f))
			if (dd2.getAabb().pointIntersection(x, y, z))
				return true;
		
		return false;
	}
	
	@Override
	public float checkAirTarget(float damage)
	{
		// m_fighter1 is checked before m_fighter2, so if both report a hit, only m_fighter1 takes
		// the damage and its distance is returned. A disabled fighter is skipped, and -1f means no
		// fighter was hit.
		if (m_fighter1.isEnable())
			if (m_fighter1.hasHit(getPlayer()))
			{
				m_fighter1.hit(damage, true);
				return m_fighter1.getDistance();
			}
		
		if (m_fighter2.isEnable())
			if (m_fighter2.hasHit(getPlayer()))
			{
				m_fighter2.hit(damage, true);
				return m_fighter2.getDistance();
			}
		
		return -1f;
	}
	
	@Override
	public boolean checkBombTarget(Bomb bomb)
	{
		// Units are tested in a fixed order (AA cannons, cannons, then tanks), and the first
		// enabled unit whose sphere contains the bomb position takes 200000f damage. One bomb hits
		// at most one unit, and false means none was reached.
		if (m_aacannon1.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_aacannon1.getX(), m_aacannon1.getY(), m_aacannon1.getZ(), m_aacannon1.getRadius()))
			{
				m_aacannon1.hit(200000f, true);
				return true;
			}
		
		if (m_aacannon2.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_aacannon2.getX(), m_aacannon2.getY(), m_aacannon2.getZ(), m_aacannon2.getRadius()))
			{
				m_aacannon2.hit(200000f, true);
				return true;
			}
		
		if (m_aacannon3.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_aacannon3.getX(), m_aacannon3.getY(), m_aacannon3.getZ(), m_aacannon3.getRadius()))
			{
				m_aacannon3.hit(200000f, true);
				return true;
			}
		
		if (m_aacannon4.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_aacannon4.getX(), m_aacannon4.getY(), m_aacannon4.getZ(), m_aacannon4.getRadius()))
			{
				m_aacannon4.hit(200000f, true);
				return true;
			}
		
		if (m_cannon1.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_cannon1.getX(), m_cannon1.getY(), m_cannon1.getZ(), m_cannon1.getRadius()))
			{
				m_cannon1.hit(200000f, true);
				return true;
			}
		
		if (m_cannon2.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_cannon2.getX(), m_cannon2.getY(), m_cannon2.getZ(), m_cannon2.getRadius()))
			{
				m_cannon2.hit(200000f, true);
				return true;
			}
		
		if (m_cannon3.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_cannon3.getX(), m_cannon3.getY(), m_cannon3.getZ(), m_cannon3.getRadius()))
			{
				m_cannon3.hit(200000f, true);
				return true;
			}
		
		if (m_cannon4.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_cannon4.getX(), m_cannon4.getY(), m_cannon4.getZ(), m_cannon4.getRadius()))
			{
				m_cannon4.hit(200000f, true);
				return true;
			}
		
		if (m_tank1.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank1.getX(), m_tank1.getY(), m_tank1.getZ(), m_tank1.getRadius()))
			{
				m_tank1.hit(200000f, true);
				return true;
			}
		
		if (m_tank2.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank2.getX(), m_tank2.getY(), m_tank2.getZ(), m_tank2.getRadius()))
			{
				m_tank2.hit(200000f, true);
				return true;
			}
		
		if (m_tank3.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank3.getX(), m_tank3.getY(), m_tank3.getZ(), m_tank3.getRadius()))
			{
				m_tank3.hit(200000f, true);
				return true;
			}
		
		if (m_tank4.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank4.getX(), m_tank4.getY(), m_tank4.getZ(), m_tank4.getRadius()))
			{
				m_tank4.hit(200000f, true);
				return true;
			}
		
		if (m_tank5.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank5.getX(), m_tank5.getY(), m_tank5.getZ(), m_tank5.getRadius()))
			{
				m_tank5.hit(200000f, true);
				return true;
			}
		
		if (m_tank6.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank6.getX(), m_tank6.getY(), m_tank6.getZ(), m_tank6.getRadius()))
			{
				m_tank6.hit(200000f, true);
				return true;
			}
		
		if (m_tank7.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank7.getX(), m_tank7.getY(), m_tank7.getZ(), m_tank7.getRadius()))
			{
				m_tank7.hit(200000f, true);
				return true;
			}
		
		if (m_tank8.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), m_tank8.getX(), m_tank8.getY(), m_tank8.getZ(), m_tank8.getRadius()))
			{
				m_tank8.hit(200000f, true);
				return true;
			}
		
		return false;
	}
	
	@Override
	public float findHeight(float x, float z)
	{
		// Terrain height comes only from the height map loaded in loadObjects; ships and ground
		// units are not taken into account.
		return heightmap.findHeight(x, z);
	}
	
	@Override
	public void drawGround(GLAdapter gl)
	{
		// With depth writes off, gm and gw are drawn without writing to the depth buffer, so they
		// cannot depth-reject the ground pieces drawn after them. Depth writing is turned back on
		// before those pieces, and fog covers the whole ground pass.
		gl.glDepthMask(false);
		gl.enableFog();
		
		gl.draw(gm_texture, gm);
		gl.draw(gm_texture, gw);
		
		gl.glDepthMask(true);
		
		gl.draw(g00_texture, g00);
		gl.draw(g10_texture, g10);
		gl.draw(g20_texture, g20);
		gl.draw(g30_texture, g30);
		gl.draw(g01_texture, g01);
		gl.draw(g11_texture, g11);
		gl.draw(g21_texture, g21);
		gl.draw(g31_texture, g31);
		
		gl.disableFog();
	}
	
	@Override
	public void drawObjects(GLAdapter gl, float elapsed, CameraBasic camera)
	{
		// The aircraft are drawn in full, but the ships and ground units only have their AA guns
		// drawn here; their bodies are drawn in drawScenery.
		wing1.draw(gl, elapsed, camera);
		m_fighter1.draw(gl, elapsed, camera);
		m_fighter2.draw(gl, elapsed, camera);
		bb.drawAAGuns(gl, elapsed, camera);
		dd1.drawAAGuns(gl, elapsed, camera);
		dd2.drawAAGuns(gl, elapsed, camera);
		
		m_pillbox1.drawAAGuns(gl, elapsed, camera);
		pillbox2.drawAAGuns(gl, elapsed, camera);
		pillbox3.drawAAGuns(gl, elapsed, camera);
		
		m_tank1.drawAAGuns(gl, elapsed, camera);
		m_tank2.drawAAGuns(gl, elapsed, camera);
		m_tank3.drawAAGuns(gl, elapsed, camera);
		m_tank4.drawAAGuns(gl, elapsed, camera);
		m_tank5.drawAAGuns(gl, elapsed, camera);
		m_tank6.drawAAGuns(gl, elapsed, camera);
		m_tank7.drawAAGuns(gl, elapsed, camera);
		m_tank8.drawAAGuns(gl, elapsed, camera);
		
		m_cannon1.drawAAGuns(gl, elapsed, camera);
		m_cannon2.drawAAGuns(gl, elapsed, camera);
		m_cannon3.drawAAGuns(gl, elapsed, camera);
		m_cannon4.drawAAGuns(gl, elapsed, camera);
		
		m_aacannon1.drawAAGuns(gl, elapsed, camera);
		m_aacannon2.drawAAGuns(gl, elapsed, camera);
		m_aacannon3.drawAAGuns(gl, elapsed, camera);
		m_aacannon4.drawAAGuns(gl, elapsed, camera);
	}
	
	@Override
	public void drawScenery(GLAdapter gl, float elapsed, CameraBasic camera)
	{
		// The bodies of all ships, barges and ground units are drawn in the same order they are
		// culled in computeSceneriesVisibilites.
		bb.draw(gl, elapsed, camera);
		dd1.draw(gl, elapsed, camera);
		dd2.draw(gl, elapsed, camera);
		
		m_barge1.draw(gl, elapsed, camera);
		m_barge2.draw(gl, elapsed, camera);
		m_barge3.draw(gl, elapsed, camera);
		m_barge4.draw(gl, elapsed, camera);
		m_barge5.draw(gl, elapsed, camera);
		
		m_pillbox1.draw(gl, elapsed, camera);
		pillbox2.draw(gl, elapsed, camera);
		pillbox3.draw(gl, elapsed, camera);
		
		m_tank1.draw(gl, elapsed, camera);
		m_tank2.draw(gl, elapsed, camera);
		m_tank3.draw(gl, elapsed, camera);
		m_tank4.draw(gl, elapsed, camera);
		m_tank5.draw(gl, elapsed, camera);
		m_tank6.draw(gl, elapsed, camera);
		m_tank7.draw(gl, elapsed, camera);
		m_tank8.draw(gl, elapsed, camera);
		
		m_cannon1.draw(gl, elapsed, camera);
		m_cannon2.draw(gl, elapsed, camera);
		m_cannon3.draw(gl, elapsed, camera);
		m_cannon4.draw(gl, elapsed, camera);
		
		m_aacannon1.draw(gl, elapsed, camera);
		m_aacannon2.draw(gl, elapsed, camera);
		m_aacannon3.draw(gl, elapsed, camera);
		m_aacannon4.draw(gl, elapsed, camera);
	}

	public Aircraft getFighter1() {
		return m_fighter1;
	}

	/**
	 * The setters only replace the field. Since the per-frame methods read the fields directly, a
	 * new entity is moved and drawn at once, but listeners, HUD targets and animation slots bound
	 * earlier still refer to the old object.
	 */
	public void setFighter1(Aircraft m_fighter1) {
		this.m_fighter1 = m_fighter1;
	}

	public Aircraft getFighter2() {
		return m_fighter2;
	}

	public void setFighter2(Aircraft m_fighter2) {
		this.m_fighter2 = m_fighter2;
	}

	public VehicleAA getTank1() {
		return m_tank1;
	}

	public void setTank1(VehicleAA m_tank1) {
		this.m_tank1 = m_tank1;
	}

	public VehicleAA getTank2() {
		return m_tank2;
	}

	public void setTank2(VehicleAA m_tank2) {
		this.m_tank2 = m_tank2;
	}

	public VehicleAA getTank3() {
		return m_tank3;
	}

	public void setTank3(VehicleAA m_tank3) {
		this.m_tank3 = m_tank3;
	}

	public VehicleAA getTank4() {
		return m_tank4;
	}

	public void setTank4(VehicleAA m_tank4) {
		this.m_tank4 = m_tank4;
	}

	public VehicleAA getTank5() {
		return m_tank5;
	}

	public void setTank5(VehicleAA m_tank5) {
		this.m_tank5 = m_tank5;
	}

	public VehicleAA getTank7() {
		return m_tank7;
	}

	public void setTank7(VehicleAA m_tank7) {
		this.m_tank7 = m_tank7;
	}

	public VehicleAA getTank6() {
		return m_tank6;
	}

	public void setTank6(VehicleAA m_tank6) {
		this.m_tank6 = m_tank6;
	}

	public VehicleAA getTank8() {
		return m_tank8;
	}

	public void setTank8(VehicleAA m_tank8) {
		this.m_tank8 = m_tank8;
	}

	public VehicleAA getCannon1() {
		return m_cannon1;
	}

	public void setCannon1(VehicleAA m_cannon1) {
		this.m_cannon1 = m_cannon1;
	}

	public VehicleAA getCannon2() {
		return m_cannon2;
	}

	public void setCannon2(VehicleAA m_cannon2) {
		this.m_cannon2 = m_cannon2;
	}

	public VehicleAA getCannon3() {
		return m_cannon3;
	}

	public void setCannon3(VehicleAA m_cannon3) {
		this.m_cannon3 = m_cannon3;
	}

	public VehicleAA getCannon4() {
		return m_cannon4;
	}

	public void setCannon4(VehicleAA m_cannon4) {
		this.m_cannon4 = m_cannon4;
	}

	public VehicleAA getAacannon1() {
		return m_aacannon1;
	}

	public void setAacannon1(VehicleAA m_aacannon1) {
		this.m_aacannon1 = m_aacannon1;
	}

	public VehicleAA getAacannon2() {
		return m_aacannon2;
	}

	public void setAacannon2(VehicleAA m_aacannon2) {
		this.m_aacannon2 = m_aacannon2;
	}

	public VehicleAA getAacannon4() {
		return m_aacannon4;
	}

	public void setAacannon4(VehicleAA m_aacannon4) {
		this.m_aacannon4 = m_aacannon4;
	}

	public VehicleAA getAacannon3() {
		return m_aacannon3;
	}

	public void setAacannon3(VehicleAA m_aacannon3) {
		this.m_aacannon3 = m_aacannon3;
	}

	public SimpleShipBarge getBarge1() {
		return m_barge1;
	}

	public void setBarge1(SimpleShipBarge m_barge1) {
		this.m_barge1 = m_barge1;
	}

	public SimpleShipBarge getBarge2() {
		return m_barge2;
	}

	public void setBarge2(SimpleShipBarge m_barge2) {
		this.m_barge2 = m_barge2;
	}

	public SimpleShipBarge getBarge3() {
		return m_barge3;
	}

	public void setBarge3(SimpleShipBarge m_barge3) {
		this.m_barge3 = m_barge3;
	}

	public SimpleShipBarge getBarge4() {
		return m_barge4;
	}

	public void setBarge4(SimpleShipBarge m_barge4) {
		this.m_barge4 = m_barge4;
	}

	public SimpleShipBarge getBarge5() {
		return m_barge5;
	}

	public void setBarge5(SimpleShipBarge m_barge5) {
		this.m_barge5 = m_barge5;
	}

	/**
	 * The secondary animations have no other use inside this class, so these accessors are the
	 * only way to reach them.
	 */
	public Animation getAnim_intro2() {
		return m_anim_intro2;
	}

	public void setAnim_intro2(Animation m_anim_intro2) {
		this.m_anim_intro2 = m_anim_intro2;
	}

	public Animation getAnim_assault2() {
		return m_anim_assault2;
	}

	public void setAnim_assault2(Animation m_anim_assault2) {
		this.m_anim_assault2 = m_anim_assault2;
	}

	/**
	 * The scripts have getters but no setters, so the twelve created in the constructor stay in
	 * place for the life of the scene.
	 */
	public SceneCorregidor11 getSl1() {
		return sl1;
	}

	public SceneCorregidor12 getSl2() {
		return sl2;
	}

	public SceneCorregidor13 getSl3() {
		return sl3;
	}

	public SceneCorregidor14 getSl4() {
		return sl4;
	}

	public SceneCorregidor15 getSl5() {
		return sl5;
	}

	public SceneCorregidor16 getSl6() {
		return sl6;
	}

	public SceneCorregidor17 getSl7() {
		return sl7;
	}

	public SceneCorregidor18 getSl8() {
		return sl8;
	}

	public SceneCorregidor19 getSl9() {
		return sl9;
	}

	public SceneCorregidor110 getSl10() {
		return sl10;
	}

	public SceneCorregidor111 getSl11() {
		return sl11;
	}

	public SceneCorregidor112 getSl12() {
		return sl12;
	}

	@Override
	public void loadNextMission()
	{
		
	}
}
