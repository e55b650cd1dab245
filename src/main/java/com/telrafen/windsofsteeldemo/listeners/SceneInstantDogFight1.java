/*
 * End listener for the dogfight scene that respawns the whole fighter group only once all eight
 * fighters are disabled, so a wave comes back only after it has fully ended.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantDogFight;

public class SceneInstantDogFight1 extends SceneMapListener implements OnEndListener {
	
	private SceneInstantDogFight m_sceneInstantDogFight;
	
	public SceneInstantDogFight1(SceneInstantDogFight screen) {
		initSceneMapListener(screen);
		m_sceneInstantDogFight = screen;
		
	}

	@Override
	public void onEnd(Programmable entity) {
		// A single fighter that is still enabled makes the whole check fail, and that end event
		// then does nothing.
		if (
				(!m_sceneInstantDogFight.getFighter1().isEnable()) 
				&& (!m_sceneInstantDogFight.getFighter2().isEnable()) 
				&& (!m_sceneInstantDogFight.getFighter3().isEnable()) 
				&& (!m_sceneInstantDogFight.getFighter4().isEnable()) 
				&& (!m_sceneInstantDogFight.getFighter5().isEnable()) 
				&& (!m_sceneInstantDogFight.getFighter6().isEnable()) 
				&& (!m_sceneInstantDogFight.getFighter7().isEnable()) 
				&& (!m_sceneInstantDogFight.getFighter8().isEnable()) 
			) m_sceneInstantDogFight.respawnFighters();
	}
	
}
