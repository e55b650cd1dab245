/*
 * Destroy listener that, when the watched object is destroyed, turns on the scene map's result
 * display and stops its engine sound; it mirrors SceneMap3 except for the flag it sets.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMap;

public class SceneMap4 extends SceneMapListener
	implements OnDestroyListener
{
	private SceneMap		m_sceneMap;

	public SceneMap4(SceneMap sceneMap)
	{
		super();
		
		initSceneMapListener(sceneMap);
		m_sceneMap = sceneMap;
	}

	@Override
	public void onDestroy(Programmable sender) 
	{
		m_sceneMap.setShow_result(true);
		m_sceneMap.getSound_server().stopEngine();
	}
}
