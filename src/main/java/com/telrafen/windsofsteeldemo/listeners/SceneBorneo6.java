/*
 * On trigger, starts whatever animation the scene currently holds and turns the skip display on.
 * It then routes that animation's end event to getSl5.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBorneo;

public class SceneBorneo6 extends SceneMapListener implements OnTriggerListener {

	private SceneBorneo m_sceneBorneo;

	public SceneBorneo6(SceneBorneo scene) {
		initSceneMapListener(scene);

		m_sceneBorneo = scene;
	}

	@Override
	public void onTrigger(Programmable sender) {
		m_sceneBorneo.getAnim().start();
		m_sceneBorneo.setShow_skip(true);
		m_sceneBorneo.getAnim().setOnEndListener(m_sceneBorneo.getSl5());
	}
}
