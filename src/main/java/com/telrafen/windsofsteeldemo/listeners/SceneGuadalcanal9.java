/*
 * When an animation ends, checks whether all three Val objects are out of play; if so, it either
 * launches a new wave or loads the second mission. A new wave moves Val1 to Val3 to their
 * second-round transforms and respawns them, brings back any Zero that is disabled and resets the
 * Val AI. It also shows a "New Wave" / "Incoming" title and targets Val1. The wave counter lives
 * on the scene and grows by one per wave.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioGuadalcanal;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal9 extends SceneMapListener implements OnEndListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal9(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onEnd(Programmable sender)
	{
		// Returns early while any Val is still enabled, so the wave logic runs only after all
		// three are gone.
		if (m_sceneGuadalcanal.getVal1().isEnable() || m_sceneGuadalcanal.getVal2().isEnable() || m_sceneGuadalcanal.getVal3().isEnable())
		{
			return;
		}
		
		// With the counter at 0 or 1 a wave spawns and the counter goes up; once it holds 2, the
		// next call loads mission two instead.
		if (m_sceneGuadalcanal.getMission1_waves() < 2)
		{
			// Transforms are set before respawn so each Val reappears at its second-round
			// position.
			m_sceneGuadalcanal.getVal1().initTransf(ScenarioGuadalcanal.scn_val1_r2());
			m_sceneGuadalcanal.getVal2().initTransf(ScenarioGuadalcanal.scn_val2_r2());
			m_sceneGuadalcanal.getVal3().initTransf(ScenarioGuadalcanal.scn_val3_r2());
			
			m_sceneGuadalcanal.getVal1().respawn();
			m_sceneGuadalcanal.getVal2().respawn();
			m_sceneGuadalcanal.getVal3().respawn();
			
			// Only a Zero that is disabled is moved and respawned; an enabled one keeps flying
			// where it is.
			if (!m_sceneGuadalcanal.getZero1().isEnable())
			{
				m_sceneGuadalcanal.getZero1().initTransf(ScenarioGuadalcanal.scn_zero1_respawn1());
				m_sceneGuadalcanal.getZero1().respawn();
			}
			
			if (!m_sceneGuadalcanal.getZero2().isEnable())
			{
				m_sceneGuadalcanal.getZero2().initTransf(ScenarioGuadalcanal.scn_zero2_respawn1());
				m_sceneGuadalcanal.getZero2().respawn();
			}
				
			m_sceneGuadalcanal.getVal1().setAIDefault();
			m_sceneGuadalcanal.getVal2().setAIDefault();
			m_sceneGuadalcanal.getVal3().setAIDefault();
			
			m_sceneGuadalcanal.setEffect(m_sceneGuadalcanal.getEffect_title());
			// Each line is centred by taking half the screen width minus half its scaled text
			// length: with width 800, Fw 1 and length 8, x is 400 - 4 = 396. The two lines sit Fh
			// * 30 above and below the vertical centre, and the third text slot is null.
			m_sceneGuadalcanal.getEffect_title().start(true, 200.0f, "New Wave", m_sceneGuadalcanal.getWidth() / 2  - m_sceneGuadalcanal.getFw() * m_sceneGuadalcanal.getText().getLength("New Wave") / 2.0f, m_sceneGuadalcanal.getHeight() / 2 - m_sceneGuadalcanal.getFh() * m_sceneGuadalcanal.getText().getHeight() / 2.0f - m_sceneGuadalcanal.getFh() * 30.0f, "Incoming", m_sceneGuadalcanal.getWidth() / 2  - m_sceneGuadalcanal.getFw() * m_sceneGuadalcanal.getText().getLength("Incoming") / 2.0f, m_sceneGuadalcanal.getHeight() / 2 - m_sceneGuadalcanal.getFh() * m_sceneGuadalcanal.getText().getHeight() / 2.0f + m_sceneGuadalcanal.getFh() * 30.0f, null, 0.0f, 0.0f, false);
			
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getVal1());
			
			// The counter goes up only after the wave is set up, so the check above sees the value
			// from before this wave.
			m_sceneGuadalcanal.setMission1_waves(m_sceneGuadalcanal.getMission1_waves() + 1);
		}
		else
		{
			m_sceneGuadalcanal.loadMission2();
		}
	}
}
