/*
 * Loads the Tarawa scene's first mission when the object this listener watches reaches its end.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTarawa;

public class SceneTarawa5 extends SceneMapListener implements OnEndListener {
	
	private SceneTarawa m_sceneTarawa;

	public SceneTarawa5(SceneTarawa sceneTarawa) {
		super.initSceneMapListener(sceneTarawa);
		m_sceneTarawa = sceneTarawa;
	}

	@Override
	public void onEnd(Programmable object) {
		// Any end event starts mission one; the ended object is not checked.
		m_sceneTarawa.loadMission1();
	}

}
