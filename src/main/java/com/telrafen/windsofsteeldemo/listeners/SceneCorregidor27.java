/*
 * After each destroy event, this points the HUD at the first target that is enabled and not
 * burning. It checks Cannon1 to Cannon7 and then Pillbox1 to Pillbox3, always in that order. Once
 * all ten are disabled or burning, it calls loadIntro3 instead and leaves the HUD target
 * unchanged.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor27 extends SceneMapListener 
	implements OnDestroyListener 
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor27(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onDestroy(Programmable p)
	{
		// A cannon that is burning counts as out of play even while still enabled. For example, if
		// Cannon1 is burning and Cannon2 is fine, the HUD moves to Cannon2.
		if (	m_sceneCorregidor2.getCannon1().isEnable() &&
				!m_sceneCorregidor2.getCannon1().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getCannon1());
		} else if (	m_sceneCorregidor2.getCannon2().isEnable() &&
				!m_sceneCorregidor2.getCannon2().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getCannon2());
		} else if (	m_sceneCorregidor2.getCannon3().isEnable() &&
				!m_sceneCorregidor2.getCannon3().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getCannon3());
		}else if (	m_sceneCorregidor2.getCannon4().isEnable() &&
				!m_sceneCorregidor2.getCannon4().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getCannon4());
		}else if (	m_sceneCorregidor2.getCannon5().isEnable() &&
				!m_sceneCorregidor2.getCannon5().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getCannon5());
		}else if (	m_sceneCorregidor2.getCannon6().isEnable() &&
				!m_sceneCorregidor2.getCannon6().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getCannon6());
		}else if (	m_sceneCorregidor2.getCannon7().isEnable() &&
				!m_sceneCorregidor2.getCannon7().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getCannon7());
		} else if (	m_sceneCorregidor2.getPillbox1().isEnable() &&
				!m_sceneCorregidor2.getPillbox1().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getPillbox1());
		} else if (	m_sceneCorregidor2.getPillbox2().isEnable() &&
				!m_sceneCorregidor2.getPillbox2().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getPillbox2());
		} else if (	m_sceneCorregidor2.getPillbox3().isEnable() &&
				!m_sceneCorregidor2.getPillbox3().isBurning()) {
	    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getPillbox3());
		} else {
			// This is reached only when every cannon and pillbox fails the check. Any later
			// destroy event reaching this handler calls loadIntro3 again.
			m_sceneCorregidor2.loadIntro3();
		}
	}

}
