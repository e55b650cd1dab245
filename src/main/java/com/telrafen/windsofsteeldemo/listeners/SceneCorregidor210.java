/*
 * When a sequence ends, returns the second scene to its first mission by calling loadMission1 on
 * the scene given to the constructor.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor210 extends SceneMapListener implements OnEndListener {

	private SceneCorregidor2 m_sceneCorregidor2;
	
	public SceneCorregidor210 (SceneCorregidor2 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor2 = scn;
	}
	
	@Override
	public void onEnd(Programmable source) {
		
		m_sceneCorregidor2.loadMission1();
	}
}
