package com.telrafen.windsofsteeldemo;

import android.content.Context;

import javax.microedition.khronos.opengles.GL11;

/**
 * Arena scene with eight reusable enemy slots. Each time every slot is disabled, a larger wave is
 * respawned, up to all eight slots.
 */
public class SceneInstantDogFight extends SceneInstantAction
{
	private Object g00;
	private int g00_texture;
	
	private Object g10;
	private int g10_texture;
	
	private Object g20;
	private int g20_texture;
	
	private Object g01;
	private int g01_texture;
	
	private Object g11;
	private int g11_texture;
	
	private Object g21;
	private int g21_texture;
	
	private Object g02;
	private int g02_texture;
	
	private Object g12;
	private int g12_texture;
	
	private Object g22;
	private int g22_texture;
	
	private Object gm;
	private int gm_texture;
	
	private Object fighter_object;
	private int fighter_texture;
	private Object fighter2_object;
	private int fighter2_texture;
	
	/**
	 * Slots alternate between the two enemy models: odd-numbered slots use fighter_object and
	 * even-numbered slots use fighter2_object.
	 */
	private Aircraft fighter1, fighter2, fighter3, fighter4, fighter5, fighter6, fighter7, fighter8;
	
	/**
	 * Number of waves spawned since the mission started. respawnFighters reads it before
	 * incrementing it, and loadMission1 resets it to 0.
	 */
	private int wave = 0;
	
	public SceneInstantDogFight(int aircraft)
	{
		super(aircraft);
	}

	public void unloadTextures(GL11 gl)
	{
		deleteTexture(gl, g00_texture);
		deleteTexture(gl, g10_texture);
		deleteTexture(gl, g20_texture);
		deleteTexture(gl, g01_texture);
		deleteTexture(gl, g11_texture);
		deleteTexture(gl, g21_texture);
		deleteTexture(gl, g02_texture);
		deleteTexture(gl, g12_texture);
		deleteTexture(gl, g22_texture);
		deleteTexture(gl, gm_texture);
		deleteTexture(gl, fighter2_texture);
		deleteTexture(gl, fighter_texture);
	}

	public void loadBgColor()
	{
		// The fog colour equals the background colour, so geometry fades into the background
		// between fog_start and fog_end.
		fog_red = 113.f;
		fog_green = 141.f;
		fog_blue = 183.f;
		
		bg_red = 113.f;
		bg_green = 141.f;
		bg_blue = 183.f;
		
		fog_start = 90.f;
		fog_end = 250.f;		
	}

	public void loadObjects(Context context)
	{
		loadPlayerObject(context);
		
		g00 = loadObject(context, R.raw.training00_obj);
		g10 = loadObject(context, R.raw.training10_obj);
		g20 = loadObject(context, R.raw.training20_obj);
		g01 = loadObject(context, R.raw.training01_obj);
		g11 = loadObject(context, R.raw.training11_obj);
		g21 = loadObject(context, R.raw.training21_obj);
		g02 = loadObject(context, R.raw.training02_obj);
		g12 = loadObject(context, R.raw.training12_obj);
		g22 = loadObject(context, R.raw.training22_obj);
		gm = loadObject(context, R.raw.trainingm_obj);
		
		// The enemy model pair is chosen from the player's aircraft id. loadTextures uses the same
		// test, so meshes and textures stay paired.
		if (aircraft_id < 6)
		{
			fighter_object = loadObject(context, R.raw.wildcat_obj);
			fighter2_object = loadObject(context, R.raw.dauntless_obj);
		}
		else
		{
			fighter_object = loadObject(context, R.raw.zero_obj);
			fighter2_object = loadObject(context, R.raw.val_obj);
		}
	}

	public void loadTextures(Context context, GL11 gl)
	{
		loadPlayerTexture(context, gl);
		
		g00_texture = loadTexture(context, gl, R.drawable.training00, false);
		g10_texture = loadTexture(context, gl, R.drawable.training10, false);
		g20_texture = loadTexture(context, gl, R.drawable.training20, false);
		g01_texture = loadTexture(context, gl, R.drawable.training01, false);
		g11_texture = loadTexture(context, gl, R.drawable.training11, false);
		g21_texture = loadTexture(context, gl, R.drawable.training21, false);
		g02_texture = loadTexture(context, gl, R.drawable.training02, false);
		g12_texture = loadTexture(context, gl, R.drawable.training12, false);
		g22_texture = loadTexture(context, gl, R.drawable.training22, false);
		gm_texture = loadTexture(context, gl, R.drawable.trainingm, false);
		
		// Must stay in step with the test in loadObjects, or meshes get the other pair's textures.
		if (aircraft_id < 6)
		{
			fighter_texture = loadTexture(context, gl, R.drawable.wildcat, false);
			fighter2_texture = loadTexture(context, gl, R.drawable.dauntless, false);
		}
		else
		{
			fighter_texture = loadTexture(context, gl, R.drawable.zero, false);
			fighter2_texture = loadTexture(context, gl, R.drawable.val, false);
		}
	}

	public void loadSky(Context context, GL11 gl)
	{		
		skylat1_texture = loadTexture(context, gl, R.drawable.sky8lat1, false);
		skylat2_texture = loadTexture(context, gl, R.drawable.sky8lat2, false);
		skytop_texture = loadTexture(context, gl, R.drawable.sky8top, false);
	}

	public void restart()
	{
		// Builds a fresh scene with the same aircraft instead of resetting this one.
		load(new SceneInstantDogFight(aircraft_id));
	}
	
	public void skip()
	{
		// Replays the mission intro on this same scene; wave is reset there.
		loadMission1();
	}
	
	public void loadBoundaries(Context context, AABB boundaries)
	{
		boundaries.load(context, R.raw.dogfight_aabb);
	}

	/**
	 * The message and target are ignored, so any defeat goes straight to the result screen.
	 */
	public void loadDefeat(String msg, Targetable target)
	{
		loadResult();
	}
	
	public int loadScenario(Context context)
	{
		initPlayer();
		// The player is set up before the enemies, which take it as their target below.
		player.initTransf(ScenarioDogFight.scn_player);
		hud.initMode(2);
		
		fighter1 = new Aircraft(this, fighter_object, fighter_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);
		fighter2 = new Aircraft(this, fighter2_object, fighter2_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);
		fighter3 = new Aircraft(this, fighter_object, fighter_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);
		fighter4 = new Aircraft(this, fighter2_object, fighter2_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);
		fighter5 = new Aircraft(this, fighter_object, fighter_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);
		fighter6 = new Aircraft(this, fighter2_object, fighter2_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);
		fighter7 = new Aircraft(this, fighter_object, fighter_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);
		fighter8 = new Aircraft(this, fighter2_object, fighter2_texture, bullet_object, impact, impact_small, smoke, smoke_small, fire_texture, .05f);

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
				
		// Shared by all eight slots. The next wave is spawned only when the last enabled slot ends
		// and every slot is disabled.
		OnEndListener on_fighter_ended = new OnEndListener()
		{
			public void onEnd(Programmable mine)
			{
				if (!fighter1.enable && !fighter2.enable && !fighter3.enable && !fighter4.enable &&
					!fighter5.enable && !fighter6.enable && !fighter7.enable && !fighter8.enable)
				{
					respawnFighters();
				}			
			}
		};
		
		// Retargets the HUD whenever any enemy is destroyed.
		OnDestroyListener on_fighter_destroyed = new OnDestroyListener()
		{
			public void onDestroy(Programmable mine)
			{
				computeHud();	
			}
		};
		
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
		
		// The first wave is not spawned here but when the title effect ends.
		loadMission1();
		return 12;
	}
	
	/**
	 * Slot 1 always respawns and each later slot joins two waves after the previous one. For
	 * example, waves 0 to 2 bring one fighter, waves 3 and 4 bring two, and wave 15 onward brings
	 * all eight.
	 */
	public void respawnFighters()
	{
		fighter1.initTransf(ScenarioDogFight.scn_fighter1);
		fighter1.respawn();
		// Slots skipped here stay disabled, which still satisfies the all-disabled test in the end
		// listener.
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
		
		// Incremented after the checks, so the first call after loadMission1 runs with wave 0.
		wave++;
		
		// Runs after the respawns so the HUD points at a freshly spawned fighter.
		computeHud();
	}
	
	public void computeHud()
	{
		// The HUD tracks the first enabled, undestroyed slot in slot order. With none left, its
		// target is cleared.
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
		// Reset before the title starts, so after a skip or restart the first wave is again a
		// single fighter.
		wave = 0;
		
		show_player = true;
		show_skip = false;
		camera = camera_player;
		effect = effect_title;
		effect.trigger_reset();
		effect_title.start(true, 250.f,
				"DOGFIGHT",width/2-fw*text.getLength("DOGFIGHT")/2, height/2-fh*text.getHeight()/2 - fh*60,
				"Survive the waves of",width/2-fw*text.getLength("Survive the waves of")/2, height/2-fh*text.getHeight()/2,
				"enemy fighters",width/2-fw*text.getLength("enemy fighters")/2, height/2-fh*text.getHeight()/2 + fh*60,
				false);
		// When the title finishes, the first wave is spawned and the HUD switches to gun mode.
		effect.setOnEndListener(new OnEndListener()
		{
			public void onEnd(Programmable mine)
			{
				respawnFighters();
				hud.setModeGun();
			}
		});
		
		SoundServer.getSoundServer().startEngine(.5f);
	}
	
	/**
	 * This arena has no ground or scenery collision.
	 */
	public boolean checkCollision(float x, float y, float z)
	{
		return false;
	}

	public float checkAirTarget(float dtime)
	{	
		// -1 is returned when no enemy was hit this call.
		float dist = -1.f;
		
		// At most one enemy takes the hit per call: the first enabled slot, in slot order, for
		// which hasHit(player) is true.
		if (fighter1.enable && fighter1.hasHit(player))
		{
			fighter1.hit(dtime, true);
			dist = fighter1.distance;
		}
		else
		if (fighter2.enable && fighter2.hasHit(player))
		{
			fighter2.hit(dtime, true);
			dist = fighter2.distance;
		}
		else
		if (fighter3.enable && fighter3.hasHit(player))
		{
			fighter3.hit(dtime, true);
			dist = fighter3.distance;
		}
		else
		if (fighter4.enable && fighter4.hasHit(player))
		{
			fighter4.hit(dtime, true);
			dist = fighter4.distance;
		}
		else
		if (fighter5.enable && fighter5.hasHit(player))
		{
			fighter5.hit(dtime, true);
			dist = fighter5.distance;
		}
		else
		if (fighter6.enable && fighter6.hasHit(player))
		{
			fighter6.hit(dtime, true);
			dist = fighter6.distance;
		}
		else
		if (fighter7.enable && fighter7.hasHit(player))
		{
			fighter7.hit(dtime, true);
			dist = fighter7.distance;
		}
		else
		if (fighter8.enable && fighter8.hasHit(player))
		{
			fighter8.hit(dtime, true);
			dist = fighter8.distance;
		}
		
		return dist;
	}
	
	public boolean checkBombTarget(Bomb bomb)
	{
		return false;
	}
	
	/**
	 * The arena is flat, so the ground height is 0 everywhere.
	 */
	public float findHeight(float x, float z)
	{
		return 0;
	}
	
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
	
	public void computeObjectsVisibilities(float dtime, Camera camera)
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
	
	public void computeSceneriesVisibilites(float dtime, Camera camera)
	{
	}
	
	public void drawGround(GL11 gl)
	{
		// Only the gm mesh is drawn with fog. Fog is switched off before the nine tiles, so they
		// are drawn without it.
		gl.glEnable(GL11.GL_FOG);
		gl.glBindTexture(GL11.GL_TEXTURE_2D, gm_texture);		
		gl.glDrawElements(GL11.GL_TRIANGLES, gm.size, GL11.GL_UNSIGNED_SHORT, gm.offset);
		gl.glDisable(GL11.GL_FOG);
		
		gl.glBindTexture(GL11.GL_TEXTURE_2D, g00_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g00.size, GL11.GL_UNSIGNED_SHORT, g00.offset);
		
		gl.glBindTexture(GL11.GL_TEXTURE_2D, g10_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g10.size, GL11.GL_UNSIGNED_SHORT, g10.offset);
		
		gl.glBindTexture(GL11.GL_TEXTURE_2D, g20_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g20.size, GL11.GL_UNSIGNED_SHORT, g20.offset);
		
		gl.glBindTexture(GL11.GL_TEXTURE_2D, g01_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g01.size, GL11.GL_UNSIGNED_SHORT, g01.offset);

		gl.glBindTexture(GL11.GL_TEXTURE_2D, g11_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g11.size, GL11.GL_UNSIGNED_SHORT, g11.offset);

		gl.glBindTexture(GL11.GL_TEXTURE_2D, g21_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g21.size, GL11.GL_UNSIGNED_SHORT, g21.offset);

		gl.glBindTexture(GL11.GL_TEXTURE_2D, g02_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g02.size, GL11.GL_UNSIGNED_SHORT, g02.offset);

		gl.glBindTexture(GL11.GL_TEXTURE_2D, g12_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g12.size, GL11.GL_UNSIGNED_SHORT, g12.offset);

		gl.glBindTexture(GL11.GL_TEXTURE_2D, g22_texture);
		gl.glDrawElements(GL11.GL_TRIANGLES, g22.size, GL11.GL_UNSIGNED_SHORT, g22.offset);
	}
	
	public void drawScenery(GL11 gl, float dtime, Camera camera)
	{
	}
	
	public void drawObjects(GL11 gl, float dtime, Camera camera)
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
}
