/*
 * On a trigger from an aircraft, this makes an explosion at that aircraft's position and calls
 * hit(0.0f, false) on the getBb2 object.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.Aircraft;
import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor28 extends SceneMapListener 
	implements OnTriggerListener {
	
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor28(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onTrigger(Programmable p)
	{
		// The cast assumes the triggering Programmable is an Aircraft. Any other type throws
		// ClassCastException here.
		Aircraft aircraft = (Aircraft)p;
		m_sceneCorregidor2.makeExplosion(aircraft.getX(), aircraft.getY(), aircraft.getZ());
		m_sceneCorregidor2.getBb2().hit(0.0f, false);
	}

}
