/*
 * When the sequence this listener is registered on ends, the first scene's mission one is loaded;
 * the listener keeps only the scene reference set in the constructor.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor11 extends SceneMapListener implements OnEndListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor11 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onEnd(Programmable source) {
		
		m_sceneCorregidor1.loadMission1();
	}
}
