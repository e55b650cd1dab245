/*
 * On a trigger, starts the engine sound and the scene's current animation, and enables the skip
 * option. The animation's end is then chained to the listener returned by getSl2.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor13 extends SceneMapListener implements OnTriggerListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor13 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onTrigger(Programmable source) {
		
		m_sceneCorregidor1.getSound_server().startEngine(0.1f);
		
		m_sceneCorregidor1.getAnim().start();
		m_sceneCorregidor1.setShow_skip(true);
		
		m_sceneCorregidor1.getAnim().setOnEndListener(m_sceneCorregidor1.getSl2());
	}
}
