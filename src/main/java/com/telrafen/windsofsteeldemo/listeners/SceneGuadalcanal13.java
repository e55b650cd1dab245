/*
 * On each destroy event, points the HUD at the first of seven tanks that is still enabled and not
 * burning, checked in order Tank1 through Tank7. When none qualify, the HUD target is cleared and
 * the scene timer is started with the scene's Sl12 listener, which handles what follows.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal13 extends SceneMapListener implements OnDestroyListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal13(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onDestroy(Programmable sender) 
	{
		// A tank drops out as a target once it is burning; a disabled tank is also skipped.
		if (m_sceneGuadalcanal.getTank1().isEnable() && !m_sceneGuadalcanal.getTank1().isBurning())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getTank1());
		}
		else if (m_sceneGuadalcanal.getTank2().isEnable() && !m_sceneGuadalcanal.getTank2().isBurning())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getTank2());
		}
		else if (m_sceneGuadalcanal.getTank3().isEnable() && !m_sceneGuadalcanal.getTank3().isBurning())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getTank3());
		}
		else if (m_sceneGuadalcanal.getTank4().isEnable() && !m_sceneGuadalcanal.getTank4().isBurning())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getTank4());
		}
		else if (m_sceneGuadalcanal.getTank5().isEnable() && !m_sceneGuadalcanal.getTank5().isBurning())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getTank5());
		}
		else if (m_sceneGuadalcanal.getTank6().isEnable() && !m_sceneGuadalcanal.getTank6().isBurning())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getTank6());
		}
		else if (m_sceneGuadalcanal.getTank7().isEnable() && !m_sceneGuadalcanal.getTank7().isBurning())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getTank7());
		}
		else
		{
			m_sceneGuadalcanal.getHud().target(null);
			
			// 5.0 * 1000 gives 5000.0, the five-second delay scaled by a thousand, and Sl12 is the
			// listener the timer is handed.
			m_sceneGuadalcanal.getTimer().start(5.0 * 1000, m_sceneGuadalcanal.getSl12());
		}
	}
}
