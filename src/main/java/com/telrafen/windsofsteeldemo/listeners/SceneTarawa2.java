/*
 * Ends the Tarawa scene in defeat, with the reason "Friendly fire", when an object this listener
 * watches is destroyed.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTarawa;
import com.telrafen.windsofsteeldemo.Targetable;

public class SceneTarawa2 extends SceneMapListener implements OnDestroyListener {

	private SceneTarawa m_sceneTarawa;
	
	public SceneTarawa2(SceneTarawa sceneTarawa) {
		super.initSceneMapListener(sceneTarawa);
		m_sceneTarawa = sceneTarawa;
	}

	
	@Override
	public void onDestroy(Programmable object) {
		// The cast throws ClassCastException if the destroyed object is not Targetable; a null
		// object passes through as null.
		m_sceneTarawa.loadDefeat("Friendly fire", (Targetable) object);
	}

}
