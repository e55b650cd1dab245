/*
 * Runs a wave-based dogfight in which eight AI aircraft hunt the player over a ground built from
 * ten textured meshes. loadObjects and loadTextures pick the enemy models by aircraft_id.
 * loadScenario then builds the eight Aircraft from them, so both loads run before it. loadScenario
 * aims every fighter's AI at the player, attaches sl1 as end listener and sl2 as destroy listener,
 * and calls loadMission1, which zeroes wave and plays the title effect with sl3 as its end
 * listener. Each respawnFighters call revives more fighters as wave grows and retargets the HUD,
 * while the per-frame methods forward movement, visibility, hits and drawing to all eight.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantDogFight1;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantDogFight2;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantDogFight3;

public class SceneInstantDogFight extends SceneInstantAction
{
	/**
	 * Nine ground meshes with their textures; drawGround draws these nine without fog, after gm.
	 */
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
	 * Drawn first, and the only ground mesh rendered with fog enabled.
	 */
	private Mesh gm;
	private Texture gm_texture;
	
	/**
	 * Odd-numbered fighters share fighter_object and fighter_texture, even-numbered ones
	 * fighter2_object and fighter2_texture; which model pair fills them depends on aircraft_id in
	 * the load methods.
	 */
	private Mesh fighter_object;
	private Texture fighter_texture;
	private Mesh fighter2_object;
	private Texture fighter2_texture;
	
	/**
	 * All eight are created once in loadScenario and reused across waves through respawn; the
	 * per-frame, hit and HUD methods dereference every one, so they need loadScenario to have run.
	 */
	private Aircraft fighter1, fighter2, fighter3, fighter4, fighter5, fighter6, fighter7, fighter8;
	
	/**
	 * Number of respawnFighters calls since the last loadMission1; it is read before being
	 * incremented to decide how many fighters come back.
	 */
	private int wave = 0;
	
	/**
	 * Built with this scene in the constructor: sl1 is every fighter's end listener, sl2 every
	 * fighter's destroy listener, and sl3 the title effect's end listener.
	 */
	private SceneInstantDogFight1 sl1;
	private SceneInstantDogFight2 sl2;
	private SceneInstantDogFight3 sl3;
	
	public SceneInstantDogFight(App app, TouchDispatcher td, Orientation orientation, SoundServer ss, int aircraft, int level, boolean landscape)
	{
		super();
		// Base scene state is set up before the listeners are handed this scene.
		initSceneInstantAction(app, td, orientation, ss, aircraft, level, landscape);
		sl1 = new SceneInstantDogFight1(this);
		sl2 = new SceneInstantDogFight2(this);
		sl3 = new SceneInstantDogFight3(this);
	}

	public void unloadTextures()
	{
	}

	public void loadBgColor()
	{
		setColors(113.f, 141.f, 183.f, 113.f, 141.f, 183.f, 90.f, 250.f);
	}

	public void loadObjects(GLAdapter gl)
	{
		loadPlayerObject(gl);
		
		g00 = gl.loadMesh("g/training00.me", false);
		g10 = gl.loadMesh("g/training10.me", false);
		g20 = gl.loadMesh("g/training20.me", false);
		g01 = gl.loadMesh("g/training01.me", false);
		g11 = gl.loadMesh("g/training11.me", false);
		g21 = gl.loadMesh("g/training21.me", false);
		g02 = gl.loadMesh("g/training02.me", false);
		g12 = gl.loadMesh("g/training12.me", false);
		g22 = gl.loadMesh("g/training22.me", false);
		gm = gl.loadMesh("g/trainingm.me", false);
		
		// Ids below 6 select one model pair and 6 or above the other; loadTextures uses the same
		// test, so each mesh stays matched to its texture.
		if (aircraft_id < 6)
		{
			fighter_object = gl.loadMesh("g/wildcat.me", true);
			fighter2_object = gl.loadMesh("g/dauntless.me", true);
		}
		else
		{
			fighter_object = gl.loadMesh("g/zero.me", true);
			fighter2_object = gl.loadMesh("g/val.me", true);
		}
	}

	public void loadTextures(GLAdapter gl)
	{
		loadPlayerTexture(gl);
		
		g00_texture = gl.loadTexture("g/training00");
		g10_texture = gl.loadTexture("g/training10");
		g20_texture = gl.loadTexture("g/training20");
		g01_texture = gl.loadTexture("g/training01");
		g11_texture = gl.loadTexture("g/training11");
		g21_texture = gl.loadTexture("g/training21");
		g02_texture = gl.loadTexture("g/training02");
		g12_texture = gl.loadTexture("g/training12");
		g22_texture = gl.loadTexture("g/training22");
		gm_texture = gl.loadTexture("g/trainingm");
		
		if (aircraft_id < 6)
		{
			fighter_texture = gl.loadTexture("g/wildcat");
			fighter2_texture = gl.loadTexture("g/dauntless");
		}
		else
		{
			fighter_texture = gl.loadTexture("g/zero");
			fighter2_texture = gl.loadTexture("g/val");
		}
	}

	public void loadSky(GLAdapter gl)
	{		
		setSkylat1_texture(gl.loadTexture("g/sky8lat1"));
		setSkylat2_texture(gl.loadTexture("g/sky8lat2"));
		setSkytop_texture(gl.loadTexture("g/sky8top"));
	}

	public void restart()
	{
		// Restart goes through the app with this aircraft id and a second argument of 0 rather
		// than resetting the scene in place.
		getApp().loadInstants(aircraft_id, 0);
	}
	
	public void skip()
	{
		// Skipping replays the mission start, which also resets wave to 0.
		loadMission1();
	}
	
	public void loadBoundaries(AABB boundaries)
	{
		boundaries.load("g/dogfight_aabb");
	}

	/**
	 * msg and target are ignored; a defeat only switches on the result display.
	 */
	public void loadDefeat(String msg, Targetable target)
	{
		setShow_result(true);
	}
	
	public void loadScenario()
	{
		Player player = getPlayer();
		Hud hud = getHud();
		initPlayer();
		player.initTransf(ScenarioDogFight.scn_player);
		hud.initMode(2);
		
		// All eight share the scene's bullet, impact, smoke and fire resources and the same two
		// trailing constants; only model and texture alternate.
		fighter1 = new Aircraft(this, fighter_object, fighter_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);
		fighter2 = new Aircraft(this, fighter2_object, fighter2_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);
		fighter3 = new Aircraft(this, fighter_object, fighter_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);
		fighter4 = new Aircraft(this, fighter2_object, fighter2_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);
		fighter5 = new Aircraft(this, fighter_object, fighter_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);
		fighter6 = new Aircraft(this, fighter2_object, fighter2_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);
		fighter7 = new Aircraft(this, fighter_object, fighter_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);
		fighter8 = new Aircraft(this, fighter2_object, fighter2_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), .05f, 1.5f);

		fighter1.loadAIDefault(new AIAirSuperiority());
		fighter1.target(player);
		fighter2.loadAIDefault(new AIAirSuperiority());
		fighter2.target(player);
		fighter3.loadAIDefault(new AIAirSuperiority());
		fighter3.target(player);
		fighter4.loadAIDefault(new AIAirSuperiority());
		fighter4.target(player);
		fighter5.loadAIDefault(new AIAirSuperiority());
		fighter5.target(player);
		fighter6.loadAIDefault(new AIAirSuperiority());
		fighter6.target(player);
		fighter7.loadAIDefault(new AIAirSuperiority());
		fighter7.target(player);
		fighter8.loadAIDefault(new AIAirSuperiority());
		fighter8.target(player);
				
		// One instance of each listener is shared, so every fighter reports its end to sl1 and its
		// destruction to sl2.
		OnEndListener on_fighter_ended = sl1;
		
		OnDestroyListener on_fighter_destroyed = sl2;
		
		fighter1.setOnEndListener(on_fighter_ended);
		fighter2.setOnEndListener(on_fighter_ended);
		fighter3.setOnEndListener(on_fighter_ended);
		fighter4.setOnEndListener(on_fighter_ended);
		fighter5.setOnEndListener(on_fighter_ended);
		fighter6.setOnEndListener(on_fighter_ended);
		fighter7.setOnEndListener(on_fighter_ended);
		fighter8.setOnEndListener(on_fighter_ended);
				
		fighter1.setOnDestroyListener(on_fighter_destroyed);
		fighter2.setOnDestroyListener(on_fighter_destroyed);
		fighter3.setOnDestroyListener(on_fighter_destroyed);
		fighter4.setOnDestroyListener(on_fighter_destroyed);
		fighter5.setOnDestroyListener(on_fighter_destroyed);
		fighter6.setOnDestroyListener(on_fighter_destroyed);
		fighter7.setOnDestroyListener(on_fighter_destroyed);
		fighter8.setOnDestroyListener(on_fighter_destroyed);
		
		// Ends by showing the title; no fighter is respawned here.
		loadMission1();
	}
	
	/**
	 * Fighter k, for k from 2 to 8, comes back only when wave is above 2(k−1), while fighter1 is
	 * repositioned and respawned on every call. Tracing from wave 0: calls one to three revive
	 * only fighter1, call four (wave 3) adds fighter2, and from the sixteenth call (wave 15) all
	 * eight return.
	 */
	public void respawnFighters()
	{
		fighter1.initTransf(ScenarioDogFight.scn_fighter1);
		fighter1.respawn();
		if (wave > 2)
		{
			fighter2.initTransf(ScenarioDogFight.scn_fighter2);
			fighter2.respawn();
		}
		if (wave > 4)
		{
			fighter3.initTransf(ScenarioDogFight.scn_fighter3);
			fighter3.respawn();
		}
		if (wave > 6)
		{
			fighter4.initTransf(ScenarioDogFight.scn_fighter4);
			fighter4.respawn();
		}
		if (wave > 8)
		{
			fighter5.initTransf(ScenarioDogFight.scn_fighter5);
			fighter5.respawn();
		}
		if (wave > 10)
		{
			fighter6.initTransf(ScenarioDogFight.scn_fighter6);
			fighter6.respawn();
		}
		if (wave > 12)
		{
			fighter7.initTransf(ScenarioDogFight.scn_fighter7);
			fighter7.respawn();
		}
		if (wave > 14)
		{
			fighter8.initTransf(ScenarioDogFight.scn_fighter8);
			fighter8.respawn();
		}
		
		// Incremented after the checks, so the first call after loadMission1 uses wave 0.
		wave++;
		
		// Refreshed after respawning so the HUD points at a fighter that is now live.
		computeHud();
	}
	
	/**
	 * Targets the HUD on the lowest-numbered fighter that is enabled and not destroyed, checking 1
	 * to 8 in order, and passes null when none is live. Example: with fighter1 destroyed and
	 * fighter2 enabled, fighter2 is chosen even when later ones are also alive.
	 */
	public void computeHud()
	{
		Hud hud = getHud();
		if (fighter1.enable && !fighter1.destroyed)
		{
			hud.target(fighter1);
		}
		else
		if (fighter2.enable && !fighter2.destroyed)
		{
			hud.target(fighter2);
		}
		else
		if (fighter3.enable && !fighter3.destroyed)
		{
			hud.target(fighter3);
		}
		else
		if (fighter4.enable && !fighter4.destroyed)
		{
			hud.target(fighter4);
		}
		else
		if (fighter5.enable && !fighter5.destroyed)
		{
			hud.target(fighter5);
		}
		else
		if (fighter6.enable && !fighter6.destroyed)
		{
			hud.target(fighter6);
		}
		else
		if (fighter7.enable && !fighter7.destroyed)
		{
			hud.target(fighter7);
		}
		else
		if (fighter8.enable && !fighter8.destroyed)
		{
			hud.target(fighter8);
		}
		else
		{
			hud.target(null);
		}		
	}
	
	public void loadMission1()
	{
		// Resetting here means the next respawnFighters call starts from wave 0 with fighter1
		// alone.
		wave = 0;
		
		int width = getWidth(), height = getHeight();
		float fw = getFw(), fh = getFh();
		PacificText text = getText();
		setShow_player(true);
		setShow_skip(false);
		setCamera(getCamera_player());
		setEffect(getEffect_title());
		getEffect().trigger_reset();
		// Each line is centred horizontally by subtracting half its fw-scaled length from width/2.
		// The three lines sit 60·fh above, at, and 60·fh below the vertically centred text height.
		getEffect_title().start(true, 250.f,
				"DOGFIGHT",width/2-fw*text.getLength("DOGFIGHT")/2, height/2-fh*text.getHeight()/2 - fh*60,
				"Survive the waves of",width/2-fw*text.getLength("Survive the waves of")/2, height/2-fh*text.getHeight()/2,
				"enemy fighters",width/2-fw*text.getLength("enemy fighters")/2, height/2-fh*text.getHeight()/2 + fh*60,
				false);
		getEffect().setOnEndListener(sl3);
		
		SoundServer.getSoundServer().startEngine(.5f);
	}
	
	/**
	 * This scene has no terrain or obstacles: collisions are never reported, bomb targets are
	 * never hit, and ground height is always 0.
	 */
	public boolean checkCollision(float x, float y, float z)
	{
		return false;
	}

	/**
	 * Applies damage to at most one fighter: the first, in order 1 to 8, that is enabled and
	 * reports a hit from the player. It returns that fighter's distance, or -1 when nothing was
	 * hit. Unlike computeHud, this method does not test destroyed.
	 */
	public float checkAirTarget(float damage)
	{	
		Player player = getPlayer();
		float dist = -1.f;
		
		if (fighter1.enable && fighter1.hasHit(player))
		{
			fighter1.hit(damage, true);
			dist = fighter1.distance;
		}
		else
		if (fighter2.enable && fighter2.hasHit(player))
		{
			fighter2.hit(damage, true);
			dist = fighter2.distance;
		}
		else
		if (fighter3.enable && fighter3.hasHit(player))
		{
			fighter3.hit(damage, true);
			dist = fighter3.distance;
		}
		else
		if (fighter4.enable && fighter4.hasHit(player))
		{
			fighter4.hit(damage, true);
			dist = fighter4.distance;
		}
		else
		if (fighter5.enable && fighter5.hasHit(player))
		{
			fighter5.hit(damage, true);
			dist = fighter5.distance;
		}
		else
		if (fighter6.enable && fighter6.hasHit(player))
		{
			fighter6.hit(damage, true);
			dist = fighter6.distance;
		}
		else
		if (fighter7.enable && fighter7.hasHit(player))
		{
			fighter7.hit(damage, true);
			dist = fighter7.distance;
		}
		else
		if (fighter8.enable && fighter8.hasHit(player))
		{
			fighter8.hit(damage, true);
			dist = fighter8.distance;
		}
		
		return dist;
	}
	
	public boolean checkBombTarget(Bomb bomb)
	{
		return false;
	}
	
	public float findHeight(float x, float z)
	{
		return 0;
	}
	
	/**
	 * Steps all eight fighters each frame in fixed order, without checking enable in this method.
	 */
	public void computeObjectsMovements(float dtime)
	{
		fighter1.computeMovement(dtime);
		fighter2.computeMovement(dtime);
		fighter3.computeMovement(dtime);
		fighter4.computeMovement(dtime);
		fighter5.computeMovement(dtime);
		fighter6.computeMovement(dtime);
		fighter7.computeMovement(dtime);
		fighter8.computeMovement(dtime);
	}
	
	public void computeObjectsVisibilities(float dtime, CameraBasic camera)
	{		
		fighter1.computeVisibility(dtime, camera);
		fighter2.computeVisibility(dtime, camera);
		fighter3.computeVisibility(dtime, camera);
		fighter4.computeVisibility(dtime, camera);
		fighter5.computeVisibility(dtime, camera);
		fighter6.computeVisibility(dtime, camera);
		fighter7.computeVisibility(dtime, camera);
		fighter8.computeVisibility(dtime, camera);
	}
	
	public void computeSceneriesVisibilites(float dtime, CameraBasic camera)
	{
	}
	
	public void drawGround(GLAdapter gl)
	{
		// Fog is switched on only around gm and off again before the nine tiles, so those tiles
		// render unfogged.
		gl.enableFog();
		gl.draw(gm_texture, gm);
		gl.disableFog();
		
		gl.draw(g00_texture, g00);
		
		gl.draw(g10_texture, g10);
		
		gl.draw(g20_texture, g20);
		
		gl.draw(g01_texture, g01);

		gl.draw(g11_texture, g11);

		gl.draw(g21_texture, g21);

		gl.draw(g02_texture, g02);

		gl.draw(g12_texture, g12);

		gl.draw(g22_texture, g22);
	}
	
	public void drawScenery(GLAdapter gl, float dtime, CameraBasic camera)
	{
	}
	
	/**
	 * Draws in fixed order 1 to 8, with no enable test in this method.
	 */
	public void drawObjects(GLAdapter gl, float dtime, CameraBasic camera)
	{
		fighter1.draw(gl, dtime, camera);
		fighter2.draw(gl, dtime, camera);
		fighter3.draw(gl, dtime, camera);
		fighter4.draw(gl, dtime, camera);
		fighter5.draw(gl, dtime, camera);
		fighter6.draw(gl, dtime, camera);
		fighter7.draw(gl, dtime, camera);
		fighter8.draw(gl, dtime, camera);
	}
	
	public Aircraft getFighter1()
	{
		return fighter1;
	}
	
	public Aircraft getFighter2()
	{
		return fighter2;
	}
	
	public Aircraft getFighter3()
	{
		return fighter3;
	}
	
	public Aircraft getFighter4()
	{
		return fighter4;
	}
	
	public Aircraft getFighter5()
	{
		return fighter5;
	}
	
	public Aircraft getFighter6()
	{
		return fighter6;
	}
	
	public Aircraft getFighter7()
	{
		return fighter7;
	}
	
	public Aircraft getFighter8()
	{
		return fighter8;
	}
}
