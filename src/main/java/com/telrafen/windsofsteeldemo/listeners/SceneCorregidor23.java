/*
 * On each destroy event, this points the HUD at the first of Zero1, Zero2 and Zero3 that is
 * enabled and not destroyed, checked in that order. If none qualifies, it clears the target with
 * null.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor23 extends SceneMapListener 
	implements OnDestroyListener
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor23(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onDestroy(Programmable p)
	{
		// Being enabled is not enough on its own. For example, if Zero1 is destroyed and Zero2 is
		// live, the HUD moves to Zero2.
		if (m_sceneCorregidor2.getZero1().isEnable() && !m_sceneCorregidor2.getZero1().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero1());
		} else if (m_sceneCorregidor2.getZero2().isEnable() && !m_sceneCorregidor2.getZero2().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero2());
		} else if (m_sceneCorregidor2.getZero3().isEnable() && !m_sceneCorregidor2.getZero3().isDestroyed()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero3());
		} else {
	    	m_sceneCorregidor2.getHud().target(null);
		}
	}
}
