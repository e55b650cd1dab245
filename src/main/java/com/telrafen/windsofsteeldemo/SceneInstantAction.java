/*
 * Base for instant-action scenes in which the player flies one of twelve aircraft chosen by an id.
 * The id, stored by initSceneInstantAction, drives three parallel switches that pick the mesh, the
 * texture and the inertia value, and initPlayer hands all three to the player. Calls must run in
 * that order: init, loadPlayerObject, loadPlayerTexture, then initPlayer. Finishing a mission ends
 * it through the app with true.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;

public abstract class SceneInstantAction extends SceneMap {

	/**
	 * Selects the aircraft; valid values are 0 to 11, matching the case lists in the three
	 * switches below.
	 */
	protected int aircraft_id = 0;
	protected Texture player_texture;
	protected Mesh player_object;
	
	protected Aircraft instant_player;
	
	public SceneInstantAction()
	{
		super();
	}
	
	/**
	 * Called by the scene's constructor: the player is shown from the start, there is no intro to
	 * skip; level as SceneMap keeps it.
	 */
	public void initSceneInstantAction(App app, TouchDispatcher td, Orientation orientation, SoundServer ss, int id, int level, boolean landscape)
	{
		initSceneMap(app, td, orientation, ss, true, false, level, landscape);
		aircraft_id = id;
	}
	
	public int getM_aircraft_id()
	{
		return aircraft_id;
	}
	
	@Override
	public void loadBgColor()
	{
		setColors(113.0f, 141.0f, 183.0f, 113.0f, 141.0f, 183.0f, 90.0f, 250.0f);
	}
	
	/**
	 * Must run in loadObjects so the model is part of the uploaded buffers, and before
	 * initPlayer. An id outside 0 to 11 leaves player_object null.
	 */
	public void loadPlayerObject(GLAdapter gl)
	{
		// Adding an aircraft needs a new case here, in loadPlayerTexture and in initPlayer, using
		// the same id in each.
		switch (aircraft_id)
		{
			case 0:
				player_object = gl.loadMesh("g/spruce.me", true);
				break;
				
			case 1:
				player_object = gl.loadMesh("g/val.me", true);
				break;
				
			case 2:
				player_object = gl.loadMesh("g/oscar.me", true);
				break;
				
			case 3:
				player_object = gl.loadMesh("g/jake.me", true);
				break;
				
			case 4:
				player_object = gl.loadMesh("g/zero.me", true);
				break;
				
			case 5:
				player_object = gl.loadMesh("g/kate.me", true);
				break;
				
			case 6:
				player_object = gl.loadMesh("g/avenger.me", true);
				break;
				
			case 7:
				player_object = gl.loadMesh("g/warhawk.me", true);
				break;
				
			case 8:
				player_object = gl.loadMesh("g/dauntless.me", true);
				break;
			
			case 9:
				player_object = gl.loadMesh("g/wildcat.me", true);
				break;
				
			case 10:
				player_object = gl.loadMesh("g/corsair.me", true);
				break;
				
			case 11:
				player_object = gl.loadMesh("g/mustang.me", true);
				break;
		}
	}
	
	/**
	 * An id outside 0 to 11 leaves player_texture null.
	 */
	public void loadPlayerTexture(GLAdapter gl)
	{
		// Texture paths use the same base names as the meshes, without the .me suffix.
		switch (aircraft_id)
		{
			case 0:
				player_texture = gl.loadTexture("g/spruce");
				break;
				
			case 1:
				player_texture = gl.loadTexture("g/val");
				break;
				
			case 2:
				player_texture = gl.loadTexture("g/oscar");
				break;
				
			case 3:
				player_texture = gl.loadTexture("g/jake");
				break;
				
			case 4:
				player_texture = gl.loadTexture("g/zero");
				break;
				
			case 5:
				player_texture = gl.loadTexture("g/kate");
				break;
				
			case 6:
				player_texture = gl.loadTexture("g/avenger");
				break;
				
			case 7:
				player_texture = gl.loadTexture("g/warhawk");
				break;
				
			case 8:
				player_texture = gl.loadTexture("g/dauntless");
				break;
			
			case 9:
				player_texture = gl.loadTexture("g/wildcat");
				break;
				
			case 10:
				player_texture = gl.loadTexture("g/corsair");
				break;
				
			case 11:
				player_texture = gl.loadTexture("g/mustang");
				break;
		}
	}
	
	public void initPlayer()
	{
		// Stays 1.0 for ids outside 0 to 11.
		float inertie = 1.0f;
		
		switch (aircraft_id)
		{
			// Values run from 1.5 for id 0 down to 0.7 for id 11; ids 1 to 3 get 1.2, and ids 5,
			// 7, 8 and 9 all get 1.0.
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
		
		// Only the mesh, texture and inertia vary by aircraft; the 0.05 and false arguments are
		// the same for all twelve.
		getPlayer().init(player_object, player_texture, 0.05f, inertie, false);
	}
	
	@Override
	public void loadNextMission()
	{
		// Ends the mission with true rather than advancing to another one.
		getApp().endMission(true);
	}
}
