/*
 * On a trigger, this shows the skip control, starts the scene's current animation with engine
 * sound at 0.2f, and hands the end of that animation to Sl6.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTarawa;

public class SceneTarawa7 extends SceneMapListener implements OnTriggerListener
{

	private SceneTarawa m_sceneTarawa;	
	
	public SceneTarawa7(SceneTarawa scene)
	{
		initSceneMapListener(scene);
		m_sceneTarawa=scene;		
	}
	
	public void onTrigger(Programmable source) 
	{	
		m_sceneTarawa.setShow_skip(true);
		m_sceneTarawa.getAnim().start();
		m_sceneTarawa.getSound_server().startEngine(0.2f);
		// The listener is set after start(), on the same animation object that getAnim() returned
		// just above.
		m_sceneTarawa.getAnim().setOnEndListener(m_sceneTarawa.getSl6());
	}

}
