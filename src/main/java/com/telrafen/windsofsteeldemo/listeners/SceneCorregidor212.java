/*
 * On a trigger, this starts the scene's animation and its engine sound at 0.7f, and turns on the
 * skip option. It then makes the listener returned by getSl11 receive the animation's end event.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor212 extends SceneMapListener 
	implements OnTriggerListener
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor212(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onTrigger(Programmable p)
	{
        m_sceneCorregidor2.getAnim().start();
		
		m_sceneCorregidor2.getSound_server().startEngine(0.7f);
		
		m_sceneCorregidor2.setShow_skip(true);
		
		// This chains the next scene step: when this animation ends, the getSl11 listener runs.
		m_sceneCorregidor2.getAnim().setOnEndListener(m_sceneCorregidor2.getSl11());
	}
}
