/*
 * Handles the loss of a landing barge in the first scene. The first barge still enabled is found,
 * both fighters are sent after it, and a Barge Destroyed title is shown. When no barge remains,
 * defeat loads instead.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;
import com.telrafen.windsofsteeldemo.SimpleShipBarge;

public class SceneCorregidor19 extends SceneMapListener implements OnDestroyListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor19 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onDestroy(Programmable source) {
		
		// The variable stays null only on the defeat path, which returns before it is used.
		SimpleShipBarge barge = null;
		
		// Check next barge in play.
		if (m_sceneCorregidor1.getBarge1().isEnable())
			barge = m_sceneCorregidor1.getBarge1();
		else if (m_sceneCorregidor1.getBarge2().isEnable())
			barge = m_sceneCorregidor1.getBarge2();
		else if (m_sceneCorregidor1.getBarge3().isEnable())
			barge = m_sceneCorregidor1.getBarge3();
		else if (m_sceneCorregidor1.getBarge4().isEnable())
			barge = m_sceneCorregidor1.getBarge4();
		else if (m_sceneCorregidor1.getBarge5().isEnable())
			barge = m_sceneCorregidor1.getBarge5();
		else
		{
			// Last barge destroyed. Mission fucked up.
			m_sceneCorregidor1.loadDefeat("Assault Repelled", m_sceneCorregidor1.getBarge5());
			// The return skips the retargeting and title below, since both need a live barge.
			return;
		}
		
		// retarget both fighters
		m_sceneCorregidor1.getFighter1().target(barge);
		m_sceneCorregidor1.getFighter2().target(barge);
				
		// Next barge effect
		m_sceneCorregidor1.setEffect(m_sceneCorregidor1.getEffect_title());
		m_sceneCorregidor1.getEffect().trigger_reset();		
		// The title is centred horizontally from the screen width and Fw times the text length,
		// then raised 60 Fh units above the vertical centre. With width 800, Fw 2 and length 15, x
		// is 400 - 15 = 385.
		m_sceneCorregidor1.getEffect_title().start(true, 100f, "Barge Destroyed", 
				(m_sceneCorregidor1.getWidth()/2) - ((m_sceneCorregidor1.getFw() * m_sceneCorregidor1.getText().getLength("Barge Destroyed"))/2),
				(m_sceneCorregidor1.getHeight()/2) - ((m_sceneCorregidor1.getFh() * m_sceneCorregidor1.getText().getHeight())/2) - m_sceneCorregidor1.getFh()*60f,
				null, 0f, 0f, null, 0f, 0f, false);
	}
}
