/*
 * Moves the HUD target through the five Warhawks when one is destroyed. It targets the first that
 * is still enabled and not burning, and loads mission two when none is left. The destroyed object
 * itself is not examined; every call rescans the scene.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor5 extends SceneMapListener implements OnDestroyListener {
	
	private ScenePearlHarbor m_scenePearlHarbor;
	

	public ScenePearlHarbor5(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	@Override
	public void onDestroy(Programmable object) {
		
		// Checks run in fixed order from Warhawk 1 to 5, so the lowest numbered live one wins;
		// e.g. if 1 is burning and 2 is enabled and not burning, Warhawk 2 is targeted even when 3
		// to 5 are also live.
		if (m_scenePearlHarbor.getWarhawk1().isEnable() && ! m_scenePearlHarbor.getWarhawk1().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getWarhawk1());
		}
		else
		if (m_scenePearlHarbor.getWarhawk2().isEnable() && ! m_scenePearlHarbor.getWarhawk2().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getWarhawk2());
		}
		else
		if (m_scenePearlHarbor.getWarhawk3().isEnable() && ! m_scenePearlHarbor.getWarhawk3().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getWarhawk3());
		}
		else
		if (m_scenePearlHarbor.getWarhawk4().isEnable() && ! m_scenePearlHarbor.getWarhawk4().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getWarhawk4());
		}
		else
		if (m_scenePearlHarbor.getWarhawk5().isEnable() && ! m_scenePearlHarbor.getWarhawk5().isBurning()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getWarhawk5());
		}
		else {
			// Reached only when each Warhawk is disabled or burning, so a burning plane counts as
			// finished even before it is destroyed.
			m_scenePearlHarbor.loadMission2();
		}
	}

}
