/*
 * Builds and runs one air-combat mission. The GLAdapter callbacks load meshes, textures, sky,
 * boundaries and a height map, and loadScenario then uses them to create the player, ships,
 * aircraft and ground units, give them AI targets and destroy listeners, and start the intro. So
 * loadScenario must run after loadObjects and loadTextures. Per-frame work is split into movement,
 * visibility and drawing passes, each walking a fixed list of fields in a fixed order, while the
 * hit tests stop at the first match. The SceneTarawa1..7 listener objects, built in the
 * constructor with a reference to this scene, serve as the timer, destroy and title-effect
 * callbacks.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneTarawa1;
import com.telrafen.windsofsteeldemo.listeners.SceneTarawa2;
import com.telrafen.windsofsteeldemo.listeners.SceneTarawa3;
import com.telrafen.windsofsteeldemo.listeners.SceneTarawa4;
import com.telrafen.windsofsteeldemo.listeners.SceneTarawa5;
import com.telrafen.windsofsteeldemo.listeners.SceneTarawa6;
import com.telrafen.windsofsteeldemo.listeners.SceneTarawa7;

/**
 * Every unit lives in its own named field rather than a collection. Adding a unit means adding it
 * by hand to each place that should see it: construction, initTransf, respawn, listener wiring,
 * the movement, visibility and draw passes, and where relevant checkCollision, checkBombTarget,
 * checkAirTarget and the computeHud chain.
 */
public class SceneTarawa extends SceneMap {
	/**
	 * One mesh per unit kind is loaded once in loadObjects and handed to every unit of that kind,
	 * so all three fighters share jake_object and all eleven AA guns share aacannon_object.
	 */
	private Mesh wildcat_object;
    private Mesh jake_object;
    private Mesh bomber_object;
    private Mesh enterprise_object;
    private Mesh bb_object;
    private Mesh dd_object;
    private Mesh barge_object;
    private Mesh tank_object;
    private Mesh tank_burned_object;
    private Mesh cannon_object;
    private Mesh cannon_burned_object;
    private Mesh aacannon_object;
    private Mesh aacannon_burned_object;
    
	/**
	 * These eleven meshes are loaded in loadObjects and used only in drawGround, where each is
	 * drawn with the texture field of the same suffix declared below.
	 */
	private Mesh g00;
    private Mesh g10;
    private Mesh g20;
    private Mesh g01;
    private Mesh g11;
    private Mesh g21;
    private Mesh g02;
    private Mesh g12;
    private Mesh g22;
    private Mesh gw;
    private Mesh gm;
    
    /**
     * scenery_texture is passed to every tank, cannon and AA gun, and ship_texture to the carrier,
     * battleship, both destroyers and all three barges.
     */
    private Texture scenery_texture;
	private Texture ship_texture;
    private Texture wildcat_texture;
    private Texture jake_texture;
    private Texture bomber_texture;
    
    private Texture g00_texture;
    private Texture g10_texture;
    private Texture g20_texture;
    private Texture g01_texture;
    private Texture g11_texture;
    private Texture g21_texture;
    private Texture g02_texture;
    private Texture g12_texture;
    private Texture g22_texture;
    private Texture gw_texture;
    private Texture gm_texture;
	
	/**
	 * Only the carrier, bb1, dd1 and dd2 get an AABB and take part in checkCollision; the barges
	 * are reached only through checkBombTarget and the per-frame passes.
	 */
	private SimpleShipBarge barge1;
    private SimpleShipBarge barge2;
    private SimpleShipBarge barge3;
    private Destroyer dd1;
    private Destroyer dd2;
    private BattleShip bb1;
    private Carrier m_enterprise;
    
    /**
     * cannon1..5 and aacannon1..11 share the VehicleAA type but differ in mesh, in that only the
     * aacannon units are given the player as target, and in that only they get drawAAGuns in
     * drawObjects.
     */
    private Vehicle tank1;
    private Vehicle tank2;
    private Vehicle tank3;
    private Vehicle tank4;
    private Vehicle tank5;
    private VehicleAA cannon1;
    private VehicleAA cannon2;
    private VehicleAA cannon3;
    private VehicleAA cannon4;
    private VehicleAA cannon5;
    private VehicleAA aacannon1;
    private VehicleAA aacannon2;
    private VehicleAA aacannon3;
    private VehicleAA aacannon4;
    private VehicleAA aacannon5;
    private VehicleAA aacannon6;
    private VehicleAA aacannon7;
    private VehicleAA aacannon8;
    private VehicleAA aacannon9;
    private VehicleAA aacannon10;
    private VehicleAA aacannon11;
    /**
     * In loadScenario wing1 is given the player as target with AIFollow, the three fighters the
     * player with AIAirSuperiority, and the two bombers m_enterprise with AIDiveBomb.
     */
    private Aircraft wing1;
    private Aircraft fighter1;
    private Aircraft fighter2;
    private Aircraft fighter3;
    private Aircraft bomber1;
    private Aircraft bomber2;
    
    /**
     * Both animations are built in the constructor with the same arguments but only get their
     * files, camera and renderables in loadScenario.
     */
    private Animation anim_intro1;
    private Animation m_anim_intro2;
    private HeightMap heightmap;
    
    /**
     * Counts respawnAircraft calls since the bombers were last reconsidered; it starts at 0 and is
     * reset to 0 on the call that takes it past 8.
     */
    private int respawn_count;
    private SceneTarawa1 sl1;
    private SceneTarawa2 sl2;
    private SceneTarawa3 sl3;
    private SceneTarawa4 sl4;
    private SceneTarawa5 sl5;
    private SceneTarawa7 sl7;
    private SceneTarawa6 sl6;
    /**
     * These four fields only alias sl1..sl4 and stay null until loadScenario assigns them, so
     * loadMission1 and respawnAircraft must not run before loadScenario.
     */
    private OnDestroyListener on_tank_destroyed;
    private OnDestroyListener on_target_destroyed;
    private OnDestroyListener on_enterprise_destroyed;
    private OnTriggerListener on_aircraft_respawn;
    
	/**
	 * Creates the listener objects and animation holders only; no mesh, texture or unit exists
	 * until the load callbacks and loadScenario run.
	 */
	public SceneTarawa(App app, TouchDispatcher touch, Orientation orien,
			SoundServer sound, int level) {
		super();
		
		this.initSceneMap(app, touch, orien, sound, true, false, level, false);
		
		this.anim_intro1 = new Animation(60f, -30f);
		this.m_anim_intro2 = new Animation(60f, -30f);
		this.heightmap = new HeightMap();
		
		// Each listener is built exactly once here and reused; loadScenario and loadIntro only
		// hand out these same instances, so state kept inside a listener is shared by every unit
		// it is attached to.
		this.sl1 = new SceneTarawa1(this);
		this.sl2 = new SceneTarawa2(this);
		this.sl3 = new SceneTarawa3(this);
		this.sl4 = new SceneTarawa4(this);
		this.sl5 = new SceneTarawa5(this);
		this.sl6 = new SceneTarawa6(this);
		this.sl7 = new SceneTarawa7(this);
	}
	
	@Override
	public void loadBgColor() {
		this.setColors(95f, 125f, 163f, 95f, 125f, 163f, 200f, 250f);
	}

	@Override
	public void loadObjects(GLAdapter adapter) {
		// Unit meshes pass true as the second argument, while the burned variants and the ground
		// meshes pass false.
		this.wildcat_object = adapter.loadMesh("g/wildcat.me", true);
	    this.jake_object = adapter.loadMesh("g/jake.me", true);
	    this.bomber_object = adapter.loadMesh("g/val.me", true);
	    this.enterprise_object = adapter.loadMesh("g/yorktown.me", true);
	    this.bb_object = adapter.loadMesh("g/battleship_us.me", true);
	    this.dd_object = adapter.loadMesh("g/destroyer_us.me", true);
	    this.barge_object = adapter.loadMesh("g/barge.me", true);
	    this.tank_object = adapter.loadMesh("g/tank.me", true);
	    this.tank_burned_object = adapter.loadMesh("g/tank_burned.me", false);
	    this.cannon_object = adapter.loadMesh("g/cannon.me", true);
	    this.cannon_burned_object = adapter.loadMesh("g/cannon_burned.me", false);
	    this.aacannon_object = adapter.loadMesh("g/aacannon.me", true);
	    this.aacannon_burned_object = adapter.loadMesh("g/aacannon_burned.me", false);
	    
		this.g00 = adapter.loadMesh("g/tarawa00.me", false);
		this.g10 = adapter.loadMesh("g/tarawa10.me", false);
		this.g20 = adapter.loadMesh("g/tarawa20.me", false);
		this.g01 = adapter.loadMesh("g/tarawa01.me", false);
		this.g11 = adapter.loadMesh("g/tarawa11.me", false); 
		this.g21 = adapter.loadMesh("g/tarawa21.me", false);
		this.g02 = adapter.loadMesh("g/tarawa02.me", false);
		this.g12 = adapter.loadMesh("g/tarawa12.me", false);   
		this.g22 = adapter.loadMesh("g/tarawa22.me", false);
		this.gw = adapter.loadMesh("g/tarawaw.me", false);
		this.gm = adapter.loadMesh("g/tarawam.me", false);
	    
	    // Load height map
		this.heightmap.load("g/tarawa_hgm", 32, 88);
	}

	@Override
	public void loadTextures(GLAdapter adapter) {
	    // Every texture is stored in its own field; loadScenario reads wildcat, jake, bomber,
	    // scenery and ship textures, and drawGround reads the eleven ground textures.
	    this.g00_texture = adapter.loadTexture("g/tarawa00");
	    this.g10_texture = adapter.loadTexture("g/tarawa10");
	    this.g20_texture = adapter.loadTexture("g/tarawa20");
	    this.g01_texture = adapter.loadTexture("g/tarawa01");
	    this.g11_texture = adapter.loadTexture("g/tarawa11");
	    this.g21_texture = adapter.loadTexture("g/tarawa21");
	    this.g02_texture = adapter.loadTexture("g/tarawa02");
	    this.g12_texture = adapter.loadTexture("g/tarawa12");
	    this.g22_texture = adapter.loadTexture("g/tarawa22");
	    this.gw_texture = adapter.loadTexture("g/tarawaw");
	    this.gm_texture = adapter.loadTexture("g/tarawam");
	    this.wildcat_texture = adapter.loadTexture("g/wildcat");
	    this.jake_texture = adapter.loadTexture("g/jake");
	    this.bomber_texture = adapter.loadTexture("g/val");
	    this.scenery_texture = adapter.loadTexture("g/corregidor_scenery");
		this.ship_texture = adapter.loadTexture("g/yorktown");
	}
	
	@Override
	public void loadSky(GLAdapter adapter) {
		// Three sky textures are handed to the base class through its setters rather than kept in
		// fields of this class.
		this.setSkylat1_texture(adapter.loadTexture("g/sky2lat1"));
		this.setSkylat2_texture(adapter.loadTexture("g/sky2lat2"));
		this.setSkytop_texture(adapter.loadTexture("g/sky2top"));
	}

	@Override
	public void loadNextMission() {
		
	}

	@Override
	public void restart() {
		// Restart is left entirely to the App, which receives the fixed mission argument 9; no
		// state of this scene is reset here.
		this.getApp().loadMission(9);
	}
	
	@Override
	public void skip() {
		// wing1 is the only renderable given to both intro animations, so its transform is put
		// back to the scenario start before loadMission1 switches to the player camera.
		this.wing1.initTransf(ScenarioTarawa.scn_wing1());
		this.loadMission1();
	}

	@Override
	public void loadBoundaries(AABB aabb) {
		// The boundary box comes from a data file and is filled into the AABB the caller supplies.
		aabb.load("g/tarawa_aabb");
	}

	/**
	 * Picks the HUD target from a fixed priority list: bomber1, bomber2, cannon1..5, then
	 * aacannon1..11, taking the first that is enabled and not finished. Bombers count as finished
	 * when isDestroyed is true, ground guns when isBurning is true. Tanks, barges and fighters are
	 * not in the chain, so they never hold back victory. For example, with both bombers destroyed
	 * and cannon1 burning, an enabled cannon2 becomes the target.
	 */
	public void computeHud() {
		if (this.bomber1.isEnable() && !this.bomber1.isDestroyed())
			this.getHud().target(this.bomber1);
		else if (this.bomber2.isEnable() && !this.bomber2.isDestroyed())
			this.getHud().target(this.bomber2);
		else if (this.cannon1.isEnable() && !this.cannon1.isBurning())
			this.getHud().target(this.cannon1);
		else if (this.cannon2.isEnable() && !this.cannon2.isBurning())
			this.getHud().target(this.cannon2);
		else if (this.cannon3.isEnable() && !this.cannon3.isBurning())
			this.getHud().target(this.cannon3);
		else if (this.cannon4.isEnable() && !this.cannon4.isBurning())
			this.getHud().target(this.cannon4);
		else if (this.cannon5.isEnable() && !this.cannon5.isBurning())
			this.getHud().target(this.cannon5);
		else if (this.aacannon1.isEnable() && !this.aacannon1.isBurning())
			this.getHud().target(this.aacannon1);
		else if (this.aacannon2.isEnable() && !this.aacannon2.isBurning())
			this.getHud().target(this.aacannon2);
		else if (this.aacannon3.isEnable() && !this.aacannon3.isBurning())
			this.getHud().target(this.aacannon3);
		else if (this.aacannon4.isEnable() && !this.aacannon4.isBurning())
			this.getHud().target(this.aacannon4);
		else if (this.aacannon5.isEnable() && !this.aacannon5.isBurning())
			this.getHud().target(this.aacannon5);
		else if (this.aacannon6.isEnable() && !this.aacannon6.isBurning())
			this.getHud().target(this.aacannon6);
		else if (this.aacannon7.isEnable() && !this.aacannon7.isBurning())
			this.getHud().target(this.aacannon7);
		else if (this.aacannon8.isEnable() && !this.aacannon8.isBurning())
			this.getHud().target(this.aacannon8);
		else if (this.aacannon9.isEnable() && !this.aacannon9.isBurning())
			this.getHud().target(this.aacannon9);
		else if (this.aacannon10.isEnable() && !this.aacannon10.isBurning())
			this.getHud().target(this.aacannon10);
		else if (this.aacannon11.isEnable() && !this.aacannon11.isBurning())
			this.getHud().target(this.aacannon11);
		else {
			// The target is cleared before loadVictory so the HUD no longer points at a finished
			// unit once the victory step runs.
			this.getHud().target(null);
			this.loadVictory();
		}	
	}
	
	/**
	 * Runs on each respawn-timer tick passed through on_aircraft_respawn. It restores at most one
	 * fighter per call and the bombers only on every ninth call, and it always rearms the timer.
	 */
	public void respawnAircraft() {
	    // Pre-increment means calls one to eight raise the count to 1..8 and skip this block, and
	    // the ninth call makes it 9, enters, and resets it to 0, so the bombers are looked at once
	    // every nine calls.
	    if (++this.respawn_count > 8) {    
	        // Only a bomber that is currently disabled is moved back to its start transform and
	        // respawned; an enabled bomber keeps its position.
	        if (!this.bomber1.isEnable()) {
	            this.bomber1.initTransf(ScenarioTarawa.scn_bomber1());
	            this.bomber1.respawn();
	        }
	 
	        if (!this.bomber2.isEnable()) {
	            this.bomber2.initTransf(ScenarioTarawa.scn_bomber2());
	            this.bomber2.respawn();
	        }
	        
	        // bomber1 becomes the HUD target here whether or not it was just respawned, overriding
	        // whatever computeHud chose last.
	        this.getHud().target(this.bomber1);
	        this.respawn_count = 0;
	    }
	    
	    // The else-if chain restores only the first disabled fighter in order 1, 2, 3, so with all
	    // three down it takes three calls to bring them all back.
	    if (!this.fighter1.isEnable()) {
	        this.fighter1.initTransf(ScenarioTarawa.scn_fighter1());
	        this.fighter1.respawn();
	    } else if (!this.fighter2.isEnable()) {
	        this.fighter2.initTransf(ScenarioTarawa.scn_fighter2());
	        this.fighter2.respawn();
	    } else if (!this.fighter3.isEnable()) {
	        this.fighter3.initTransf(ScenarioTarawa.scn_fighter3());
	        this.fighter3.respawn();
	    }
	    
	    // The timer is restarted with the same listener every call, using 30000.0 here against the
	    // 10000.0 first delay set in loadMission1.
	    this.getTimer().start(30000.0, this.on_aircraft_respawn);
	}

	@Override
	public void loadScenario() {
		// Create player first
		this.getPlayer().init(this.wildcat_object, this.wildcat_texture, 0.05f, 1.0f, true);  
	    // The player is set up before anything else because the wingman, fighters and AA guns take
	    // getPlayer() as their target further down.
	    this.getPlayer().initTransf(ScenarioTarawa.scn_player());
	    
	    // Create carrier
		this.m_enterprise = new Carrier(this,
	            this.enterprise_object, this.ship_texture, this.getBullets_object(),
	            this.getSmoke_small(), this.getFire_texture(), 7.0f, 0.05f);
	    // The carrier is created before the bombers, which need it as their target, and its box is
	    // loaded from its own file for checkCollision.
	    this.m_enterprise.loadAABB("g/yorktown_aabb");
	    this.m_enterprise.initTransf(ScenarioTarawa.scn_enterprise());
	    this.m_enterprise.respawn();
	    
	    // Create AI wingman
	    this.wing1 = new Aircraft(this, 
	            this.wildcat_object, this.wildcat_texture, this.getBullet_object(),
	            this.getImpact(), this.getImpact_small(),
	            this.getSmoke(), this.getSmoke_small(), 
	            this.getFire_texture(), 0.05f, 1.5f);
	    this.wing1.initTransf(ScenarioTarawa.scn_wing1());
	    // Each aircraft follows the same order: construct, initTransf, loadAIDefault, target, then
	    // respawn, so the unit is placed and armed with AI before it becomes active.
	    this.wing1.loadAIDefault(new AIFollow());
	    this.wing1.target(this.getPlayer());
	    this.wing1.respawn();
	    
	    // Create enemy aircrafts
	    this.fighter1 = new Aircraft(this, this.jake_object, this.jake_texture,
	            this.getBullet_object(), this.getImpact(), this.getImpact_small(),
	            this.getSmoke(), this.getSmoke_small(), 
	            this.getFire_texture(), 0.05f, 1.5f);
	    this.fighter2 = new Aircraft(this, this.jake_object, this.jake_texture,
	            this.getBullet_object(), this.getImpact(), this.getImpact_small(),
	            this.getSmoke(), this.getSmoke_small(), 
	            this.getFire_texture(), 0.05f, 1.5f);
	    this.fighter3 = new Aircraft(this, this.jake_object, this.jake_texture,
	            this.getBullet_object(), this.getImpact(), this.getImpact_small(),
	            this.getSmoke(), this.getSmoke_small(), 
	            this.getFire_texture(), 0.05f, 1.5f);
	    this.bomber1 = new Aircraft(this, this.bomber_object, this.bomber_texture,
	            this.getBullet_object(), this.getImpact(), this.getImpact_small(),
	            this.getSmoke(), this.getSmoke_small(), 
	            this.getFire_texture(), 0.05f, 1.5f);
	    this.bomber2 = new Aircraft(this, this.bomber_object, this.bomber_texture,
	            this.getBullet_object(), this.getImpact(), this.getImpact_small(),
	            this.getSmoke(), this.getSmoke_small(), 
	            this.getFire_texture(), 0.05f, 1.5f);
	    
	    // The fighters and bombers keep that order but in batches: all are built first, then all
	    // placed, given AI, given targets and finally respawned.
	    this.fighter1.initTransf(ScenarioTarawa.scn_fighter1());
	    this.fighter2.initTransf(ScenarioTarawa.scn_fighter2());
	    this.fighter3.initTransf(ScenarioTarawa.scn_fighter3());
	    this.bomber1.initTransf(ScenarioTarawa.scn_bomber1());
	    this.bomber2.initTransf(ScenarioTarawa.scn_bomber2());
	    
	    this.fighter1.loadAIDefault(new AIAirSuperiority());
	    this.fighter2.loadAIDefault(new AIAirSuperiority());
	    this.fighter3.loadAIDefault(new AIAirSuperiority());
	    this.bomber1.loadAIDefault(new AIDiveBomb());
	    this.bomber2.loadAIDefault(new AIDiveBomb());
	    
	    this.fighter1.target(this.getPlayer());
	    this.fighter2.target(this.getPlayer());
	    this.fighter3.target(this.getPlayer());
	    this.bomber1.target(this.m_enterprise);
	    this.bomber2.target(this.m_enterprise);
	    
	    this.fighter1.respawn();
	    this.fighter2.respawn();
	    this.fighter3.respawn();
	    this.bomber1.respawn();
	    this.bomber2.respawn();
	    
	    // Assigned here so that loadMission1 and respawnAircraft, which pass it to the timer, find
	    // sl1 in place.
	    this.on_aircraft_respawn = this.sl1;
	    
	    // Create ships
	    this.bb1 = new BattleShip(this,
	            this.bb_object, this.ship_texture, this.getBullets_object(),
	            this.getShell_object(), this.getWhite_smoke(), this.getSmoke_small(), 
	            this.getFire_texture(), 4.0f, 0.05f);
	    // Each warship gets a box from a per-class file, and both destroyers read the same file;
	    // checkCollision tests these boxes.
	    this.bb1.loadAABB("g/battleship_aabb");
	    this.bb1.initTransf(ScenarioTarawa.scn_bb1());
	    this.bb1.respawn();
	    
	    this.dd1 = new Destroyer(this,
	            this.dd_object, this.ship_texture, this.getBullets_object(),  
	            this.getSmoke_small(), this.getFire_texture(), 2.0f, 0.05f);
	    this.dd1.loadAABB("g/destroyer_aabb");
	    this.dd1.initTransf(ScenarioTarawa.scn_dd1());
	    this.dd1.respawn();
	    
	    this.dd2 = new Destroyer(this,
	            this.dd_object, this.ship_texture, this.getBullets_object(), this.getSmoke_small(),
	            this.getFire_texture(), 2.0f, 0.05f);
	    this.dd2.loadAABB("g/destroyer_aabb");
	    this.dd2.initTransf(ScenarioTarawa.scn_dd2());
	    this.dd2.respawn();
	    
	    // Barges take only a mesh, the ship texture and a scale-like float, with no weapons or
	    // box, and are destroyed only by bombs via checkBombTarget.
	    this.barge1 = new SimpleShipBarge(this,
	            this.barge_object, this.ship_texture, 1.0f);
	    this.barge1.initTransf(ScenarioTarawa.scn_barge1());
	    this.barge1.respawn();
	    
	    this.barge2 = new SimpleShipBarge(this,
	            this.barge_object, this.ship_texture, 1.0f);
	    this.barge2.initTransf(ScenarioTarawa.scn_barge2());
	    this.barge2.respawn();
	    
	    this.barge3 = new SimpleShipBarge(this,
	            this.barge_object, this.ship_texture, 1.0f);
	    this.barge3.initTransf(ScenarioTarawa.scn_barge3());
	    this.barge3.respawn();
	    
	    // Create tanks
	    this.tank1 = new Vehicle(this, this.tank_object, this.tank_burned_object,
	            this.scenery_texture, this.getShell_object(), this.getFire_texture());
	    this.tank2 = new Vehicle(this, this.tank_object, this.tank_burned_object,
	            this.scenery_texture, this.getShell_object(), this.getFire_texture());
	    this.tank3 = new Vehicle(this, this.tank_object, this.tank_burned_object,
	            this.scenery_texture, this.getShell_object(), this.getFire_texture());
	    this.tank4 = new Vehicle(this, this.tank_object, this.tank_burned_object,
	            this.scenery_texture, this.getShell_object(), this.getFire_texture());
	    this.tank5 = new Vehicle(this, this.tank_object, this.tank_burned_object,
	            this.scenery_texture, this.getShell_object(), this.getFire_texture());
	    
	    // Create cannons
	    this.cannon1 = new VehicleAA(this, this.cannon_object, this.cannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.cannon2 = new VehicleAA(this, this.cannon_object, this.cannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.cannon3 = new VehicleAA(this, this.cannon_object, this.cannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.cannon4 = new VehicleAA(this, this.cannon_object, this.cannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.cannon5 = new VehicleAA(this, this.cannon_object, this.cannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    
	    // Create AA guns
	    this.aacannon1 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon2 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon3 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon4 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon5 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon6 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon7 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon8 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon9 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon10 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    this.aacannon11 = new VehicleAA(this, this.aacannon_object, this.aacannon_burned_object,
	            this.scenery_texture, this.getBullets_object(), this.getFire_texture());
	    
	    // All ground units are placed first and then respawned in a second pass, keeping
	    // initTransf before respawn for each unit.
	    this.tank1.initTransf(ScenarioTarawa.scn_tank1());
	    this.tank2.initTransf(ScenarioTarawa.scn_tank2());
	    this.tank3.initTransf(ScenarioTarawa.scn_tank3());
	    this.tank4.initTransf(ScenarioTarawa.scn_tank4());
	    this.tank5.initTransf(ScenarioTarawa.scn_tank5());
	    this.cannon1.initTransf(ScenarioTarawa.scn_cannon1());
	    this.cannon2.initTransf(ScenarioTarawa.scn_cannon2());
	    this.cannon3.initTransf(ScenarioTarawa.scn_cannon3());
	    this.cannon4.initTransf(ScenarioTarawa.scn_cannon4());
	    this.cannon5.initTransf(ScenarioTarawa.scn_cannon5());
	    this.aacannon1.initTransf(ScenarioTarawa.scn_aacannon1());
	    this.aacannon2.initTransf(ScenarioTarawa.scn_aacannon2());
	    this.aacannon3.initTransf(ScenarioTarawa.scn_aacannon3());
	    this.aacannon4.initTransf(ScenarioTarawa.scn_aacannon4());
	    this.aacannon5.initTransf(ScenarioTarawa.scn_aacannon5());
	    this.aacannon6.initTransf(ScenarioTarawa.scn_aacannon6());
	    this.aacannon7.initTransf(ScenarioTarawa.scn_aacannon7());
	    this.aacannon8.initTransf(ScenarioTarawa.scn_aacannon8());
	    this.aacannon9.initTransf(ScenarioTarawa.scn_aacannon9());
	    this.aacannon10.initTransf(ScenarioTarawa.scn_aacannon10());
	    this.aacannon11.initTransf(ScenarioTarawa.scn_aacannon11());
	    
	    this.tank1.respawn();
	    this.tank2.respawn();
	    this.tank3.respawn();
	    this.tank4.respawn();
	    this.tank5.respawn();
	    this.cannon1.respawn();
	    this.cannon2.respawn();
	    this.cannon3.respawn();
	    this.cannon4.respawn();
	    this.cannon5.respawn();
	    this.aacannon1.respawn();
	    this.aacannon2.respawn();
	    this.aacannon3.respawn();
	    this.aacannon4.respawn();
	    this.aacannon5.respawn();
	    this.aacannon6.respawn();
	    this.aacannon7.respawn();
	    this.aacannon8.respawn();
	    this.aacannon9.respawn();
	    this.aacannon10.respawn();
	    this.aacannon11.respawn();
	    
	    // Only the eleven AA guns get the player as target; cannon1..5 get none here even though
	    // they share the VehicleAA type.
	    this.aacannon1.target(this.getPlayer());
	    this.aacannon2.target(this.getPlayer());
	    this.aacannon3.target(this.getPlayer());
	    this.aacannon4.target(this.getPlayer());
	    this.aacannon5.target(this.getPlayer());
	    this.aacannon6.target(this.getPlayer());
	    this.aacannon7.target(this.getPlayer());
	    this.aacannon8.target(this.getPlayer());
	    this.aacannon9.target(this.getPlayer());
	    this.aacannon10.target(this.getPlayer());
	    this.aacannon11.target(this.getPlayer());
	    
	    // Tanks and barges share one listener. Because none of them is in the computeHud chain,
	    // their loss does not decide victory there.
	    this.on_tank_destroyed = this.sl2;
	    this.tank1.setOnDestroyListener(this.on_tank_destroyed);
	    this.tank2.setOnDestroyListener(this.on_tank_destroyed);
	    this.tank3.setOnDestroyListener(this.on_tank_destroyed);
	    this.tank4.setOnDestroyListener(this.on_tank_destroyed);
	    this.tank5.setOnDestroyListener(this.on_tank_destroyed);
	    this.barge1.setOnDestroyListener(this.on_tank_destroyed);
	    this.barge2.setOnDestroyListener(this.on_tank_destroyed);
	    this.barge3.setOnDestroyListener(this.on_tank_destroyed);
	    
	    // This listener is shared by exactly the units that appear in the computeHud chain: both
	    // bombers, the five cannons and the eleven AA guns.
	    this.on_target_destroyed = this.sl3;
	    this.cannon1.setOnDestroyListener(this.on_target_destroyed);
	    this.cannon2.setOnDestroyListener(this.on_target_destroyed);
	    this.cannon3.setOnDestroyListener(this.on_target_destroyed);
	    this.cannon4.setOnDestroyListener(this.on_target_destroyed);
	    this.cannon5.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon1.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon2.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon3.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon4.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon5.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon6.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon7.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon8.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon9.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon10.setOnDestroyListener(this.on_target_destroyed);
	    this.aacannon11.setOnDestroyListener(this.on_target_destroyed);
	    this.bomber1.setOnDestroyListener(this.on_target_destroyed);
	    this.bomber2.setOnDestroyListener(this.on_target_destroyed);
	    
	    // The carrier alone gets sl4.
	    this.on_enterprise_destroyed = this.sl4;
	    this.m_enterprise.setOnDestroyListener(this.on_enterprise_destroyed);
	    
	    this.getHud().initMode(2);
	    this.anim_intro1.load("g/tarawa_anim_intro_anm");
	    this.anim_intro1.setCamera(this.getCamera_animated());
	    // Slots 0, 1 and 2 of the first intro animation all render wing1; the second intro
	    // animation only fills slot 0.
	    this.anim_intro1.setRenderable(0, this.wing1);
	    this.anim_intro1.setRenderable(1, this.wing1);
	    this.anim_intro1.setRenderable(2, this.wing1);
	    
	    this.m_anim_intro2.load("g/tarawa_anim_intro2_anm");
	    this.m_anim_intro2.setCamera(this.getCamera_animated());
	    this.m_anim_intro2.setRenderable(0, this.wing1);
	    
	    // computeHud runs once the listeners are attached so the HUD holds a target before the
	    // intro starts, and loadIntro comes last because it takes over the camera and effect.
	    this.computeHud();
	    this.loadIntro();
	}

	/**
	 * Switches to the animated camera with the player hidden and the HUD off, and starts the title
	 * effect with sl7 as its trigger listener.
	 */
	public void loadIntro() {
		this.setAnim(this.anim_intro1);
		this.setCamera(this.getCamera_animated());
		this.setShow_player(false);
		this.getHud().off();
		this.setEffect(this.getEffect_title());
		// Each line is centred by subtracting half its scaled width from half the screen width.
		// For example, with width 800, getFw() 1 and getLength 120, the x is 400 - 120/2 = 340.
		// The two lines sit 30 getFh() units above and below the vertical centre.
		this.getEffect_title().start(true, 200f, "TARAWA ATTOL",
				this.getWidth() / 2 - this.getFw() * this.getText().getLength("TARAWA ATTOL") / 2f,
				this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2f - this.getFh() * 30f,
				"November 20th 1943",
				this.getWidth() / 2 - this.getFw() * this.getText().getLength("November 20th 1943") / 2f,
				this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2f + this.getFh() * 30f,
				null, 0f, 0f, true);
		// setEffect must come first: getEffect() then returns the title effect, so the listener is
		// attached to it and not to whatever effect was set before.
		this.getEffect().setOnTriggerListener(this.sl7);
	}

	/**
	 * Ends the intro by restoring the player camera and model, hiding skip, showing the
	 * objectives, and starting the first respawn timer, the HUD alt mode and the engine sound.
	 */
	public void loadMission1() {
		this.setShow_skip(false);
		this.setShow_player(true);
		this.setCamera(this.getCamera_player());
		this.setEffect(this.getEffect_title());
		// The same title effect object was used by the intro, so its trigger state is reset before
		// it is started again for the objectives.
		this.getEffect().trigger_reset();
		// Three lines are spaced 60 getFh() units apart: one above centre, one at centre and one
		// below, each centred horizontally as in loadIntro.
		this.getEffect_title().start(true, 200f, "PRIMARY OBJECTIVE",
				this.getWidth() / 2 - this.getFw() * this.getText().getLength("PRIMARY OBJECTIVE") / 2f,
				this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2f - this.getFh() * 60f,
				"Protect USS Enterprise",
				this.getWidth() / 2 - this.getFw() * this.getText().getLength("Protect USS Enterprise") / 2f,
				this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2f,
				"Assist ground forces",
				this.getWidth() / 2 - this.getFw() * this.getText().getLength("Assist ground forces") / 2f,
				this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2f + this.getFh() * 60f,
				false);
		// The first respawn tick uses 10000.0, shorter than the 30000.0 that respawnAircraft sets
		// for every later tick.
		this.getTimer().start(10000.0, this.on_aircraft_respawn);
		this.getHud().setModeAlt();
		this.getSound_server().startEngine(0.5f);
	}

	/**
	 * Tests a point against the four boxed ships in the order carrier, bb1, dd1, dd2 and returns
	 * true on the first hit. For each ship the sphere test with radius 4.0 runs first, and only
	 * when it passes is the ship's AABB consulted. A point must therefore pass both tests to
	 * count.
	 */
	public boolean checkCollision(float x, float y, float z) {
		// Cheap bounding sphere test first, then the exact bounding box
		if (WOSUtils.pointSphereIntersection(x, y, z, this.m_enterprise.getX(), this.m_enterprise.getY(),
                this.m_enterprise.getZ(), 4.0f)) {
            if (this.m_enterprise.getAabb().pointIntersection(x, y, z))
                return true;
        }
        
	    // Check other ships bounding sphere
	    if (WOSUtils.pointSphereIntersection(x, y, z, this.bb1.getX(), this.bb1.getY(),
	            this.bb1.getZ(), 4.0f)) {
	        if (this.bb1.getAabb().pointIntersection(x, y, z))
	            return true;
	    }
	    if (WOSUtils.pointSphereIntersection(x, y, z, this.dd1.getX(), this.dd1.getY(),
	            this.dd1.getZ(), 4.0f)) {
	        if (this.dd1.getAabb().pointIntersection(x, y, z))
	            return true;
	    }
	    if (WOSUtils.pointSphereIntersection(x, y, z, this.dd2.getX(), this.dd2.getY(),
	            this.dd2.getZ(), 4.0f)) {
	        if (this.dd2.getAabb().pointIntersection(x, y, z))
	            return true;
	    }
	    
	    // Reached when no ship's sphere and box both contain the point; barges and ground units
	    // are not tested here.
	    return false;
	}
	
	/**
	 * Applies the player's damage to the first enabled enemy aircraft, in the order fighter1..3
	 * then bomber1..2, whose hasHit(getPlayer()) is true, and returns that aircraft's
	 * getDistance(). At most one aircraft is damaged per call, and wing1 is never tested.
	 */
	public float checkAirTarget(float damage) {
		if (this.fighter1.isEnable())
			if (this.fighter1.hasHit(this.getPlayer())) {
        		this.fighter1.hit(damage, true);
        		return this.fighter1.getDistance();
			}
		if (this.fighter2.isEnable())
			if (this.fighter2.hasHit(this.getPlayer())) {
        		this.fighter2.hit(damage, true);
        		return this.fighter2.getDistance();
			}
        if (this.fighter3.isEnable())
			if (this.fighter3.hasHit(this.getPlayer())) {
        		this.fighter3.hit(damage, true);
        		return this.fighter3.getDistance();
			}
        if (this.bomber1.isEnable())
        	if (this.bomber1.hasHit(this.getPlayer())) {
        		this.bomber1.hit(damage, true);
        		return this.bomber1.getDistance();
        	}
        if (this.bomber2.isEnable())
        	if (this.bomber2.hasHit(this.getPlayer())) {
        		this.bomber2.hit(damage, true);
        		return this.bomber2.getDistance();
        	}
        // -1.0f is the no-hit result, so callers must treat any negative value as a miss rather
        // than a distance.
        return -1.0f;
	}

	/**
	 * Tests the bomb position against enabled ground and barge units in the order cannon1..5,
	 * aacannon1..11, tank1..5, barge1..3. The first unit whose sphere contains it takes 200000f
	 * damage, and true is returned at once. If two units overlap the blast point only the earlier
	 * one in this order is hit. Ships and aircraft are never bomb targets here.
	 */
	public boolean checkBombTarget(Bomb bomb) {
	    if (this.cannon1.isEnable())
			if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.cannon1.getX(),
	            this.cannon1.getY(), this.cannon1.getZ(), this.cannon1.getRadius())) {
	            // Every bomb hit deals the same fixed 200000f, with no falloff by distance from
	            // the unit's centre.
	            this.cannon1.hit(200000f, true);
	            return true;
			}
	    if (this.cannon2.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.cannon2.getX(),
	            this.cannon2.getY(), this.cannon2.getZ(), this.cannon2.getRadius())) {
	            this.cannon2.hit(200000f, true);
	            return true;
	        }
	    if (this.cannon3.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.cannon3.getX(),
	                this.cannon3.getY(), this.cannon3.getZ(), this.cannon3.getRadius())) {
	                this.cannon3.hit(200000f, true);
	                return true;
	        }
	    if (this.cannon4.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.cannon4.getX(),
	                this.cannon4.getY(), this.cannon4.getZ(), this.cannon4.getRadius())) {
	                this.cannon4.hit(200000f, true);
	                return true;
	        }
	    if (this.cannon5.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.cannon5.getX(),
	                this.cannon5.getY(), this.cannon5.getZ(), this.cannon5.getRadius())) {
	                this.cannon5.hit(200000f, true);
	                return true;
	        }
	    
	    if (this.aacannon1.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon1.getX(),
	                this.aacannon1.getY(), this.aacannon1.getZ(), this.aacannon1.getRadius())) {
	                this.aacannon1.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon2.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon2.getX(),
	                this.aacannon2.getY(), this.aacannon2.getZ(), this.aacannon2.getRadius())) {
	                this.aacannon2.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon3.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon3.getX(),
	                this.aacannon3.getY(), this.aacannon3.getZ(), this.aacannon3.getRadius())) {
	                this.aacannon3.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon4.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon4.getX(),
	                this.aacannon4.getY(), this.aacannon4.getZ(), this.aacannon4.getRadius())) {
	                this.aacannon4.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon5.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon5.getX(),
	                this.aacannon5.getY(), this.aacannon5.getZ(), this.aacannon5.getRadius())) {
	                this.aacannon5.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon6.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon6.getX(),
	                this.aacannon6.getY(), this.aacannon6.getZ(), this.aacannon6.getRadius())) {
	                this.aacannon6.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon7.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon7.getX(),
	                this.aacannon7.getY(), this.aacannon7.getZ(), this.aacannon7.getRadius())) {
	                this.aacannon7.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon8.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon8.getX(),
	                this.aacannon8.getY(), this.aacannon8.getZ(), this.aacannon8.getRadius())) {
	                this.aacannon8.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon9.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon9.getX(),
	                this.aacannon9.getY(), this.aacannon9.getZ(), this.aacannon9.getRadius())) {
	                this.aacannon9.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon10.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon10.getX(),
	                this.aacannon10.getY(), this.aacannon10.getZ(), this.aacannon10.getRadius())) {
	                this.aacannon10.hit(200000f, true);
	                return true;
	        }
	    if (this.aacannon11.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.aacannon11.getX(),
	                this.aacannon11.getY(), this.aacannon11.getZ(), this.aacannon11.getRadius())) {
	                this.aacannon11.hit(200000f, true);
	                return true;
	        }
	    
	    // Tanks are tested with getM_radius() while cannons, AA guns and barges use getRadius(),
	    // so their hit spheres come from different getters.
	    if (this.tank1.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.tank1.getX(),
	                this.tank1.getY(), this.tank1.getZ(), this.tank1.getM_radius())) {
	                this.tank1.hit(200000f, true);
	                return true;
	        }
	    if (this.tank2.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.tank2.getX(),
	                this.tank2.getY(), this.tank2.getZ(), this.tank2.getM_radius())) {
	                this.tank2.hit(200000f, true);
	                return true;
	        }
	    if (this.tank3.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.tank3.getX(),
	                this.tank3.getY(), this.tank3.getZ(), this.tank3.getM_radius())) {
	                this.tank3.hit(200000f, true);
	                return true;
	        }
	    if (this.tank4.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.tank4.getX(),
	                this.tank4.getY(), this.tank4.getZ(), this.tank4.getM_radius())) {
	                this.tank4.hit(200000f, true);
	                return true;
	        }
	    if (this.tank5.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.tank5.getX(),
	                this.tank5.getY(), this.tank5.getZ(), this.tank5.getM_radius())) {
	                this.tank5.hit(200000f, true);
	                return true;
	        }
	    if (this.barge1.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.barge1.getX(),
	                this.barge1.getY(), this.barge1.getZ(), this.barge1.getRadius())) {
	                this.barge1.hit(200000f, true);
	                return true;
	        }
	    if (this.barge2.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.barge2.getX(),
	                this.barge2.getY(), this.barge2.getZ(), this.barge2.getRadius())) {
	                this.barge2.hit(200000f, true);
	                return true;
	        }
	    if (this.barge3.isEnable())
	        if (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), this.barge3.getX(),
	                this.barge3.getY(), this.barge3.getZ(), this.barge3.getRadius())) {
	                this.barge3.hit(200000f, true);
	                return true;
	        }
	    
	    // No enabled unit contained the bomb position, so nothing was damaged.
	    return false;
	}
	
	/**
	 * Ground height is answered entirely by the height map filled in loadObjects, so this must not
	 * be called before that load.
	 */
	public float findHeight(float x, float z) {
		return this.heightmap.findHeight(x, z);
	}

	/**
	 * Advances all 34 units each frame, including disabled ones, so any skipping of inactive units
	 * is left to each unit's own computeMovement; the player is not part of this pass.
	 */
	public void computeObjectsMovements(float deltaTime) {
		this.wing1.computeMovement(deltaTime);
	    this.fighter1.computeMovement(deltaTime);
	    this.fighter2.computeMovement(deltaTime);
	    this.fighter3.computeMovement(deltaTime);
	    this.bomber1.computeMovement(deltaTime);
	    this.bomber2.computeMovement(deltaTime);
	    this.m_enterprise.computeMovement(deltaTime);
	    this.bb1.computeMovement(deltaTime);
	    this.dd1.computeMovement(deltaTime);
	    this.dd2.computeMovement(deltaTime);
	    this.barge1.computeMovement(deltaTime);
	    this.barge2.computeMovement(deltaTime);
	    this.barge3.computeMovement(deltaTime);
	    this.tank1.computeMovement(deltaTime);
	    this.tank2.computeMovement(deltaTime);
	    this.tank3.computeMovement(deltaTime);
	    this.tank4.computeMovement(deltaTime);
	    this.tank5.computeMovement(deltaTime);
	    this.cannon1.computeMovement(deltaTime);
	    this.cannon2.computeMovement(deltaTime);
	    this.cannon3.computeMovement(deltaTime);
	    this.cannon4.computeMovement(deltaTime);
	    this.cannon5.computeMovement(deltaTime);
	    this.aacannon1.computeMovement(deltaTime);
	    this.aacannon2.computeMovement(deltaTime);
	    this.aacannon3.computeMovement(deltaTime);
	    this.aacannon4.computeMovement(deltaTime);
	    this.aacannon5.computeMovement(deltaTime);
	    this.aacannon6.computeMovement(deltaTime);
	    this.aacannon7.computeMovement(deltaTime);
	    this.aacannon8.computeMovement(deltaTime);
	    this.aacannon9.computeMovement(deltaTime);
	    this.aacannon10.computeMovement(deltaTime);
	    this.aacannon11.computeMovement(deltaTime);
	}

	/**
	 * Covers aircraft, barges and ground units; the four boxed ships are handled separately in
	 * computeSceneriesVisibilites, so together the two passes cover every unit once.
	 */
	public void computeObjectsVisibilities(float deltaTime, CameraBasic camera) {
		this.wing1.computeVisibility(deltaTime, camera);
	    this.fighter1.computeVisibility(deltaTime, camera);
	    this.fighter2.computeVisibility(deltaTime, camera);
	    this.fighter3.computeVisibility(deltaTime, camera);
	    this.bomber1.computeVisibility(deltaTime, camera);
	    this.bomber2.computeVisibility(deltaTime, camera);
	    this.barge1.computeVisibility(deltaTime, camera);
	    this.barge2.computeVisibility(deltaTime, camera);
	    this.barge3.computeVisibility(deltaTime, camera);
	    this.tank1.computeVisibility(deltaTime, camera);
	    this.tank2.computeVisibility(deltaTime, camera);
	    this.tank3.computeVisibility(deltaTime, camera);
	    this.tank4.computeVisibility(deltaTime, camera);
	    this.tank5.computeVisibility(deltaTime, camera);
	    this.cannon1.computeVisibility(deltaTime, camera);
	    this.cannon2.computeVisibility(deltaTime, camera);
	    this.cannon3.computeVisibility(deltaTime, camera);
	    this.cannon4.computeVisibility(deltaTime, camera);
	    this.cannon5.computeVisibility(deltaTime, camera);
	    this.aacannon1.computeVisibility(deltaTime, camera);
	    this.aacannon2.computeVisibility(deltaTime, camera);
	    this.aacannon3.computeVisibility(deltaTime, camera);
	    this.aacannon4.computeVisibility(deltaTime, camera);
	    this.aacannon5.computeVisibility(deltaTime, camera);
	    this.aacannon6.computeVisibility(deltaTime, camera);
	    this.aacannon7.computeVisibility(deltaTime, camera);
	    this.aacannon8.computeVisibility(deltaTime, camera);
	    this.aacannon9.computeVisibility(deltaTime, camera);
	    this.aacannon10.computeVisibility(deltaTime, camera);
	    this.aacannon11.computeVisibility(deltaTime, camera);
	}

	/**
	 * The same four ships drawn by drawScenery and tested by checkCollision; the two lists must be
	 * kept in step when a ship is added.
	 */
	public void computeSceneriesVisibilites(float deltaTime, CameraBasic camera) {
		this.m_enterprise.computeVisibility(deltaTime, camera);
	    this.bb1.computeVisibility(deltaTime, camera);
	    this.dd1.computeVisibility(deltaTime, camera);
	    this.dd2.computeVisibility(deltaTime, camera);
	}

	/**
	 * Fog is enabled around the ground draws only and disabled after them. The two meshes loaded
	 * without a grid suffix are drawn before the nine suffixed ones.
	 */
	public void drawGround(GLAdapter adapter) {
		adapter.enableFog();
	    adapter.draw(this.gw_texture, this.gw);
	    adapter.draw(this.gm_texture, this.gm);
        adapter.draw(this.g00_texture, this.g00);
        adapter.draw(this.g10_texture, this.g10);
        adapter.draw(this.g20_texture, this.g20);
        adapter.draw(this.g01_texture, this.g01);
        adapter.draw(this.g11_texture, this.g11);
        adapter.draw(this.g21_texture, this.g21);
        adapter.draw(this.g02_texture, this.g02);
        adapter.draw(this.g12_texture, this.g12);
        adapter.draw(this.g22_texture, this.g22);
        adapter.disableFog();
	}

	public void drawScenery(GLAdapter adapter, float deltaTime,
			CameraBasic camera) {
		// Draws the four boxed ships, mirroring computeSceneriesVisibilites.
		this.m_enterprise.draw(adapter, deltaTime, camera);
	    this.bb1.draw(adapter, deltaTime, camera);
	    this.dd1.draw(adapter, deltaTime, camera);
	    this.dd2.draw(adapter, deltaTime, camera);
	}

	public void drawObjects(GLAdapter adapter, float deltaTime,
			CameraBasic camera) {
		// Draws every unit not drawn by drawScenery, in the same order as
		// computeObjectsVisibilities.
		this.wing1.draw(adapter, deltaTime, camera);
	    this.fighter1.draw(adapter, deltaTime, camera);
	    this.fighter2.draw(adapter, deltaTime, camera);
	    this.fighter3.draw(adapter, deltaTime, camera);
	    this.bomber1.draw(adapter, deltaTime, camera);
	    this.bomber2.draw(adapter, deltaTime, camera);
	    this.barge1.draw(adapter, deltaTime, camera);
	    this.barge2.draw(adapter, deltaTime, camera);
	    this.barge3.draw(adapter, deltaTime, camera);
	    this.tank1.draw(adapter, deltaTime, camera);
	    this.tank2.draw(adapter, deltaTime, camera);
	    this.tank3.draw(adapter, deltaTime, camera);
	    this.tank4.draw(adapter, deltaTime, camera);
	    this.tank5.draw(adapter, deltaTime, camera);
	    this.cannon1.draw(adapter, deltaTime, camera);
	    this.cannon2.draw(adapter, deltaTime, camera);
	    this.cannon3.draw(adapter, deltaTime, camera);
	    this.cannon4.draw(adapter, deltaTime, camera);
	    this.cannon5.draw(adapter, deltaTime, camera);
	    this.aacannon1.draw(adapter, deltaTime, camera);
	    this.aacannon2.draw(adapter, deltaTime, camera);
	    this.aacannon3.draw(adapter, deltaTime, camera);
	    this.aacannon4.draw(adapter, deltaTime, camera);
	    this.aacannon5.draw(adapter, deltaTime, camera);
	    this.aacannon6.draw(adapter, deltaTime, camera);
	    this.aacannon7.draw(adapter, deltaTime, camera);
	    this.aacannon8.draw(adapter, deltaTime, camera);
	    this.aacannon9.draw(adapter, deltaTime, camera);
	    this.aacannon10.draw(adapter, deltaTime, camera);
	    this.aacannon11.draw(adapter, deltaTime, camera);
	    // drawAAGuns runs for the eleven AA guns only after every unit body has been drawn, and
	    // never for cannon1..5.
	    this.aacannon1.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon2.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon3.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon4.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon5.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon6.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon7.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon8.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon9.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon10.drawAAGuns(adapter, deltaTime, camera);
	    this.aacannon11.drawAAGuns(adapter, deltaTime, camera);
	}

	public void unloadTextures() {
	}
	
	/**
	 * The second intro animation is loaded in loadScenario but never started in this class; this
	 * getter is the way other code reaches it.
	 */
	public Animation getAnim_intro2() {
		return m_anim_intro2;
	}

	/**
	 * Replacing the animation here does not load a file or set a camera or renderable on the new
	 * one, unlike what loadScenario did for the original.
	 */
	public void setAnim_intro2(Animation m_anim_intro2) {
		this.m_anim_intro2 = m_anim_intro2;
	}
	
	/**
	 * Returns the carrier that the bombers target and that checkCollision, movement and drawing
	 * use.
	 */
	public Carrier getEnterprise() {
		return m_enterprise;
	}

	/**
	 * Replaces only this field: the bombers keep the target they were given in loadScenario, and
	 * the sl4 listener stays on the old carrier. Only checkCollision, the passes and this getter
	 * see the new one.
	 */
	public void setEnterprise(Carrier m_enterprise) {
		this.m_enterprise = m_enterprise;
	}

	/**
	 * The listener getters return the single instances made in the constructor, the same objects
	 * stored in the on_* fields and attached to units.
	 */
	public SceneTarawa1 getSl1() {
		return sl1;
	}

	public SceneTarawa2 getSl2() {
		return sl2;
	}

	public SceneTarawa3 getSl3() {
		return sl3;
	}

	public SceneTarawa4 getSl4() {
		return sl4;
	}

	public SceneTarawa5 getSl5() {
		return sl5;
	}

	public SceneTarawa6 getSl6() {
		return sl6;
	}
	
	public SceneTarawa7 getSl7() {
		return sl7;
	}

}
