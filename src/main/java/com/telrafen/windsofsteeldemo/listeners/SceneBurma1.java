package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBurma;

public class SceneBurma1 extends SceneMapListener implements OnDestroyListener {

	private SceneBurma m_sceneBurmaODL1;
	/**
	 * Runs from the timer once no truck is left to target.
	 */
	private OnTriggerListener m_on_truck_ended;

	public SceneBurma1(SceneBurma scene, OnTriggerListener listener) {
		initSceneMapListener(scene);

		m_sceneBurmaODL1 = scene;
		// The listener is held, not called here. It goes to the timer in the final branch.
		m_on_truck_ended = listener;
	}

	@Override
	public void onDestroy(Programmable sender) {
		// Checks trucks 1 to 5 in order. A truck stops being a target as soon as it is burning,
		// not only when destroyed.
		if (m_sceneBurmaODL1.getTruck1().isEnable()
				&& !m_sceneBurmaODL1.getTruck1().isBurning()) {
			m_sceneBurmaODL1.getHud().target(
					m_sceneBurmaODL1.getTruck1());
		} else if (m_sceneBurmaODL1.getTruck2().isEnable()
				&& !m_sceneBurmaODL1.getTruck2().isBurning()) {
			m_sceneBurmaODL1.getHud().target(
					m_sceneBurmaODL1.getTruck2());
		} else if (m_sceneBurmaODL1.getTruck3().isEnable()
				&& !m_sceneBurmaODL1.getTruck3().isBurning()) {
			m_sceneBurmaODL1.getHud().target(
					m_sceneBurmaODL1.getTruck3());
		} else if (m_sceneBurmaODL1.getTruck4().isEnable()
				&& !m_sceneBurmaODL1.getTruck4().isBurning()) {
			m_sceneBurmaODL1.getHud().target(
					m_sceneBurmaODL1.getTruck4());
		} else if (m_sceneBurmaODL1.getTruck5().isEnable()
				&& !m_sceneBurmaODL1.getTruck5().isBurning()) {
			m_sceneBurmaODL1.getHud().target(
					m_sceneBurmaODL1.getTruck5());
		} else {
			m_sceneBurmaODL1.getHud().target(null);
			// Once the last truck burns, the target is cleared and m_on_truck_ended fires after a
			// 5000 timer delay.
			m_sceneBurmaODL1.getTimer().start(5000, m_on_truck_ended);
		}
	}
}
