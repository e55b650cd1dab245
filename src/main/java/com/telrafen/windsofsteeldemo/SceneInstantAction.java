package com.telrafen.windsofsteeldemo;

import android.content.Context;

import javax.microedition.khronos.opengles.GL11;

/**
 * Instant-action scene whose player aircraft is chosen by aircraft_id, 0 to 11.
 */
public abstract class SceneInstantAction extends SceneMap {

	protected int aircraft_id = 0;
	protected int player_texture;
	protected Object player_object;
	
	protected Aircraft instant_player;
	
	public SceneInstantAction(int id)
	{
		super();
		aircraft_id = id;
	}
	
	@Override
	public void loadBgColor()
	{
		fog_red = 113.0f;
		fog_green = 141.0f;
		fog_blue = 183.0f;
		
		bg_red = 113.0f;
		bg_green = 141.0f;
		bg_blue = 183.0f;
		
		fog_start = 90.0f;
		fog_end = 250.0f;
	}
	
	/**
	 * Must run before createBuffers so the model is part of the uploaded buffers, and before
	 * initPlayer. An id outside 0 to 11 leaves player_object null.
	 */
	public void loadPlayerObject(Context c)
	{
		switch (aircraft_id)
		{
			case 0:
				player_object = loadObject(c, R.raw.spruce_obj);
				break;
				
			case 1:
				player_object = loadObject(c, R.raw.val_obj);
				break;
				
			case 2:
				player_object = loadObject(c, R.raw.oscar_obj);
				break;
				
			case 3:
				player_object = loadObject(c, R.raw.jake_obj);
				break;
				
			case 4:
				player_object = loadObject(c, R.raw.zero_obj);
				break;
				
			case 5:
				player_object = loadObject(c, R.raw.kate_obj);
				break;
				
			case 6:
				player_object = loadObject(c, R.raw.avenger_obj);
				break;
				
			case 7:
				player_object = loadObject(c, R.raw.warhawk_obj);
				break;
				
			case 8:
				player_object = loadObject(c, R.raw.dauntless_obj);
				break;
			
			case 9:
				player_object = loadObject(c, R.raw.wildcat_obj);
				break;
				
			case 10:
				player_object = loadObject(c, R.raw.corsair_obj);
				break;
				
			case 11:
				player_object = loadObject(c, R.raw.mustang_obj);
				break;
		}
	}
	
	/**
	 * An id outside 0 to 11 leaves player_texture at its default of 0.
	 */
	public void loadPlayerTexture(Context c, GL11 gl)
	{
		switch (aircraft_id)
		{
			case 0:
				player_texture = loadTexture(c, gl, R.drawable.spruce, false);
				break;
				
			case 1:
				player_texture = loadTexture(c, gl, R.drawable.val, false);
				break;
				
			case 2:
				player_texture = loadTexture(c, gl, R.drawable.oscar, false);
				break;
				
			case 3:
				player_texture = loadTexture(c, gl, R.drawable.jake, false);
				break;
				
			case 4:
				player_texture = loadTexture(c, gl, R.drawable.zero, false);
				break;
				
			case 5:
				player_texture = loadTexture(c, gl, R.drawable.kate, false);
				break;
				
			case 6:
				player_texture = loadTexture(c, gl, R.drawable.avenger, false);
				break;
				
			case 7:
				player_texture = loadTexture(c, gl, R.drawable.warhawk, false);
				break;
				
			case 8:
				player_texture = loadTexture(c, gl, R.drawable.dauntless, false);
				break;
			
			case 9:
				player_texture = loadTexture(c, gl, R.drawable.wildcat, false);
				break;
				
			case 10:
				player_texture = loadTexture(c, gl, R.drawable.corsair, false);
				break;
				
			case 11:
				player_texture = loadTexture(c, gl, R.drawable.mustang, false);
				break;
		}
	}
	
	/**
	 * Reads player_object and player_texture, so both loaders must run first. Ids outside 0 to 11
	 * keep the default inertie of 1.0.
	 */
	public void initPlayer()
	{
		float inertie = 1.0f;
		
		switch (aircraft_id)
		{
			case 0:
				inertie = 1.5f;
				break;
				
			case 1:
				inertie = 1.2f;
				break;
				
			case 2:
			case 3:
				inertie = 1.2f;
				break;
				
			case 4:
				inertie = 0.9f;
				break;

			case 5:
			case 7:
				inertie = 1.0f;
				break;
				
			case 6:
				inertie = 1.1f;
				break;
			
			case 8:
				inertie = 1.0f;
				break;
				
			case 9:
				inertie = 1.0f;
				break;
				
			case 10:
				inertie = 0.8f;
				break;
				
			case 11:
				inertie = 0.7f;
				break;
		}
		
		player.init(player_object, player_texture, 0.05f, inertie, false);
	}
	
	@Override
	public void loadNextMission()
	{
		// After an instant action the next scene is always the menu.
		load(new SceneMenu());
	}
}
