/*
 * When a trigger fires, starts the second intro by calling the scene's loadIntro2, with no other
 * state change here.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor15 extends SceneMapListener implements OnTriggerListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor15 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onTrigger(Programmable source) {
		
		m_sceneCorregidor1.loadIntro2();
	}
}
