/*
 * Destroy callback that asks the amphibious scene to recompute its HUD whenever a watched object
 * is destroyed. The sender is ignored, so one instance can serve many objects.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantAmphibious;

public class SceneInstantAmphibious11 extends SceneMapListener implements OnDestroyListener
{
	private SceneInstantAmphibious m_sceneInstantAmphibious;

	public SceneInstantAmphibious11(SceneInstantAmphibious sceneInstantAmphibious)
	{
		initSceneMapListener(sceneInstantAmphibious);
		
		m_sceneInstantAmphibious = sceneInstantAmphibious;
	}
	
	@Override
	public void onDestroy(Programmable sender)
	{
		m_sceneInstantAmphibious.computeHud();
	}
}
