/*
 * On a trigger, this makes an explosion at the current position of the getBb2 object, then
 * disables Zero1.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor215 extends SceneMapListener 
	implements OnTriggerListener
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor215(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onTrigger(Programmable p)
	{
		// The coordinates are read at trigger time, so the blast appears wherever the getBb2
		// object is at that moment.
		m_sceneCorregidor2.makeExplosion(m_sceneCorregidor2.getBb2().getX(),
				m_sceneCorregidor2.getBb2().getY(), 
				m_sceneCorregidor2.getBb2().getZ());
    	// Once Zero1 is disabled, its isEnable check in SceneCorregidor26 counts it as gone.
    	m_sceneCorregidor2.getZero1().disable();
	}
}
