/*
 * When a watched object is destroyed, points the HUD at the next enemy ship still in play,
 * checking a fixed order, and loads the third mission once none remain.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal11 extends SceneMapListener implements OnDestroyListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal11(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onDestroy(Programmable sender)
	{
		// A ship stays a target only if it is enabled and not sunk. The order is Hiei, Dd1, Dd2,
		// Dd3, so with Hiei sunk and Dd1 disabled the HUD points at Dd2.
		if (m_sceneGuadalcanal.getHiei().isEnable() && !m_sceneGuadalcanal.getHiei().isSunk())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getHiei());
		}
		else if (m_sceneGuadalcanal.getDd1().isEnable() && !m_sceneGuadalcanal.getDd1().isSunk())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getDd1());
		}
		else if (m_sceneGuadalcanal.getDd2().isEnable() && !m_sceneGuadalcanal.getDd2().isSunk())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getDd2());
		}
		else if (m_sceneGuadalcanal.getDd3().isEnable() && !m_sceneGuadalcanal.getDd3().isSunk())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getDd3());
		}
		else
		{
			// The target is cleared before the mission changes, so the HUD no longer points at any
			// ship.
			m_sceneGuadalcanal.getHud().target(null);
			
			m_sceneGuadalcanal.loadMission3();
		}
	}
}
