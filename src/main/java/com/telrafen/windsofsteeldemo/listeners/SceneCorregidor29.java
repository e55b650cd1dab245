/*
 * After each destroy event, this points the HUD at the first of Zero1 to Zero6 that is enabled and
 * not destroyed, checked in that fixed order. When none qualifies, it clears the HUD target and
 * calls loadVictory, so this handler decides when the mission is won.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor29 extends SceneMapListener 
	implements OnDestroyListener {
	
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor29(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onDestroy(Programmable p)
	{
		// For example, if Zero1 to Zero3 are destroyed, Zero4 is disabled and Zero5 is live, the
		// HUD targets Zero5.
		if (	m_sceneCorregidor2.getZero1().isEnable() &&
				!m_sceneCorregidor2.getZero1().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero1());
		} else if (	m_sceneCorregidor2.getZero2().isEnable() &&
				!m_sceneCorregidor2.getZero2().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero2());
		} else if (	m_sceneCorregidor2.getZero3().isEnable() &&
				!m_sceneCorregidor2.getZero3().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero3());
		}else if (	m_sceneCorregidor2.getZero4().isEnable() &&
				!m_sceneCorregidor2.getZero4().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero4());
		}else if (	m_sceneCorregidor2.getZero5().isEnable() &&
				!m_sceneCorregidor2.getZero5().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero5());
		}else if (	m_sceneCorregidor2.getZero6().isEnable() &&
				!m_sceneCorregidor2.getZero6().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero6());
		} else {
			// The target is cleared first, then victory loads, because no enabled and undestroyed
			// Zero is left to point at.
			m_sceneCorregidor2.getHud().target(null);
			m_sceneCorregidor2.loadVictory();
		}
	}

}
