/*
 * Destroy listener for the naval battle scene that only has the screen recompute its HUD after any
 * destruction.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantNavalBattle;

public class SceneInstantNavalBattle1 extends SceneMapListener implements OnDestroyListener {
	
	private SceneInstantNavalBattle m_sceneInstantNavalBattle;
	
	public SceneInstantNavalBattle1(SceneInstantNavalBattle screen) {
		initSceneMapListener(screen);
		m_sceneInstantNavalBattle = screen;
		
	}

	@Override
	public void onDestroy(Programmable entity) {
		// The destroyed entity is not inspected, so every destruction refreshes the HUD alike.
		m_sceneInstantNavalBattle.computeHud();
	}
	
}
