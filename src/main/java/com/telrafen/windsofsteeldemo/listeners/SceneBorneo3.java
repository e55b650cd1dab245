/*
 * On end, makes getAnim_intro4 the scene's current animation and starts it. It then hands that
 * animation's end event to getSl2, so one animation leads into the next listener.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBorneo;

public class SceneBorneo3 extends SceneMapListener implements OnEndListener {

	private SceneBorneo m_sceneBorneo;

	public SceneBorneo3(SceneBorneo scene) {
		initSceneMapListener(scene);

		m_sceneBorneo = scene;
	}

	@Override
	public void onEnd(Programmable sender) {
		m_sceneBorneo.setAnim(m_sceneBorneo.getAnim_intro4());
		m_sceneBorneo.getAnim().start();
		m_sceneBorneo.getAnim().setOnEndListener(m_sceneBorneo.getSl2());
	}
}
