/*
 * On each destroy event, moves the HUD to the first of trucks 1 to 5 that is enabled and not
 * burning. When none qualifies, it clears the HUD target and starts the scene timer with 5000 and
 * the listener given to the constructor.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBurma;

public class SceneBurma1 extends SceneMapListener implements OnDestroyListener {

	private SceneBurma m_sceneBurma;
	/**
	 * This listener is only handed to the timer once no truck qualifies; this class never calls it
	 * directly.
	 */
	private OnTriggerListener m_on_truck_ended;

	public SceneBurma1(SceneBurma scene, OnTriggerListener listener) {
		initSceneMapListener(scene);

		m_sceneBurma = scene;
		m_on_truck_ended = listener;
	}

	@Override
	public void onDestroy(Programmable sender) {
		// A truck drops out of the search once it is burning, even if it is not yet destroyed.
		if (m_sceneBurma.getTruck1().isEnable()
				&& !m_sceneBurma.getTruck1().isBurning()) {
			m_sceneBurma.getHud().target(
					m_sceneBurma.getTruck1());
		} else if (m_sceneBurma.getTruck2().isEnable()
				&& !m_sceneBurma.getTruck2().isBurning()) {
			m_sceneBurma.getHud().target(
					m_sceneBurma.getTruck2());
		} else if (m_sceneBurma.getTruck3().isEnable()
				&& !m_sceneBurma.getTruck3().isBurning()) {
			m_sceneBurma.getHud().target(
					m_sceneBurma.getTruck3());
		} else if (m_sceneBurma.getTruck4().isEnable()
				&& !m_sceneBurma.getTruck4().isBurning()) {
			m_sceneBurma.getHud().target(
					m_sceneBurma.getTruck4());
		} else if (m_sceneBurma.getTruck5().isEnable()
				&& !m_sceneBurma.getTruck5().isBurning()) {
			m_sceneBurma.getHud().target(
					m_sceneBurma.getTruck5());
		} else {
			m_sceneBurma.getHud().target(null);
			m_sceneBurma.getTimer().start(5000, m_on_truck_ended);
		}
	}
}
