/*
 * Base class for scene listeners; initialising one hands it to the scene's keepMe.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.SceneMap;

public class SceneMapListener
{
	public void initSceneMapListener(SceneMap sceneMap)
	{
		// avoid disposing
		sceneMap.keepMe(this);
	}
}
