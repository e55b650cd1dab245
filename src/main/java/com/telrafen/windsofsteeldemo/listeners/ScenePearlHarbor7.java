/*
 * Moves the HUD target between the two fighters as they are destroyed. Once neither is left, it
 * clears the target and loads the victory screen.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor7 extends SceneMapListener implements OnDestroyListener {
	
	private ScenePearlHarbor m_scenePearlHarbor;
	

	public ScenePearlHarbor7(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	
	@Override
	public void onDestroy(Programmable object) {
		
		// Unlike the ship listeners, this one tests isDestroyed rather than isBurning, so a
		// burning fighter that is not yet destroyed stays targeted.
		if (m_scenePearlHarbor.getFighter1().isEnable() && ! m_scenePearlHarbor.getFighter1().isDestroyed()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getFighter1());
		}
		else
		if (m_scenePearlHarbor.getFighter2().isEnable() && ! m_scenePearlHarbor.getFighter2().isDestroyed()) {
			m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getFighter2());
		}
		else {
			// The target is cleared before the victory screen loads, so the HUD does not keep
			// pointing at a destroyed fighter.
			m_scenePearlHarbor.getHud().target(null);
			m_scenePearlHarbor.loadVictory();
		}
	}

}
