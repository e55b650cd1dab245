/*
 * Builds and runs the amphibious assault mission: it loads terrain, unit and sky assets, creates
 * two battleships, three barges, three tanks, four ground guns and five enemy aircraft, then
 * moves, checks visibility of and draws them through the overridden SceneInstantAction hooks.
 * loadObjects and loadTextures must run before loadScenario, which builds every unit from the
 * loaded meshes and textures and ends by calling loadMission1. loadMission1 resets positions,
 * targets, AI and the listener objects made in the constructor. The aircraft id picks one of two
 * asset sets, with the same test (below 6 or not) in loadObjects, loadTextures and loadScenario.
 * computeTarget and computeHud derive bomber and HUD targets from the current state of the units.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious1;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious10;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious11;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious2;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious4;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious5;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious6;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious7;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious8;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantAmphibious9;

public class SceneInstantAmphibious extends SceneInstantAction {
	
	/**
	 * Created in the constructor but filled only in loadObjects, so findHeight gives meaningful
	 * results only after loadObjects has run.
	 */
	private HeightMap heightmap;
    
    /**
     * Nine terrain meshes named by a two-digit suffix, each drawn with the texture of the same
     * suffix. The two extra meshes after them are drawn with g22_texture and g00_texture in
     * drawGround.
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
    private Mesh gm;
    private Mesh gw;
    
    /**
     * One texture per terrain mesh suffix. There is no texture field for gm or gw, which reuse two
     * of these.
     */
    private Texture g00_texture;
    private Texture g10_texture;
    private Texture g20_texture;
    private Texture g01_texture;
    private Texture g11_texture;
    private Texture g21_texture;
    private Texture g02_texture;
    private Texture g12_texture;
    private Texture g22_texture;
    
    /**
     * Shared meshes: all three tanks use tank_object, both pillboxes use pillbox_object, both guns
     * use aa_object, and all barges use barge_object, so changing one of these fields changes how
     * every such unit looks.
     */
    private Mesh tank_object;
    private Mesh tank_burned_object;
    private Mesh barge_object;
    private Mesh pillbox_object;
    private Mesh pillbox_burned_object;
    private Mesh aa_object;
    private Mesh aa_burned_object;
    /**
     * bb_object, bomber_object and fighter_object come from one of two file sets chosen by the
     * aircraft id in loadObjects.
     */
    private Mesh bb_object;
    private Mesh bomber_object;
    private Mesh fighter_object;
    
    private Texture bomber_texture;
    private Texture fighter_texture;
    private Texture scenery_texture;
    private Texture ship_texture;
    
    /**
     * Units stay null until loadScenario. loadVictory, loadDefeat, the compute methods and the
     * draw methods dereference all of them, so none of those may run earlier.
     */
    private BattleShip bb1;
    private BattleShip bb2;
    private SimpleShipBarge m_barge1;
    private SimpleShipBarge m_barge2;
    private SimpleShipBarge m_barge3;
    private Vehicle m_tank1;
    private Vehicle m_tank2;
    private Vehicle m_tank3;
    private VehicleAA pillbox1;
    private VehicleAA pillbox2;
    private VehicleAA aa1;
    private VehicleAA aa2;
    
    private Aircraft m_fighter1;
    private Aircraft m_fighter2;
    private Aircraft m_fighter3;
    private Aircraft m_bomber1;
    private Aircraft m_bomber2;
    
    /**
     * Only getter and setter read or write this flag; no other method of this class does.
     */
    private boolean m_landed;
    
    /**
     * Listener instances are created once in the constructor, and loadMission1 attaches these same
     * objects again on every start or skip. No setters exist, so the getters always return the
     * constructor's instances.
     */
    private SceneInstantAmphibious1 sl1;
    private SceneInstantAmphibious2 sl2;
    private SceneInstantAmphibious4 sl4;
    private SceneInstantAmphibious5 sl5;
    private SceneInstantAmphibious6 sl6;
    private SceneInstantAmphibious7 sl7;
    private SceneInstantAmphibious8 sl8;
    private SceneInstantAmphibious9 sl9;
    private SceneInstantAmphibious10 sl10;
    private SceneInstantAmphibious11 sl11;

    public SceneInstantAmphibious(App app, TouchDispatcher touchDispatcher, Orientation orientation,
			SoundServer sound_server, int aircraft_id, int level, boolean landscape) {
		super();
		
		// Runs first so that the base scene state set up from these arguments exists before the
		// rest of the constructor runs.
		initSceneInstantAction(app, touchDispatcher, orientation, sound_server, aircraft_id, level, landscape);
		
		setShow_bomb(false);
		
		heightmap = new HeightMap();
		
		// The first listener is built without a scene reference; every other listener receives
		// this scene.
		sl1 = new SceneInstantAmphibious1();
		sl2 = new SceneInstantAmphibious2(this);
		sl4 = new SceneInstantAmphibious4(this);
		sl5 = new SceneInstantAmphibious5(this);
		sl6 = new SceneInstantAmphibious6(this);
		sl7 = new SceneInstantAmphibious7(this);
		sl8 = new SceneInstantAmphibious8(this);
		sl9 = new SceneInstantAmphibious9(this);
		sl10 = new SceneInstantAmphibious10(this);
		sl11 = new SceneInstantAmphibious11(this);
		
	}

	@Override
	public void loadBgColor() {
		// The eight values are passed straight to setColors; their meaning is defined by that
		// method.
		setColors(113, 141, 183, 113, 141, 183, 120, 200);
	}

	@Override
	public void loadObjects(GLAdapter gl) {
		
		// Player assets load first, before the mission meshes.
		loadPlayerObject(gl);
		
        // The boolean passed to loadMesh is true for every intact unit and aircraft and false for
        // burned variants and terrain pieces.
        tank_object = gl.loadMesh("g/tank.me", true);
        
        tank_burned_object = gl.loadMesh("g/tank_burned.me", false);
        
        barge_object = gl.loadMesh("g/barge.me", true);
        
        pillbox_object = gl.loadMesh("g/pillbox.me", true);
        pillbox_burned_object = gl.loadMesh("g/pillbox_burned.me", false);
        
        aa_object = gl.loadMesh("g/cannon.me", true);
        aa_burned_object = gl.loadMesh("g/cannon_burned.me", false);
        
        g00 = gl.loadMesh("g/milnebay00.me", false);
        
        g10 = gl.loadMesh("g/milnebay10.me", false);
        
        g20 = gl.loadMesh("g/milnebay20.me", false);
        
        g01 = gl.loadMesh("g/milnebay01.me", false);
        
        g11 = gl.loadMesh("g/milnebay11.me", false);
                    
        g21 = gl.loadMesh("g/milnebay21.me", false);
        
        g02 = gl.loadMesh("g/milnebay02.me", false);
        
        g12 = gl.loadMesh("g/milnebay12.me", false);
                    
        g22 = gl.loadMesh("g/milnebay22.me", false);
        
        gw = gl.loadMesh("g/milnebayw.me", false);
        
        gm = gl.loadMesh("g/milnebaym.me", false);
        
        // Heights come from this file, not from the terrain meshes above. The two numeric
        // arguments are passed unchanged to HeightMap.load.
        heightmap.load("g/milnebay_hgm", 32, 88);
        
        // Example: aircraft id 5 takes the first branch and loads the warhawk, avenger and hiei
        // meshes; id 6 takes the else branch. loadTextures and loadScenario repeat the same test,
        // so all three must change together to keep meshes, textures and AABBs matched.
        if (getM_aircraft_id()<6) {
			
			fighter_object = gl.loadMesh("g/warhawk.me", true);
	        
	        bomber_object = gl.loadMesh("g/avenger.me", true);
	        
	        bb_object = gl.loadMesh("g/hiei.me", true);
			
		} else {
			
			fighter_object = gl.loadMesh("g/oscar.me", true);
			
			bomber_object = gl.loadMesh("g/val.me", true);
	        
	        bb_object = gl.loadMesh("g/battleship_us.me", true);
			
		}

	}

	@Override
	public void loadTextures(GLAdapter gl) {
		
		loadPlayerTexture(gl);
		
		g00_texture = gl.loadTexture("g/milnebay00");
		
		g10_texture = gl.loadTexture("g/milnebay10");
		
		g20_texture = gl.loadTexture("g/milnebay20");
		  
		g01_texture = gl.loadTexture("g/milnebay01");
		  
		g11_texture = gl.loadTexture("g/milnebay11");
		  
		g21_texture = gl.loadTexture("g/milnebay21");
		
		g02_texture = gl.loadTexture("g/milnebay02");
		
		g12_texture = gl.loadTexture("g/milnebay12");
		  
		g22_texture = gl.loadTexture("g/milnebay22");
		
		// scenery_texture is shared by tanks, pillboxes and guns. ship_texture is shared by both
		// battleships and all barges.
		scenery_texture = gl.loadTexture("g/corregidor_scenery");
		
		ship_texture = gl.loadTexture("g/yorktown");
		
		// Same aircraft id split as in loadObjects. Only aircraft textures vary; ship_texture
		// stays the same for both battleship meshes.
		if (getM_aircraft_id()<6) {
			
			fighter_texture = gl.loadTexture("g/warhawk2");
			
			bomber_texture = gl.loadTexture("g/avenger");
			
		} else {
			
			fighter_texture = gl.loadTexture("g/oscar");
			
			bomber_texture = gl.loadTexture("g/val");
			
		}
	}
	
	public void unloadTextures() {
	}

	@Override
	public void loadSky(GLAdapter gl) {
		setSkylat1_texture(gl.loadTexture("g/sky8lat1"));
	    setSkylat2_texture(gl.loadTexture("g/sky8lat2"));    
	    setSkytop_texture(gl.loadTexture("g/sky8top"));
	    
	}

	@Override
	public void restart() {
		
        // Restarting asks the App to reload the instant missions for the current aircraft id with
        // the fixed second argument 2 rather than resetting units in place.
        getApp().loadInstants(getM_aircraft_id(), 2);
		
	}
	
	@Override
	public void loadNextMission() {
		
	}

	@Override
	public void skip() {
		// Skipping reruns the mission setup in loadMission1, which respawns and re-targets every
		// unit and restarts the title effect.
		loadMission1();	
	}

	@Override
	public void loadVictory() {
		// Resets triggers on all seventeen units plus HUD and timer before handing over to the
		// shared victory screen. loadDefeat resets the same set, so a unit added to the scene must
		// be added to both lists.
		bb1.trigger_reset();
		bb2.trigger_reset();
		m_barge1.trigger_reset();
		m_barge2.trigger_reset();
		m_barge3.trigger_reset();
		m_tank1.trigger_reset();
		m_tank2.trigger_reset();
		m_tank3.trigger_reset();
		pillbox1.trigger_reset();
		pillbox2.trigger_reset();
		aa1.trigger_reset();
		aa2.trigger_reset();
		m_fighter1.trigger_reset();
		m_fighter2.trigger_reset();
		m_fighter3.trigger_reset();
		m_bomber1.trigger_reset();
		m_bomber2.trigger_reset();
		getHud().trigger_reset();
		getTimer().trigger_reset();
        sceneMapLoadVictory();
	}

	@Override
	public void loadDefeat(String text, Targetable target) {
		// Mirrors loadVictory; only the final call differs, passing the defeat text and target
		// through.
		bb1.trigger_reset();
		bb2.trigger_reset();
		m_barge1.trigger_reset();
		m_barge2.trigger_reset();
		m_barge3.trigger_reset();		
		m_tank1.trigger_reset();
		m_tank2.trigger_reset();
		m_tank3.trigger_reset();
		pillbox1.trigger_reset();
		pillbox2.trigger_reset();
		aa1.trigger_reset();
		aa2.trigger_reset();
		m_fighter1.trigger_reset();
		m_fighter2.trigger_reset();
		m_fighter3.trigger_reset();
		m_bomber1.trigger_reset();
		m_bomber2.trigger_reset();
		getHud().trigger_reset();
		getTimer().trigger_reset();
        sceneMapLoadDefeat(text, target);
	}

	@Override
	public void loadBoundaries(AABB aabb) {
		// Mission boundaries come from a file; the AABB object is supplied by the caller.
		aabb.load("g/milnebay_aabb");
	}

	@Override
	public void loadScenario() {
		// The player must be initialised before initTransf so getPlayer returns the object that
		// gets positioned.
		initPlayer();
		getPlayer().initTransf(ScenarioAmphibious.scn_player());
		
		// Both battleships share one mesh and texture and get identical settings; only the
		// transforms set below differ.
		bb1 = new BattleShip(this, bb_object, ship_texture, getBullets_object(),  
                getShell_object(), getWhite_smoke(), getSmoke_small(), 
                getFire_texture(), 4.f, 0.05f);
        bb2 = new BattleShip(this, bb_object, ship_texture, getBullets_object(), 
                getShell_object(), getWhite_smoke(), getSmoke_small(), 
                getFire_texture(), 4.f, 0.05f);
        // The collision box file must match the battleship mesh picked in loadObjects by the same
        // aircraft id test.
        if (getM_aircraft_id()<6) {
        	bb1.loadAABB("g/hiei_aabb");
            bb2.loadAABB("g/hiei_aabb");
		} else {
			bb1.loadAABB("g/battleship_aabb");
	        bb2.loadAABB("g/battleship_aabb");
		}
        bb1.initTransf(ScenarioAmphibious.scn_bb1());
        bb2.initTransf(ScenarioAmphibious.scn_bb2());
        // Each unit gets initTransf before its first respawn here, and loadMission1 respawns them
        // again later.
        bb1.respawn();
        bb2.respawn();
        
        m_barge1 = new SimpleShipBarge(this, barge_object, ship_texture, 4.f);
        m_barge2 = new SimpleShipBarge(this, barge_object, ship_texture, 4.f);
        m_barge3 = new SimpleShipBarge(this, barge_object, ship_texture, 4.f);
        
        // Tanks get no transform here; loadMission1 sets their transforms and disables them every
        // time it runs.
        m_tank1 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
        m_tank2 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
        m_tank3 = new Vehicle(this, tank_object, tank_burned_object, scenery_texture, getShell_object(), getFire_texture());
        
        pillbox1 = new VehicleAA(this, pillbox_object, pillbox_burned_object, scenery_texture, getBullets_object(), getFire_texture());
        pillbox2 = new VehicleAA(this, pillbox_object, pillbox_burned_object, scenery_texture, getBullets_object(), getFire_texture());
        aa1 = new VehicleAA(this, aa_object, aa_burned_object, scenery_texture, getBullets_object(), getFire_texture());
        aa2 = new VehicleAA(this, aa_object, aa_burned_object, scenery_texture, getBullets_object(), getFire_texture());
        
        pillbox1.initTransf(ScenarioAmphibious.scn_pillbox1());
        pillbox2.initTransf(ScenarioAmphibious.scn_pillbox2());
        aa1.initTransf(ScenarioAmphibious.scn_aa1());
        aa2.initTransf(ScenarioAmphibious.scn_aa2());
        pillbox1.respawn();
        pillbox2.respawn();
        aa1.respawn();
        aa2.respawn();
        
        m_barge1.initTransf(ScenarioAmphibious.scn_barge4());
        m_barge1.respawn();
        m_barge2.initTransf(ScenarioAmphibious.scn_barge5());
        m_barge2.respawn();
        m_barge3.initTransf(ScenarioAmphibious.scn_barge6());
        m_barge3.respawn();
        
        // All five aircraft get the same effects and the same two numeric settings; fighters and
        // bombers differ only in mesh and texture.
        m_fighter1 = new Aircraft(this, fighter_object, fighter_texture, 
        	getBullet_object(), getImpact(), getImpact_small(), getSmoke(), 
    		getSmoke_small(), getFire_texture(), 0.05f, 1.5f); 
        m_fighter2 = new Aircraft(this, fighter_object, fighter_texture, 
            getBullet_object(), getImpact(), getImpact_small(), getSmoke(), 
            getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
        m_fighter3 = new Aircraft(this, fighter_object, fighter_texture, 
            getBullet_object(), getImpact(), getImpact_small(), getSmoke(), 
            getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
        m_bomber1 = new Aircraft(this, bomber_object, bomber_texture, 
            getBullet_object(), getImpact(), getImpact_small(), getSmoke(), 
            getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
        m_bomber2 = new Aircraft(this, bomber_object, bomber_texture, 
            getBullet_object(), getImpact(), getImpact_small(), getSmoke(), 
            getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
                
        
        // The HUD mode is set before loadMission1, which then switches it with setModeAlt and
        // points it at the first bomber.
        getHud().initMode(1);
        
        loadMission1();
	}
	
	/**
	 * Both bombers receive one shared target. The first tank that is enabled and not burning wins,
	 * in order tank1, tank2, tank3. Otherwise the barge with the smallest z is chosen. Example:
	 * barge z values 10, -5 and 3 give nearest = 2, so both bombers aim at m_barge2. Because the
	 * comparison is strict, a tie keeps the earlier barge.
	 */
	public void computeTarget() {
		Renderable target = m_tank1;
		if (!m_tank1.isEnable() || m_tank1.isBurning()) {
			if (m_tank2.isEnable() && !m_tank2.isBurning()) {
				target = m_tank2;
			} else if (m_tank3.isEnable() && !m_tank3.isBurning()) {
				target = m_tank3;
			} else {
				// no tank left: aim at the barge with the smallest z
				float min_z = 999.f;
				// nearest stays 0 when no barge beats the sentinel. In that case target keeps its
				// initial m_tank1, even though that tank is disabled or burning.
				int nearest = 0;
				if (m_barge1.getZ() < min_z) {
					nearest = 1;
					min_z = m_barge1.getZ();
				}
				if (m_barge2.getZ() < min_z) {
					nearest = 2;
					min_z = m_barge2.getZ();
				}
				if (m_barge3.getZ() < min_z) {
					nearest = 3;
					min_z = m_barge3.getZ();
				}
				if (nearest == 1) {
					target = m_barge1;
				} else if (nearest == 2) {
					target = m_barge2;
				} else if (nearest == 3) {
					target = m_barge3;
				}
			}
		}
		// Both bombers are set in the same call, so computeTarget must run again whenever tank or
		// barge state changes for the bombers to follow.
		m_bomber1.target(target);
    	m_bomber2.target(target);
	}
	
	/**
	 * Points the HUD at the first bomber that is enabled and not destroyed, checking bomber1
	 * before bomber2, and clears the HUD target with null once neither qualifies.
	 */
	public void computeHud() {
		if (m_bomber1.isEnable() && !m_bomber1.isDestroyed()) {
			getHud().target(m_bomber1);
		} else if (m_bomber2.isEnable() && !m_bomber2.isDestroyed()) {
			getHud().target(m_bomber2);
		} else {
			getHud().target(null);
		}
	}
	
	public void loadMission1() {
		// Used both for the first start from loadScenario and for skip, so everything a run
		// changes must be reset here.
		setShow_skip(false);
		setShow_player(true);
        setCamera(getCamera_player());
        setEffect(getEffect_title());
        // The effect is reset after being set as current and before start, so the title starts
        // from a clean state on every call.
        getEffect().trigger_reset();
		// Each title line is centred horizontally with x = width/2 - fw*length/2. The three lines
		// sit at vertical offsets of -60*fh, 0 and +60*fh from the centred text height.
		getEffect_title().start(true, 200.f, 
				"AMPHIBIOUS ASSAULT", 
				getWidth()/2-getFw()*getText().getLength("AMPHIBIOUS ASSAULT")/2.f, 
				getHeight()/2-getFh()*getText().getHeight()/2.f-getFh()*60.f,
				"Support the Amphibious", 
				getWidth()/2-getFw()*getText().getLength("Support the Amphibious")/2.f, 
				getHeight()/2-getFh()*getText().getHeight()/2.f,
				"Assault", 
				getWidth()/2-getFw()*getText().getLength("Assault")/2.f, 
				getHeight()/2-getFh()*getText().getHeight()/2.f+getFh()*60.f,
				false);

        bb1.respawn();
        // Each battleship is aimed at a different fighter, after respawn.
        bb1.target(m_fighter1);
        bb2.respawn();
        bb2.target(m_fighter2);
        
        // Each barge gets its waypoint before respawn, matching the barge4, barge5 and barge6
        // scenario data used in loadScenario.
        m_barge1.setWaypoint(ScenarioAmphibious.scn_barge4_001());
        m_barge1.respawn();
        m_barge2.setWaypoint(ScenarioAmphibious.scn_barge5_001());
        m_barge2.respawn();
        m_barge3.setWaypoint(ScenarioAmphibious.scn_barge6_001());
        m_barge3.respawn();
        
        m_tank1.initTransf(ScenarioAmphibious.scn_tank4());
        // Each tank is aimed at pillbox1 with pillbox1's scenario transform and then disabled, so
        // no tank moves or counts as a bomber target until something enables it again.
        m_tank1.target(pillbox1, ScenarioAmphibious.scn_pillbox1());
        
        m_tank1.disable();
        m_tank2.initTransf(ScenarioAmphibious.scn_tank5());
        m_tank2.target(pillbox1, ScenarioAmphibious.scn_pillbox1());
        m_tank2.disable();
        m_tank3.initTransf(ScenarioAmphibious.scn_tank6());
        m_tank3.target(pillbox1, ScenarioAmphibious.scn_pillbox1());
        m_tank3.disable();
        
        // All four ground guns aim at m_tank2 no matter which tank is active.
        pillbox1.target(m_tank2);
        pillbox1.respawn();
        pillbox2.target(m_tank2);
        pillbox2.respawn();
        aa1.target(m_tank2);
        aa1.respawn();
        aa2.target(m_tank2);
        aa2.respawn();
        
        getHud().setModeAlt();
        getHud().target(m_bomber1);
        
        // One listener object handles destruction of all three barges and another handles their
        // triggers, so those listeners are shared among the barges. All three tanks share sl5 for
        // destruction.
        m_barge1.setOnDestroyListener(sl1);
        m_barge2.setOnDestroyListener(sl1);
        m_barge3.setOnDestroyListener(sl1);
        
        m_barge1.setOnTriggerListener(sl4);
        m_barge2.setOnTriggerListener(sl4);
        m_barge3.setOnTriggerListener(sl4);
        
        m_tank1.setOnDestroyListener(sl5);
        m_tank2.setOnDestroyListener(sl5);
        m_tank3.setOnDestroyListener(sl5);
        
        // End listeners differ per aircraft: fighter1, fighter2 and fighter3 use sl6, sl10 and
        // sl7, and the bombers use sl8 and sl9.
        m_fighter1.setOnEndListener(sl6);
        m_fighter2.setOnEndListener(sl10);
        m_fighter3.setOnEndListener(sl7);
        
        m_bomber1.setOnEndListener(sl8);
        m_bomber2.setOnEndListener(sl9);
        
        // Fighters get AIAirSuperiority and chase the player; bombers get AIDiveBomb and take
        // their target from computeTarget.
        m_fighter1.loadAIDefault(new AIAirSuperiority());
        m_fighter2.loadAIDefault(new AIAirSuperiority());
        m_fighter3.loadAIDefault(new AIAirSuperiority());
        
        m_bomber1.loadAIDefault(new AIDiveBomb());
        m_bomber2.loadAIDefault(new AIDiveBomb());
        
        m_fighter1.target(getPlayer());
        m_fighter2.target(getPlayer());
        m_fighter3.target(getPlayer());
    	
        // Runs after tank setup, so with all tanks disabled the bombers start out aimed at a
        // barge.
        computeTarget();
        
        // The bombers take their start transforms from the fighter4 and fighter5 scenario entries.
        m_fighter1.initTransf(ScenarioAmphibious.scn_fighter1());
        m_fighter2.initTransf(ScenarioAmphibious.scn_fighter2());
        m_fighter3.initTransf(ScenarioAmphibious.scn_fighter3());
        m_bomber1.initTransf(ScenarioAmphibious.scn_fighter4());
        m_bomber2.initTransf(ScenarioAmphibious.scn_fighter5());
        
        m_fighter1.respawn();
        m_fighter2.respawn();
        m_fighter3.respawn();
        m_bomber1.respawn();
        m_bomber2.respawn();
        
        // All five aircraft share sl11 for destruction. It is attached after respawn, unlike the
        // barge and tank listeners, which are attached before the aircraft respawn.
        m_fighter1.setOnDestroyListener(sl11);
        m_fighter2.setOnDestroyListener(sl11);
        m_fighter3.setOnDestroyListener(sl11);
        m_bomber1.setOnDestroyListener(sl11);
        m_bomber2.setOnDestroyListener(sl11);
        
        getSound_server().startEngine(0.5f);
	}

	@Override
	public boolean checkCollision(float px, float py, float pz) {
		// The cheap sphere test of radius 4 around each battleship filters points first; the box
		// test runs only for points inside the sphere. Only the two battleships can collide with a
		// point here.
		if (WOSUtils.pointSphereIntersection(px, py, pz, bb1.getX(), bb1.getY(), bb1.getZ(), 4.f)) {
			if (bb1.getAabb().pointIntersection(px, py, pz)) {
				return true;
			}
		}
		if (WOSUtils.pointSphereIntersection(px, py, pz, bb2.getX(), bb2.getY(), bb2.getZ(), 4.f)) {
			if (bb2.getAabb().pointIntersection(px, py, pz)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public float checkAirTarget(float damage) {
		// Checks aircraft in fixed order and damages only the first enabled one that hasHit
		// reports against the player, returning its distance. At most one aircraft is hit per
		// call, and -1 means no hit.
		if (m_fighter1.isEnable() && m_fighter1.hasHit(getPlayer())) {
			m_fighter1.hit(damage, true);
			return m_fighter1.getDistance();
		}
		if (m_fighter2.isEnable() && m_fighter2.hasHit(getPlayer())) {
			m_fighter2.hit(damage, true);
			return m_fighter2.getDistance();
		}
		if (m_fighter3.isEnable() && m_fighter3.hasHit(getPlayer())) {
			m_fighter3.hit(damage, true);
			return m_fighter3.getDistance();
		}
		if (m_bomber1.isEnable() && m_bomber1.hasHit(getPlayer())) {
			m_bomber1.hit(damage, true);
			return m_bomber1.getDistance();
		}
		if (m_bomber2.isEnable() && m_bomber2.hasHit(getPlayer())) {
			m_bomber2.hit(damage, true);
			return m_bomber2.getDistance();
		}
		return -1.f;
	}
	
	@Override
	public boolean checkBombTarget(Bomb bomb) {
		// Bombs never register a target in this scene.
		return false;
	}

	@Override
	public float findHeight(float x, float z) {
		// Returns the height from the map loaded in loadObjects.
		return heightmap.findHeight(x, z);
	}

	@Override
	public void computeObjectsMovements(float elapsed) {
		// Every unit is moved every call, enabled or not; each unit decides for itself what a
		// disabled state means.
		pillbox1.computeMovement(elapsed);
		pillbox2.computeMovement(elapsed);
		aa1.computeMovement(elapsed);
		aa2.computeMovement(elapsed);
        bb1.computeMovement(elapsed);
        bb2.computeMovement(elapsed);
        m_barge1.computeMovement(elapsed);
        m_barge2.computeMovement(elapsed);
        m_barge3.computeMovement(elapsed);
        m_tank1.computeMovement(elapsed);
        m_tank2.computeMovement(elapsed);
        m_tank3.computeMovement(elapsed);
        m_fighter1.computeMovement(elapsed);
        m_fighter2.computeMovement(elapsed);
        m_fighter3.computeMovement(elapsed);
        m_bomber1.computeMovement(elapsed);
        m_bomber2.computeMovement(elapsed);    
	}

	@Override
	public void computeObjectsVisibilities(float elapsed, CameraBasic camera) {
		// Tanks and aircraft are grouped as objects here and drawn in drawObjects; the list must
		// match drawObjects.
		m_tank1.computeVisibility(elapsed, camera);
        m_tank2.computeVisibility(elapsed, camera);
        m_tank3.computeVisibility(elapsed, camera);
        m_fighter1.computeVisibility(elapsed, camera);
        m_fighter2.computeVisibility(elapsed, camera);
        m_fighter3.computeVisibility(elapsed, camera);
        m_bomber1.computeVisibility(elapsed, camera);
        m_bomber2.computeVisibility(elapsed, camera);
	}

	@Override
	public void computeSceneriesVisibilites(float elapsed, CameraBasic camera) {
		// Guns, battleships and barges are grouped as scenery and drawn in drawScenery; this list
		// must match it.
		pillbox1.computeVisibility(elapsed, camera);
		pillbox2.computeVisibility(elapsed, camera);
		aa1.computeVisibility(elapsed, camera);
		aa2.computeVisibility(elapsed, camera);
		bb1.computeVisibility(elapsed, camera);
        bb2.computeVisibility(elapsed, camera);
        m_barge1.computeVisibility(elapsed, camera);
        m_barge2.computeVisibility(elapsed, camera);
        m_barge3.computeVisibility(elapsed, camera);
	}

	@Override
	public void drawGround(GLAdapter gl) {
		// The terrain set is drawn three times, at x offsets +180, -180 and 0. The translations
		// +180, -360 and +180 sum to zero, which leaves the offset where it started for later
		// drawing. Each pass draws the same eleven meshes with the same textures.
		gl.enableFog();
		gl.glTranslatef(180, 0, 0);
		gl.draw(g22_texture, gw);
	    gl.draw(g00_texture, gm);
	    gl.draw(g00_texture, g00);
	    gl.draw(g10_texture, g10);
	    gl.draw(g20_texture, g20);
	    gl.draw(g01_texture, g01);
	    gl.draw(g11_texture, g11);
	    gl.draw(g21_texture, g21);
	    gl.draw(g02_texture, g02);
	    gl.draw(g12_texture, g12);
	    gl.draw(g22_texture, g22);
	    gl.glTranslatef(-360, 0, 0);
	    gl.draw(g22_texture, gw);
	    gl.draw(g00_texture, gm);
	    gl.draw(g00_texture, g00);
	    gl.draw(g10_texture, g10);
	    gl.draw(g20_texture, g20);
	    gl.draw(g01_texture, g01);
	    gl.draw(g11_texture, g11);
	    gl.draw(g21_texture, g21);
	    gl.draw(g02_texture, g02);
	    gl.draw(g12_texture, g12);
	    gl.draw(g22_texture, g22);
	    gl.glTranslatef(180, 0, 0);
	    gl.draw(g22_texture, gw);
	    gl.draw(g00_texture, gm);
	    gl.draw(g00_texture, g00);
	    gl.draw(g10_texture, g10);
	    gl.draw(g20_texture, g20);
	    gl.draw(g01_texture, g01);
	    gl.draw(g11_texture, g11);
	    gl.draw(g21_texture, g21);
	    gl.draw(g02_texture, g02);
	    gl.draw(g12_texture, g12);
	    gl.draw(g22_texture, g22);
	    // Fog is switched off and depth cleared only after all three terrain passes, so scenery
	    // and objects drawn afterwards are never hidden by the ground's depth values.
	    gl.disableFog();
	    gl.clearDepth();
	}

	@Override
	public void drawScenery(GLAdapter gl, float elapsed, CameraBasic camera) {
		pillbox1.draw(gl, elapsed, camera);
		pillbox2.draw(gl, elapsed, camera);
		aa1.draw(gl, elapsed, camera);
		aa2.draw(gl, elapsed, camera);
		bb1.draw(gl, elapsed, camera);
        bb2.draw(gl, elapsed, camera);
        m_barge1.draw(gl, elapsed, camera);
        m_barge2.draw(gl, elapsed, camera);
        m_barge3.draw(gl, elapsed, camera);
	}

	@Override
	public void drawObjects(GLAdapter gl, float elapsed, CameraBasic camera) {
		m_tank1.draw(gl, elapsed, camera);
        m_tank2.draw(gl, elapsed, camera);
        m_tank3.draw(gl, elapsed, camera);
        // Battleships and ground guns are drawn as scenery, but their AA guns are drawn here with
        // the objects.
        bb1.drawAAGuns(gl, elapsed, camera);
        bb2.drawAAGuns(gl, elapsed, camera);
        pillbox1.drawAAGuns(gl, elapsed, camera);
        pillbox2.drawAAGuns(gl, elapsed, camera);
        aa1.drawAAGuns(gl, elapsed, camera);
        aa2.drawAAGuns(gl, elapsed, camera);
        m_fighter1.draw(gl, elapsed, camera);
        m_fighter2.draw(gl, elapsed, camera);
        m_fighter3.draw(gl, elapsed, camera);
        m_bomber1.draw(gl, elapsed, camera);
        m_bomber2.draw(gl, elapsed, camera);
	}
	
	// getters & setters

	public SimpleShipBarge getBarge1() {
		// Units replaced through these setters are used from then on by every compute, draw and
		// reset method. Targets and listeners set in loadMission1 stay on the old objects until it
		// runs again.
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

	public Vehicle getTank1() {
		return m_tank1;
	}

	public void setTank1(Vehicle m_tank1) {
		this.m_tank1 = m_tank1;
	}

	public Vehicle getTank2() {
		return m_tank2;
	}

	public void setTank2(Vehicle m_tank2) {
		this.m_tank2 = m_tank2;
	}

	public Vehicle getTank3() {
		return m_tank3;
	}

	public void setTank3(Vehicle m_tank3) {
		this.m_tank3 = m_tank3;
	}

	public Aircraft getFighter1() {
		return m_fighter1;
	}

	public void setFighter1(Aircraft m_fighter1) {
		this.m_fighter1 = m_fighter1;
	}

	public Aircraft getFighter2() {
		return m_fighter2;
	}

	public void setFighter2(Aircraft m_fighter2) {
		this.m_fighter2 = m_fighter2;
	}

	public Aircraft getFighter3() {
		return m_fighter3;
	}

	public void setFighter3(Aircraft m_fighter3) {
		this.m_fighter3 = m_fighter3;
	}

	public Aircraft getBomber1() {
		return m_bomber1;
	}

	public void setBomber1(Aircraft m_bomber1) {
		this.m_bomber1 = m_bomber1;
	}

	public Aircraft getBomber2() {
		return m_bomber2;
	}

	public void setBomber2(Aircraft m_bomber2) {
		this.m_bomber2 = m_bomber2;
	}

	public boolean isLanded() {
		return m_landed;
	}

	public void setLanded(boolean m_landed) {
		this.m_landed = m_landed;
	}

	public SceneInstantAmphibious1 getSl1() {
		return sl1;
	}

	public SceneInstantAmphibious2 getSl2() {
		return sl2;
	}

	public SceneInstantAmphibious4 getSl4() {
		return sl4;
	}

	public SceneInstantAmphibious5 getSl5() {
		return sl5;
	}

	public SceneInstantAmphibious6 getSl6() {
		return sl6;
	}

	public SceneInstantAmphibious7 getSl7() {
		return sl7;
	}

	public SceneInstantAmphibious8 getSl8() {
		return sl8;
	}

	public SceneInstantAmphibious9 getSl9() {
		return sl9;
	}

	public SceneInstantAmphibious10 getSl10() {
		return sl10;
	}

	public SceneInstantAmphibious11 getSl11() {
		return sl11;
	}
	
}
