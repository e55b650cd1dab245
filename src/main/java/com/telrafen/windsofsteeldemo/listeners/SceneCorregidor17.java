/*
 * When a sequence ends, the scene loads its second mission; the listener holds no state beyond the
 * scene reference.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor17 extends SceneMapListener implements OnEndListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor17 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}

	@Override
	public void onEnd(Programmable source) {
		
		m_sceneCorregidor1.loadMission2();
	}
}
