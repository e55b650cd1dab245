/*
 * After a destroy event in the first scene, moves the HUD target to whichever fighter is still in
 * play.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor111 extends SceneMapListener implements OnDestroyListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor111 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onDestroy(Programmable source) {
		
		// A fighter counts only while it is enabled and not destroyed. Fighter1 wins when both
		// count. With neither left, the HUD target is cleared by passing null.
		if (m_sceneCorregidor1.getFighter1().isEnable() && !m_sceneCorregidor1.getFighter1().isDestroyed())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getFighter1());
		else if (m_sceneCorregidor1.getFighter2().isEnable() && !m_sceneCorregidor1.getFighter2().isDestroyed())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getFighter2());
		else
			m_sceneCorregidor1.getHud().target(null);		
	}
}
