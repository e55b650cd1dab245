/*
 * Once the event it listens to ends, loads mission one of the Borneo scene. The sender passed to
 * onEnd is not used.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBorneo;

public class SceneBorneo2 extends SceneMapListener implements OnEndListener {

	private SceneBorneo m_sceneBorneo;

	public SceneBorneo2(SceneBorneo scene) {
		initSceneMapListener(scene);

		m_sceneBorneo = scene;
	}

	@Override
	public void onEnd(Programmable sender) {
		m_sceneBorneo.loadMission1();
	}
}
