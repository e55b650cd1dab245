/*
 * After a destroy event, picks the next ground target for the HUD in a fixed priority order: four
 * AA cannons, then four cannons, then eight tanks. A unit qualifies only while it is enabled and
 * not burning, so a unit that is burning is skipped even while it is still enabled. When no unit
 * qualifies, the HUD target is cleared and a timer starts with the listener from getSl5.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor16 extends SceneMapListener implements OnDestroyListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor16 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onDestroy(Programmable source) {
		
		// The first qualifying unit in the chain wins, and nothing after it is checked. For
		// example, with Aacannon1 burning and Aacannon2 enabled and not burning, the HUD targets
		// Aacannon2. Reordering these branches changes the order in which the player is guided.
		if (m_sceneCorregidor1.getAacannon1().isEnable() && !m_sceneCorregidor1.getAacannon1().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getAacannon1());
		else if (m_sceneCorregidor1.getAacannon2().isEnable() && !m_sceneCorregidor1.getAacannon2().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getAacannon2());
		else if (m_sceneCorregidor1.getAacannon3().isEnable() && !m_sceneCorregidor1.getAacannon3().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getAacannon3());
		else if (m_sceneCorregidor1.getAacannon4().isEnable() && !m_sceneCorregidor1.getAacannon4().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getAacannon4());
		else if (m_sceneCorregidor1.getCannon1().isEnable() && !m_sceneCorregidor1.getCannon1().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getCannon1());
		else if (m_sceneCorregidor1.getCannon2().isEnable() && !m_sceneCorregidor1.getCannon2().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getCannon2());
		else if (m_sceneCorregidor1.getCannon3().isEnable() && !m_sceneCorregidor1.getCannon3().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getCannon3());
		else if (m_sceneCorregidor1.getCannon4().isEnable() && !m_sceneCorregidor1.getCannon4().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getCannon4());
		else if (m_sceneCorregidor1.getTank1().isEnable() && !m_sceneCorregidor1.getTank1().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank1());
		else if (m_sceneCorregidor1.getTank2().isEnable() && !m_sceneCorregidor1.getTank2().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank2());
		else if (m_sceneCorregidor1.getTank3().isEnable() && !m_sceneCorregidor1.getTank3().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank3());
		else if (m_sceneCorregidor1.getTank4().isEnable() && !m_sceneCorregidor1.getTank4().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank4());
		else if (m_sceneCorregidor1.getTank5().isEnable() && !m_sceneCorregidor1.getTank5().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank5());
		else if (m_sceneCorregidor1.getTank6().isEnable() && !m_sceneCorregidor1.getTank6().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank6());
		else if (m_sceneCorregidor1.getTank7().isEnable() && !m_sceneCorregidor1.getTank7().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank7());
		else if (m_sceneCorregidor1.getTank8().isEnable() && !m_sceneCorregidor1.getTank8().isBurning())
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getTank8());
		else
		{
			// Reached only when all sixteen units are disabled or burning. Passing null leaves the
			// HUD with no target marker.
			m_sceneCorregidor1.getHud().target(null);
			// The timer gets a delay of 3000 together with the getSl5 listener, so that listener
			// runs when the timer finishes rather than right away.
			m_sceneCorregidor1.getTimer().start(3000, m_sceneCorregidor1.getSl5());
		}
	}
}
