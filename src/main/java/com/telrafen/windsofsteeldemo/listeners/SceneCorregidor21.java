/*
 * Counts lost transports in the second scene. Each destroy event lowers the skytrain count, may
 * load defeat, refreshes the HUD counter, shows a Transport Destroyed title, and points Zero1 at
 * the next intact transport.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor21 extends SceneMapListener implements OnDestroyListener {

	private SceneCorregidor2 m_sceneCorregidor2;
	
	public SceneCorregidor21 (SceneCorregidor2 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor2 = scn;
	}
	
	@Override
	public void onDestroy(Programmable source) {
		
		// The count is decremented first, so the defeat check and the HUD counter both see the new
		// value.
		m_sceneCorregidor2.setSkytrain_count(m_sceneCorregidor2.getSkytrain_count()-1);
		
		// Fail once too many transports get destroyed.
		if (m_sceneCorregidor2.getSkytrain_count() <= 6)
			m_sceneCorregidor2.loadDefeat("Airborne assault repelled", m_sceneCorregidor2.getPlayer());
		
		// Update counter.
		m_sceneCorregidor2.getHud().setCounter(m_sceneCorregidor2.getSkytrain_dropped(), m_sceneCorregidor2.getSkytrain_count(), 0, 0);
		
		// Show destroyed note on screen
		m_sceneCorregidor2.setEffect(m_sceneCorregidor2.getEffect_title());
		m_sceneCorregidor2.getEffect().trigger_reset();
		// Centring works as with any title: half the screen width minus half of Fw times the text
		// length, and 60 Fh units above the vertical middle.
		m_sceneCorregidor2.getEffect_title().start(true, 150f, "Transport Destroyed", 
				(m_sceneCorregidor2.getWidth()/2) - ((m_sceneCorregidor2.getFw() * m_sceneCorregidor2.getText().getLength("Transport Destroyed"))/2),
				(m_sceneCorregidor2.getHeight()/2) - ((m_sceneCorregidor2.getFh() * m_sceneCorregidor2.getText().getHeight())/2)-(m_sceneCorregidor2.getFh()*60f),
				null, 0, 0, null, 0, 0, false);
		
		// Set up the next target.
		if ((m_sceneCorregidor2.getSkytrain1().isEnable() && !m_sceneCorregidor2.getSkytrain1().isDestroyed()))
			m_sceneCorregidor2.getZero1().target(m_sceneCorregidor2.getSkytrain1());
		else if ((m_sceneCorregidor2.getSkytrain2().isEnable() && !m_sceneCorregidor2.getSkytrain2().isDestroyed()))
			m_sceneCorregidor2.getZero1().target(m_sceneCorregidor2.getSkytrain2());
		else if ((m_sceneCorregidor2.getSkytrain3().isEnable() && !m_sceneCorregidor2.getSkytrain3().isDestroyed()))
			m_sceneCorregidor2.getZero1().target(m_sceneCorregidor2.getSkytrain3());
		else
		{
			// No transport left to target.
			m_sceneCorregidor2.getZero1().target(null);
			// Firing is switched off together with clearing the target, because none of the three
			// checked transports is enabled and intact.
			m_sceneCorregidor2.getZero1().fire(false);
		}
	}
}
