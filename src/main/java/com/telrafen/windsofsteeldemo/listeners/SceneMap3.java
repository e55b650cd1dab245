/*
 * Destroy listener that, once registered with a SceneMap, turns on the scene's defeat display and
 * stops its engine sound when the watched object is destroyed.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMap;

public class SceneMap3 extends SceneMapListener
	implements OnDestroyListener
{
	private SceneMap		m_sceneMap;

	public SceneMap3(SceneMap sceneMap)
	{
		super();
		
		initSceneMapListener(sceneMap);
		m_sceneMap = sceneMap;
	}

	@Override
	public void onDestroy(Programmable sender) 
	{
		m_sceneMap.setShow_defeat(true);
		m_sceneMap.getSound_server().stopEngine();
	}
}
