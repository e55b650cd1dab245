/*
 * Runs one mission scene on top of SceneMap: it loads the meshes, textures and bounding boxes,
 * builds a player wingman, five zero fighters and three b29 bombers, and drives the mission
 * through a shared timer and title effect. loadScenario must run after loadObjects and
 * loadTextures, because it builds aircraft from those meshes, and it must run before any per-frame
 * loop, because those loops touch every aircraft and bomb field without null checks. Waves of
 * zeros come from respawnZeros, bomb drops from bombsAway, and each pass through computeHudTarget
 * decides whether to schedule another wave, a bomb drop or victory. computeZeroTarget ends the
 * mission in defeat once no bomber is left alive, while the listener objects sl1 to sl7 receive
 * destroy and trigger events and are handed this scene.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneTokyo1;
import com.telrafen.windsofsteeldemo.listeners.SceneTokyo2;
import com.telrafen.windsofsteeldemo.listeners.SceneTokyo3;
import com.telrafen.windsofsteeldemo.listeners.SceneTokyo4;
import com.telrafen.windsofsteeldemo.listeners.SceneTokyo5;
import com.telrafen.windsofsteeldemo.listeners.SceneTokyo6;
import com.telrafen.windsofsteeldemo.listeners.SceneTokyo7;

public class SceneTokyo extends SceneMap{
	private Texture gm_texture;
	private Texture zero_texture;
	private Texture mustang_texture;
	private Texture b29_texture;
	private Mesh gm;
	private Mesh zero_object;
	private Mesh mustang_object;
	private Mesh b29_object;
	/**
	 * Loaded without the flag passed for the aircraft meshes and shared by all three DroppedBombs
	 * instances.
	 */
	private Mesh dbomb_object;
	
	private Animation anim_intro1;
	private Animation m_anim_intro2;
	
	private Aircraft wing1;
	private Aircraft zero1;
	private Aircraft zero2;
	private Aircraft zero3;
	private Aircraft zero4;
	private Aircraft zero5;
	private AircraftBomber b29_1;
	private AircraftBomber b29_2;
	private AircraftBomber b29_3;
	
	/**
	 * One box per bomber, all loaded from the same file, so that each can be moved to its own
	 * bomber's position every frame.
	 */
	private AABB b29_1_aabb;
	private AABB b29_2_aabb;
	private AABB b29_3_aabb;
	
	private DroppedBombs dbomb1;
	private DroppedBombs dbomb2;
	private DroppedBombs dbomb3;
	
	/**
	 * Counts calls to respawnZeros since loadMission1 reset it to 0; computeHudTarget reads it to
	 * choose between another wave, a bomb drop and victory.
	 */
	private int zero_respawned;
	/**
	 * Scratch position array reused for every zero in respawnZeros; only indices 0 to 2 are
	 * written there, so index 3 keeps the 0 it got at construction.
	 */
	private float[] tr;
	
	/**
	 * Set to sl1 in loadScenario and shared by all five zeros.
	 */
	private OnDestroyListener on_zero_destroyed;
	private OnDestroyListener on_bomber_destroyed;	
	
	/**
	 * Set to sl3 and sl4 in loadScenario and passed to the shared timer by loadMission1,
	 * computeHudTarget and bombsAway.
	 */
	private OnTriggerListener on_zero_respawn_timer;
	private OnTriggerListener on_bomb_away_timer;
	
	//listeners sous class
	private SceneTokyo1 sl1;
	private SceneTokyo2 sl2;
	private SceneTokyo3 sl3;
	private SceneTokyo4 sl4;
	private SceneTokyo5 sl5;
	private SceneTokyo6 sl6;
	private SceneTokyo7 sl7;

	public SceneTokyo(App app, TouchDispatcher dispatcher, Orientation orientation, SoundServer sound_server, int level){
		super();
		// Also sets setShow_bomb(false), which matches checkBombTarget never reporting a hit in
		// this scene.
		this.initSceneMap(app, dispatcher, orientation, sound_server, true, false, level, false);
		this.setShow_bomb(false);
		
		anim_intro1 = new Animation();
		m_anim_intro2 = new Animation();
		// The animations and boxes are created here but only filled later, by loadScenario and
		// loadObjects.
		b29_1_aabb = new AABB();
		b29_2_aabb = new AABB();
		b29_3_aabb = new AABB();
		tr = new float[4];
		
		//listeners
		sl1 = new SceneTokyo1(this);
		sl2 = new SceneTokyo2(this);
		sl3 = new SceneTokyo3(this);
		sl4 = new SceneTokyo4(this);
		sl5 = new SceneTokyo5(this);
		sl6 = new SceneTokyo6(this);
		sl7 = new SceneTokyo7(this);
	}
	
	public void unloadTextures() {
	}
	
	@Override
	public void loadBgColor() {
		this.setColors(95.0f, 125.0f, 163.0f, 
				95.0f, 125.0f, 163.0f, 
				0.0f, 350.0f);
	}
	
	@Override
	public void loadObjects(GLAdapter gl) {
		// Passing true for the three aircraft meshes and false for the bomb and ground meshes
		// selects a different load option in GLAdapter.
		this.mustang_object = gl.loadMesh("g/mustang.me", true);
		this.b29_object = gl.loadMesh("g/b29.me", true);
		this.zero_object = gl.loadMesh("g/zero.me", true);
		this.dbomb_object = gl.loadMesh("g/dbomb.me", false);
		
		this.gm = gl.loadMesh("g/tokyom.me", false);
		
		this.b29_1_aabb.load("g/b29_aabb");
		this.b29_2_aabb.load("g/b29_aabb");
		this.b29_3_aabb.load("g/b29_aabb");
	}

	@Override
	public void loadTextures(GLAdapter gl) {
		this.gm_texture = gl.loadTexture("g/tokyom");
		this.mustang_texture = gl.loadTexture("g/mustang");
		this.b29_texture = gl.loadTexture("g/b29");
		this.zero_texture = gl.loadTexture("g/zero");
	}
	
	@Override
	public void loadSky(GLAdapter gl) {
		this.setSkylat1_texture(gl.loadTexture("g/sky5lat1"));
		this.setSkylat2_texture(gl.loadTexture("g/sky5lat2"));
		this.setSkytop_texture(gl.loadTexture("g/sky5top"));
	}
	
	/**
	 * Chooses the first enabled bomber that is not destroyed, checked in the order b29_1, b29_2,
	 * b29_3, and sends zero1 to zero3 after it. zero4 and zero5 are left alone, and loadScenario
	 * points them at the player. If all three bombers are gone, the timer and current effect are
	 * stopped and every aircraft's trigger state is reset before defeat loads, so that no pending
	 * wave or bomb drop fires afterwards.
	 */
	public void computeZeroTarget(){
		AircraftBomber m = null;
		
		if(this.b29_1.isEnable() == true && this.b29_1.isDestroyed() == false){
			m = this.b29_1;
		}else if(this.b29_2.isEnable() == true && this.b29_2.isDestroyed() == false){
			m = this.b29_2;
		}else if(this.b29_3.isEnable() == true && this.b29_3.isDestroyed() == false){
			m = this.b29_3;
		}
		
		if(m != null){
			this.zero1.target(m);
			this.zero2.target(m);
			this.zero3.target(m);
		}else{
			this.getTimer().trigger_reset();
			this.getEffect().stop();
			
			this.zero1.trigger_reset();
			this.zero2.trigger_reset();
			this.zero3.trigger_reset();
			this.zero4.trigger_reset();
			this.zero5.trigger_reset();
			
			this.b29_1.trigger_reset();
			this.b29_2.trigger_reset();
			this.b29_3.trigger_reset();
			
			// The defeat focus is the first bomber that is still enabled, even a destroyed one.
			// When no bomber is enabled, the player is used instead.
			if(this.b29_1.isEnable() == true){
				this.loadDefeat("Bombers destroyed", this.b29_1);
			}else if(this.b29_2.isEnable() == true){
				this.loadDefeat("Bombers destroyed", this.b29_2);
			}else if(this.b29_3.isEnable() == true){
				this.loadDefeat("Bombers destroyed", this.b29_3);
			}else{
				this.loadDefeat("Bombers destroyed", this.getPlayer());
			}
		}		
	}
	
	/**
	 * Uses the same priority as the HUD, zero1 to zero5. When every zero is down, the bombers keep
	 * their previous target rather than receiving null.
	 */
	public void computeB29Target(){
		Aircraft r = null;
		
		if(this.zero1.isEnable() == true && this.zero1.isDestroyed() == false){
			r = this.zero1;
		}else if(this.zero2.isEnable() == true && this.zero2.isDestroyed() == false){
			r = this.zero2;
		}else if(this.zero3.isEnable() == true && this.zero3.isDestroyed() == false){
			r = this.zero3;
		}else if(this.zero4.isEnable() == true && this.zero4.isDestroyed() == false){
			r = this.zero4;
		}else if(this.zero5.isEnable() == true && this.zero5.isDestroyed() == false){
			r = this.zero5;
		}
		
		if(r != null){
			this.b29_1.target(r);
			this.b29_2.target(r);
			this.b29_3.target(r);
		}
	}
	
	/**
	 * respawnZeros increments the counter before calling this, so its seventh call lands here with
	 * 7 and ends the mission in victory without that wave being fought.
	 */
	public void computeHudTarget(){
		if(this.zero_respawned >= 7){
			this.getTimer().trigger_reset();
			this.getEffect().stop();
			
			this.zero1.trigger_reset();
			this.zero2.trigger_reset();
			this.zero3.trigger_reset();
			this.zero4.trigger_reset();
			this.zero5.trigger_reset();
			
			this.b29_1.trigger_reset();
			this.b29_2.trigger_reset();
			this.b29_3.trigger_reset();
			
			this.loadVictory();
			return;
		}
		
		// First live zero in order zero1 to zero5. It can be null, and null is passed on to both
		// the HUD and the wingman.
		Aircraft m = null;
		
		if(this.zero1.isEnable() == true && this.zero1.isDestroyed() == false){
			m = this.zero1;
		}else if(this.zero2.isEnable() == true && this.zero2.isDestroyed() == false){
			m = this.zero2;
		}else if(this.zero3.isEnable() == true && this.zero3.isDestroyed() == false){
			m = this.zero3;
		}else if(this.zero4.isEnable() == true && this.zero4.isDestroyed() == false){
			m = this.zero4;
		}else if(this.zero5.isEnable() == true && this.zero5.isDestroyed() == false){
			m = this.zero5;
		}
		
		this.getHud().target(m);
		this.wing1.target(m);
		
		// A null target means the current wave is cleared. After the third and sixth waves the
		// next timer leads to the bomb drop. After any other wave it leads to a new wave. For
		// example, zero_respawned == 2 starts on_zero_respawn_timer.
		if(m == null){
			if(this.zero_respawned == 3 || this.zero_respawned == 6){
				this.getTimer().start(15000.0, this.on_bomb_away_timer);
			}else{
				this.getTimer().start(15000.0, this.on_zero_respawn_timer);
			}
		}
	}
	
	/**
	 * Replaces whatever effect is running with the title effect and resets it, so the wave banner
	 * always shows.
	 */
	public void respawnZeros(){
		this.setEffect(this.getEffect_title());
		this.getEffect().trigger_reset();
		
		this.getEffect_title().start(
				true, 
				150.0f, 
				"Zeros Incoming", 
				(this.getWidth() / 2) - (this.getFw() * this.getText().getLength("Zeros Incoming") / 2.0f), 
				(this.getHeight() / 2) - (this.getFh() * this.getText().getHeight() / 2.0f) - (this.getFh() * 60.0f), 
				null,
				0, 0, 
				null,
				0, 0, false);
		
		//init zeros
		this.tr[0] = ScenarioTokyo.scn_zero1()[0] + this.getPlayer().getX();
		this.tr[1] = ScenarioTokyo.scn_zero1()[1] + this.getPlayer().getY();
		this.tr[2] = ScenarioTokyo.scn_zero1()[2] + this.getPlayer().getZ();
		this.zero1.initTransf(tr);
		this.zero1.respawn();
		
		this.tr[0] = ScenarioTokyo.scn_zero2()[0] + this.getPlayer().getX();
		this.tr[1] = ScenarioTokyo.scn_zero2()[1] + this.getPlayer().getY();
		this.tr[2] = ScenarioTokyo.scn_zero2()[2] + this.getPlayer().getZ();
		this.zero2.initTransf(tr);
		this.zero2.respawn();
		
		this.tr[0] = ScenarioTokyo.scn_zero3()[0] + this.getPlayer().getX();
		this.tr[1] = ScenarioTokyo.scn_zero3()[1] + this.getPlayer().getY();
		this.tr[2] = ScenarioTokyo.scn_zero3()[2] + this.getPlayer().getZ();
		this.zero3.initTransf(tr);
		this.zero3.respawn();
		
		this.tr[0] = ScenarioTokyo.scn_zero4()[0] + this.getPlayer().getX();
		this.tr[1] = ScenarioTokyo.scn_zero4()[1] + this.getPlayer().getY();
		this.tr[2] = ScenarioTokyo.scn_zero4()[2] + this.getPlayer().getZ();
		this.zero4.initTransf(tr);
		this.zero4.respawn();
		
		this.tr[0] = ScenarioTokyo.scn_zero5()[0] + this.getPlayer().getX();
		this.tr[1] = ScenarioTokyo.scn_zero5()[1] + this.getPlayer().getY();
		this.tr[2] = ScenarioTokyo.scn_zero5()[2] + this.getPlayer().getZ();
		this.zero5.initTransf(tr);
		this.zero5.respawn();
		
		//assign target
		this.zero_respawned++;
		this.computeHudTarget();
		this.computeB29Target();
		this.computeZeroTarget();
	}
	
	/**
	 * Only bombers that are enabled and not destroyed drop bombs. Each drop starts at that
	 * bomber's current position.
	 */
	public void bombsAway(){
		this.setEffect(this.getEffect_title());
		this.getEffect().trigger_reset();
		
		this.getEffect_title().start(
				true, 
				150.0f, 
				"Bombs Away", 
				(this.getWidth() / 2) - (this.getFw() * this.getText().getLength("Bombs Away") / 2.0f), 
				(this.getHeight() / 2) - (this.getFh() * this.getText().getHeight() / 2.0f) - (this.getFh() * 60.0f), 
				null,
				0, 0, 
				null,
				0, 0, false);
		
		//launch bombs
		if(this.b29_1.isEnable() == true && this.b29_1.isDestroyed() == false){
			this.dbomb1.respawn(this.b29_1.getX(), this.b29_1.getY(), this.b29_1.getZ());
		}
		
		if(this.b29_2.isEnable() == true && this.b29_2.isDestroyed() == false){
			this.dbomb2.respawn(this.b29_2.getX(), this.b29_2.getY(), this.b29_2.getZ());
		}
		
		if(this.b29_3.isEnable() == true && this.b29_3.isDestroyed() == false){
			this.dbomb3.respawn(this.b29_3.getX(), this.b29_3.getY(), this.b29_3.getZ());
		}
		
		//timer next objetcif
		this.getTimer().start(15000.0, this.on_zero_respawn_timer);
	}
	
	@Override
	public void restart(){
		// restart reloads the mission through the App by number. skip goes straight past the intro
		// into loadMission1.
		this.getApp().loadMission(11);
	}
	
	@Override
	public void skip(){
		this.loadMission1();
	}
	
	@Override
	public void loadNextMission(){
		
	}
	
	@Override
	public void loadBoundaries(AABB aabb) {
		aabb.load("g/tokyo_aabb");
	}
	
	@Override
	public void loadScenario(){
		// The zeros must be built before the bombers, because each bomber is pointed at zero1 at
		// creation. The bombers must exist before computeZeroTarget runs below.
		this.getPlayer().init(this.mustang_object, this.mustang_texture, 0.05f, 0.7f, false);
		this.getPlayer().initTransf(ScenarioTokyo.scn_player());
		
		this.wing1 = new Aircraft(this, this.mustang_object, this.mustang_texture, this.getBullet_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.05f, 1.5f);
		// The wingman follows the player through AIAttackOrFollow. computeHudTarget later changes
		// its target to whichever zero the HUD shows.
		AIAttackOrFollow ai1 = new AIAttackOrFollow();
		ai1.follow(this.getPlayer());
		this.wing1.loadAIDefault(ai1);
		
		this.zero1 = new Aircraft(this, this.zero_object, this.zero_texture, this.getBullet_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.05f, 1.5f);		
		this.zero1.loadAIDefault(new AIAirSuperiority());
		
		this.zero2 = new Aircraft(this, this.zero_object, this.zero_texture, this.getBullet_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.05f, 1.5f);		
		this.zero2.loadAIDefault(new AIAirSuperiority());
		
		this.zero3 = new Aircraft(this, this.zero_object, this.zero_texture, this.getBullet_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.05f, 1.5f);		
		this.zero3.loadAIDefault(new AIAirSuperiority());
		
		this.zero4 = new Aircraft(this, this.zero_object, this.zero_texture, this.getBullet_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.05f, 1.5f);		
		this.zero4.loadAIDefault(new AIAirSuperiority());
		
		this.zero5 = new Aircraft(this, this.zero_object, this.zero_texture, this.getBullet_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.05f, 1.5f);		
		this.zero5.loadAIDefault(new AIAirSuperiority());
		
		this.b29_1 = new AircraftBomber(this, this.b29_object, this.b29_texture, this.getBullets_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.02f);
		this.b29_1.initTransf(ScenarioTokyo.scn_b29_1());		
		this.b29_1.loadAIDefault(new AIStraightFlight());		
		// Provisional target. computeB29Target further down assigns the first live zero.
		this.b29_1.target(this.zero1);
		this.b29_1.respawn();
		
		this.b29_2 = new AircraftBomber(this, this.b29_object, this.b29_texture, this.getBullets_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.02f);
		this.b29_2.initTransf(ScenarioTokyo.scn_b29_2());
		this.b29_2.loadAIDefault(new AIStraightFlight());		
		this.b29_2.target(this.zero1);
		this.b29_2.respawn();
		
		this.b29_3 = new AircraftBomber(this, this.b29_object, this.b29_texture, this.getBullets_object(), this.getImpact(), this.getImpact_small(), this.getSmoke(), this.getSmoke_small(), this.getFire_texture(), 0.02f);
		this.b29_3.initTransf(ScenarioTokyo.scn_b29_3());
		this.b29_3.loadAIDefault(new AIStraightFlight());		
		this.b29_3.target(this.zero1);
		this.b29_3.respawn();
		
		// Only zero4 and zero5 go after the player. zero1 to zero3 are aimed at the bombers by
		// computeZeroTarget.
		this.zero4.target(this.getPlayer());
		this.zero5.target(this.getPlayer());
		
		this.on_zero_destroyed = this.sl1;
		this.zero1.setOnDestroyListener(this.on_zero_destroyed);
		this.zero2.setOnDestroyListener(this.on_zero_destroyed);
		this.zero3.setOnDestroyListener(this.on_zero_destroyed);
		this.zero4.setOnDestroyListener(this.on_zero_destroyed);
		this.zero5.setOnDestroyListener(this.on_zero_destroyed);
		
		// The timer listeners are stored here and used later by loadMission1, computeHudTarget and
		// bombsAway, so loadMission1 must not run before this point.
		this.on_bomber_destroyed = this.sl2;
		this.on_zero_respawn_timer = this.sl3;
		this.on_bomb_away_timer = this.sl4;
		this.b29_1.setOnDestroyListener(this.on_bomber_destroyed);
		this.b29_2.setOnDestroyListener(this.on_bomber_destroyed);
		this.b29_3.setOnDestroyListener(this.on_bomber_destroyed);
		
		this.computeB29Target();
		this.computeZeroTarget();
		
		this.getHud().initMode(1);
		
		//intro
		this.loadIntro();
		
		//bombs
		this.dbomb1 = new DroppedBombs(this.dbomb_object, this.getFire_texture());
		// Each DroppedBombs is tied to its own bomber and given a different numeric argument: 5, 0
		// and 15.
		this.dbomb1.setBomber(this.b29_1, 5.0f);
		
		this.dbomb2 = new DroppedBombs(this.dbomb_object, this.getFire_texture());
		this.dbomb2.setBomber(this.b29_2, 0.0f);
		
		this.dbomb3 = new DroppedBombs(this.dbomb_object, this.getFire_texture());
		this.dbomb3.setBomber(this.b29_3, 15.0f);
		
		//animations
		this.anim_intro1.load("g/tokyo_anim_intro_anm");
		this.anim_intro1.setCamera(this.getCamera_animated());
		// Slots 0 to 2 of the first intro animation are all bound to b29_1. The second animation
		// also binds the wingman to slots 3 and 4.
		this.anim_intro1.setRenderable(0, this.b29_1);
		this.anim_intro1.setRenderable(1, this.b29_1);
		this.anim_intro1.setRenderable(2, this.b29_1);
		
		this.m_anim_intro2.load("g/tokyo_anim_intro2_anm");
		this.m_anim_intro2.setCamera(this.getCamera_animated());
		this.m_anim_intro2.setRenderable(0, this.b29_1);
		this.m_anim_intro2.setRenderable(1, this.b29_1);
		this.m_anim_intro2.setRenderable(2, this.b29_1);
		this.m_anim_intro2.setRenderable(3, this.wing1);
		this.m_anim_intro2.setRenderable(4, this.wing1);		
	}
	
	/**
	 * Puts the scene into cinematic mode: animated camera, hidden player, HUD off. The title
	 * effect's trigger goes to sl7.
	 */
	public void loadIntro(){
		this.setAnim(this.anim_intro1);
		this.setCamera(this.getCamera_animated());
		this.setShow_player(false);
		this.getHud().off();
		
		this.setEffect(this.getEffect_title());
		this.getEffect_title().start(
				true, 
				200.0f, 
				"TOKYO", 
				(this.getWidth() / 2) - (this.getFw() * this.getText().getLength("TOKYO") / 2.0f), 
				(this.getHeight() / 2) - (this.getFh() * this.getText().getHeight() / 2.0f) - (this.getFh() * 30.0f), 
				"August 6th 1945",
				(this.getWidth() / 2) - (this.getFw() * this.getText().getLength("August 6th 1945") / 2.0f), 
				(this.getHeight() / 2) - (this.getFh() * this.getText().getHeight() / 2.0f) + (this.getFh() * 30.0f), 
				null,
				0, 0, true);
		this.getEffect().setOnTriggerListener(this.sl7);		
	}
	
	/**
	 * Switches back to the player camera, resets the wave counter to 0, respawns the bombers and
	 * the wingman, and arms the timer with on_zero_respawn_timer, using 10000.0 here instead of
	 * the 15000.0 used between waves.
	 */
	public void loadMission1(){
		this.setShow_skip(false);
		this.setShow_player(true);
		this.setCamera(this.getCamera_player());
		
		this.zero_respawned = 0;
		
		this.wing1.initTransf(ScenarioTokyo.scn_wing1());
		
		this.setEffect(this.getEffect_title());
		this.getEffect().trigger_reset();
		this.getEffect_title().start(
				true, 
				200.0f, 
				"PRIMARY OBJECTIVE", 
				(this.getWidth() / 2) - (this.getFw() * this.getText().getLength("PRIMARY OBJECTIVE") / 2.0f), 
				(this.getHeight() / 2) - (this.getFh() * this.getText().getHeight() / 2.0f) - (this.getFh() * 60.0f), 
				"Protect the B29",
				(this.getWidth() / 2) - (this.getFw() * this.getText().getLength("Protect the B29") / 2.0f), 
				(this.getHeight() / 2) - (this.getFh() * this.getText().getHeight() / 2.0f), 
				"Superfortresses",
				(this.getWidth() / 2) - (this.getFw() * this.getText().getLength("Superfortresses") / 2.0f), 
				(this.getHeight() / 2) - (this.getFh() * this.getText().getHeight() / 2.0f) + (this.getFh() * 60.0f), false);
		this.getHud().setModeGun();
		// Clears any HUD target that is left over, since no zeros are live yet.
		this.getHud().target(null);
		
		this.b29_1.respawn();
		this.b29_2.respawn();
		this.b29_3.respawn();
		this.wing1.respawn();
		this.getTimer().start(10000.0, this.on_zero_respawn_timer);
		
		this.getSound_server().startEngine(0.5f);
	}
	
	@Override
	public boolean checkBombTarget(Bomb bomb) {
		return false;
	}
	
	/**
	 * Returns true when the point lies inside any bomber's box. The sphere test around each
	 * bomber's position, with a value of 4, filters points before the box test. The enabled and
	 * destroyed states are not checked here.
	 */
	@Override
	public boolean checkCollision(float x, float y, float z) {
		if(WOSUtils.pointSphereIntersection(x, y, z, this.b29_1.getX(), this.b29_1.getY(), this.b29_1.getZ(), 4.0f) == true){
			if(this.b29_1_aabb.pointIntersection(x, y, z) == true){
				return true;
			}
		}
		
		if(WOSUtils.pointSphereIntersection(x, y, z, this.b29_2.getX(), this.b29_2.getY(), this.b29_2.getZ(), 4.0f) == true){
			if(this.b29_2_aabb.pointIntersection(x, y, z) == true){
				return true;
			}
		}
		
		if(WOSUtils.pointSphereIntersection(x, y, z, this.b29_3.getX(), this.b29_3.getY(), this.b29_3.getZ(), 4.0f) == true){
			if(this.b29_3_aabb.pointIntersection(x, y, z) == true){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Damages at most one zero per call: the first one in order zero1 to zero5 that is enabled and
	 * reports a hit from the player. It returns that zero's distance, or -1 when no zero was hit.
	 */
	@Override
	public float checkAirTarget(float damage) {
		if(this.zero1.isEnable() == true && this.zero1.hasHit(this.getPlayer()) == true){
			this.zero1.hit(damage, true);
			return this.zero1.getDistance();
		}
		
		if(this.zero2.isEnable() == true && this.zero2.hasHit(this.getPlayer()) == true){
			this.zero2.hit(damage, true);
			return this.zero2.getDistance();
		}
		
		if(this.zero3.isEnable() == true && this.zero3.hasHit(this.getPlayer()) == true){
			this.zero3.hit(damage, true);
			return this.zero3.getDistance();
		}
		
		if(this.zero4.isEnable() == true && this.zero4.hasHit(this.getPlayer()) == true){
			this.zero4.hit(damage, true);
			return this.zero4.getDistance();
		}
		
		if(this.zero5.isEnable() == true && this.zero5.hasHit(this.getPlayer()) == true){
			this.zero5.hit(damage, true);
			return this.zero5.getDistance();
		}
		
		return -1.0f;
	}
	
	//loops
	@Override
	public void computeObjectsMovements(float dtime){
		this.wing1.computeMovement(dtime);
		this.zero1.computeMovement(dtime);
		this.zero2.computeMovement(dtime);
		this.zero3.computeMovement(dtime);
		this.zero4.computeMovement(dtime);
		this.zero5.computeMovement(dtime);
		this.b29_1.computeMovement(dtime);
		this.b29_2.computeMovement(dtime);
		this.b29_3.computeMovement(dtime);
		
		// The boxes only take the bombers' positions, and they are updated after the bombers move,
		// so checkCollision tests against positions from this frame.
		this.b29_1_aabb.transf(this.b29_1.getX(), this.b29_1.getY(), this.b29_1.getZ());
		this.b29_2_aabb.transf(this.b29_2.getX(), this.b29_2.getY(), this.b29_2.getZ());
		this.b29_3_aabb.transf(this.b29_3.getX(), this.b29_3.getY(), this.b29_3.getZ());
		
		this.dbomb1.computeMovement(dtime);
		this.dbomb2.computeMovement(dtime);
		this.dbomb3.computeMovement(dtime);
	}
	
	@Override
	public void computeObjectsVisibilities(float dtime, CameraBasic camera){
		this.wing1.computeVisibility(dtime, camera);
		this.zero1.computeVisibility(dtime, camera);
		this.zero2.computeVisibility(dtime, camera);
		this.zero3.computeVisibility(dtime, camera);
		this.zero4.computeVisibility(dtime, camera);
		this.zero5.computeVisibility(dtime, camera);
		this.b29_1.computeVisibility(dtime, camera);
		this.b29_2.computeVisibility(dtime, camera);
		this.b29_3.computeVisibility(dtime, camera);
		
		this.dbomb1.computeVisibility(dtime, camera);
		this.dbomb2.computeVisibility(dtime, camera);
		this.dbomb3.computeVisibility(dtime, camera);
	}
	
	@Override
	public void drawGround(GLAdapter gl) {
		// Fog is turned on just for the ground mesh and turned off before the objects are drawn.
		gl.enableFog();
		gl.draw(this.gm_texture, this.gm);
		gl.disableFog();
	}

	@Override
	public void computeSceneriesVisibilites(float dtime, CameraBasic camera) {
		
	}

	@Override
	public void drawObjects(GLAdapter gl, float dtime, CameraBasic camera) {
		this.wing1.draw(gl, dtime, camera);
		this.zero1.draw(gl, dtime, camera);
		this.zero2.draw(gl, dtime, camera);
		this.zero3.draw(gl, dtime, camera);
		this.zero4.draw(gl, dtime, camera);
		this.zero5.draw(gl, dtime, camera);
		this.b29_1.draw(gl, dtime, camera);
		this.b29_2.draw(gl, dtime, camera);
		this.b29_3.draw(gl, dtime, camera);
		
		this.dbomb1.draw(gl, dtime, camera);
		this.dbomb2.draw(gl, dtime, camera);
		this.dbomb3.draw(gl, dtime, camera);
	}

	@Override
	public void drawScenery(GLAdapter gl, float dtime, CameraBasic camera) {
		
	}
	
	/**
	 * Returns 0 for every x and z, so the whole map is treated as having one ground height.
	 */
	@Override
	public float findHeight(float x, float z) {
		return 0;
	}
	
	//getter & setter
	public Animation getAnim_intro2() {
		return m_anim_intro2;
	}

	public void setAnim_intro2(Animation m_anim_intro2) {
		this.m_anim_intro2 = m_anim_intro2;
	}

	public SceneTokyo1 getSl1() {
		return sl1;
	}

	public SceneTokyo2 getSl2() {
		return sl2;
	}

	public SceneTokyo3 getSl3() {
		return sl3;
	}

	public SceneTokyo4 getSl4() {
		return sl4;
	}

	public SceneTokyo5 getSl5() {
		return sl5;
	}

	public SceneTokyo6 getSl6() {
		return sl6;
	}

	public SceneTokyo7 getSl7() {
		return sl7;
	}
}
