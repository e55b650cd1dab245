/*
 * On a destroy event, makes both tigers of the Burma scene, reached through the SceneBurma6 given
 * at construction, target the player. The sender is ignored.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma2 implements OnDestroyListener {

	private SceneBurma6 m_sceneBurma6;

	public SceneBurma2(SceneBurma6 scene) {
		m_sceneBurma6 = scene;
	}

	@Override
	public void onDestroy(Programmable sender) {
		m_sceneBurma6.getSceneBurma().getTiger1()
				.target(m_sceneBurma6.getSceneBurma().getPlayer());
		m_sceneBurma6.getSceneBurma().getTiger2()
				.target(m_sceneBurma6.getSceneBurma().getPlayer());
	}
}
