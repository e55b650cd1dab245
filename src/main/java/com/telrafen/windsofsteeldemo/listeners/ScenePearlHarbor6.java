/*
 * Moves the HUD target through the destroyers and battleships when one is destroyed. It picks the
 * first that is enabled and not burning, in the order Dd1, Dd2, Dd3, Bb1, Bb2, and loads mission
 * three once none is left. The object passed in is ignored.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor6 extends SceneMapListener implements OnDestroyListener {

	private ScenePearlHarbor m_scenePearlHarbor;
	

	public ScenePearlHarbor6(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	@Override
	public void onDestroy(Programmable object) {
		
		// Destroyers are checked before battleships, so Bb1 is targeted only once all three Dd
		// ships are disabled or burning.
		if (m_scenePearlHarbor.getDd1().isEnable() && ! m_scenePearlHarbor.getDd1().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getDd1());
		}
		else
		if (m_scenePearlHarbor.getDd2().isEnable() && ! m_scenePearlHarbor.getDd2().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getDd2());
		}
		else
		if (m_scenePearlHarbor.getDd3().isEnable() && ! m_scenePearlHarbor.getDd3().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getDd3());
		}
		else
		if (m_scenePearlHarbor.getBb1().isEnable() && ! m_scenePearlHarbor.getBb1().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getBb1());
		}
		else
		if (m_scenePearlHarbor.getBb2().isEnable() && ! m_scenePearlHarbor.getBb2().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getBb2());
		}
		else {
			// Every one of the five ships is disabled or burning here, so the scene moves on to
			// its third mission.
			m_scenePearlHarbor.loadMission3();
		}
	}

}
