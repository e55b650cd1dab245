/*
 * Recomputes the Tarawa scene's HUD whenever a watched object is destroyed.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTarawa;

public class SceneTarawa3 extends SceneMapListener implements OnDestroyListener {
	
	private SceneTarawa m_sceneTarawa;
	
	public SceneTarawa3(SceneTarawa sceneTarawa) {
		super.initSceneMapListener(sceneTarawa);
		m_sceneTarawa = sceneTarawa;
	}

	@Override
	public void onDestroy(Programmable object) {
		// The destroyed object is not used, so the HUD is rebuilt from scene state on each event.
		m_sceneTarawa.computeHud();
	}

}
