/*
 * Ends the Tarawa scene in defeat with "Enterprise destroyed" when the watched object is
 * destroyed.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTarawa;

public class SceneTarawa4 extends SceneMapListener implements OnDestroyListener {

	private SceneTarawa m_sceneTarawa;
	
	public SceneTarawa4(SceneTarawa sceneTarawa) {
		super.initSceneMapListener(sceneTarawa);
		m_sceneTarawa = sceneTarawa;
	}

	@Override
	public void onDestroy(Programmable object) {
		// The scene's Enterprise is always passed, not the object received, so attaching this
		// listener elsewhere still reports the Enterprise.
		m_sceneTarawa.loadDefeat("Enterprise destroyed", m_sceneTarawa.getEnterprise());
	}

}
