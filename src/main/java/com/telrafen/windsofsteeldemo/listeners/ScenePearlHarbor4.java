/*
 * Handles a trigger by showing the skip control, starting the scene's current animation and
 * chaining that animation's end to the sl3 listener.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor4 extends SceneMapListener implements OnTriggerListener {

	private ScenePearlHarbor m_scenePearlHarbor;
	
	public ScenePearlHarbor4(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	
	@Override
	public void onTrigger(Programmable object) {
		// Turned on before the animation starts, so the skip control is shown while it plays.
		m_scenePearlHarbor.setShow_skip(true);
		m_scenePearlHarbor.getAnim().start();
		m_scenePearlHarbor.getAnim().setOnEndListener(m_scenePearlHarbor.getSl3());
	}

}
