/*
 * Destroy listener for the bombing scene that only has the screen recompute its HUD after any
 * destruction.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantBombing;

public class SceneInstantBombing4 extends SceneMapListener implements OnDestroyListener {
	
	private SceneInstantBombing m_sceneInstantBombing;
	
	public SceneInstantBombing4(SceneInstantBombing screen) {
		initSceneMapListener(screen);
		m_sceneInstantBombing = screen;
		
	}

	@Override
	public void onDestroy(Programmable entity) {
		// The destroyed entity is not inspected, so every destruction refreshes the HUD alike.
		m_sceneInstantBombing.computeHud();
	}
	
}
