/*
 * Destroy listener that moves the player's HUD target to the first ship still enabled and not
 * sunk, checked in fixed order: bb1, bb2, dd1, dd2, dd3, then Zuikaku. When none qualifies, the
 * target is cleared and the victory footage loads.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway7 extends SceneMapListener 
	implements OnDestroyListener
{
	private SceneMidway m_sceneMidway;

	public SceneMidway7(SceneMidway sceneMidway)
	{
		super();
		
		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	@Override
	public void onDestroy(Programmable sender) 
	{
		// setting player target
		if(m_sceneMidway.getBb1().isEnable() && !m_sceneMidway.getBb1().isSunk())
		{
			// A ship counts only when it is both enabled and not sunk. For example, if bb1 is sunk
			// and bb2 is disabled, both tests fail and dd1 is targeted when it passes.
			m_sceneMidway.getHud().target(m_sceneMidway.getBb1());
		}
		else if(m_sceneMidway.getBb2().isEnable() && !m_sceneMidway.getBb2().isSunk())
		{
			m_sceneMidway.getHud().target(m_sceneMidway.getBb2());
		}
		else if(m_sceneMidway.getDd1().isEnable() && !m_sceneMidway.getDd1().isSunk())
		{
			m_sceneMidway.getHud().target(m_sceneMidway.getDd1());
		}
		else if(m_sceneMidway.getDd2().isEnable() && !m_sceneMidway.getDd2().isSunk())
		{
			m_sceneMidway.getHud().target(m_sceneMidway.getDd2());
		}
		else if(m_sceneMidway.getDd3().isEnable() && !m_sceneMidway.getDd3().isSunk())
		{
			m_sceneMidway.getHud().target(m_sceneMidway.getDd3());
		}
		else if(m_sceneMidway.getZuikaku().isEnable() && !m_sceneMidway.getZuikaku().isSunk())
		{
			m_sceneMidway.getHud().target(m_sceneMidway.getZuikaku());
		}
		else
		{
			// The target is set to null before the victory load, so the HUD holds no target once
			// every listed ship is gone.
			m_sceneMidway.getHud().target(null);

			// starting victory footage
			m_sceneMidway.loadVictory();
		}
	}
}
