/*
 * When the watched object is destroyed, this ends the mission in defeat with the message
 * "BattleShip destroyed". It passes the getBb2 object to loadDefeat.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor217 extends SceneMapListener 
	implements OnDestroyListener
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor217(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onDestroy(Programmable p)
	{
		m_sceneCorregidor2.loadDefeat("BattleShip destroyed", 
				m_sceneCorregidor2.getBb2());
	}
}
