/*
 * End listener that, while Zuikaku is enabled and not sunk, relaunches the first disabled zero.
 * Zeros are tried in order from zero1 to zero5, and each is reset from its own ScenarioMidway
 * entry before respawning.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioMidway;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway8 extends SceneMapListener 
	implements OnEndListener
{
	private SceneMidway m_sceneMidway;

	public SceneMidway8(SceneMidway sceneMidway)
	{
		super();
		
		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	@Override
	public void onEnd(Programmable sender) 
	{
		// while Zuikaku is still afloat, launch the next
		// disabled zero from Zuikaku

		if(m_sceneMidway.getZuikaku().isEnable() && !m_sceneMidway.getZuikaku().isSunk())
		{
			// At most one zero is relaunched per call. For example, if zero1 and zero2 are enabled
			// and zero3 is not, only zero3 is relaunched. If all five are enabled, the call does
			// nothing.
			if(!m_sceneMidway.getZero1().isEnable())
			{
				// initTransf runs before respawn so the zero reappears with its scenario transform
				// instead of wherever it was disabled.
				m_sceneMidway.getZero1().initTransf(ScenarioMidway.scn_zero1());
				m_sceneMidway.getZero1().respawn();
			}
			else if(!m_sceneMidway.getZero2().isEnable())
			{
				m_sceneMidway.getZero2().initTransf(ScenarioMidway.scn_zero2());
				m_sceneMidway.getZero2().respawn();
			}
			else if(!m_sceneMidway.getZero3().isEnable())
			{
				m_sceneMidway.getZero3().initTransf(ScenarioMidway.scn_zero3());
				m_sceneMidway.getZero3().respawn();
			}
			else if(!m_sceneMidway.getZero4().isEnable())
			{
				m_sceneMidway.getZero4().initTransf(ScenarioMidway.scn_zero4());
				m_sceneMidway.getZero4().respawn();
			}
			else if(!m_sceneMidway.getZero5().isEnable())
			{
				m_sceneMidway.getZero5().initTransf(ScenarioMidway.scn_zero5());
				m_sceneMidway.getZero5().respawn();
			}
		}
	}
}
