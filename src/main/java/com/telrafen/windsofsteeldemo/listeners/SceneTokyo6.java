/*
 * When an animation ends, this swaps the Tokyo scene to its second intro animation, starts it with
 * engine sound at 0.7f, and chains Sl5 to the end of that animation.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTokyo;

public class SceneTokyo6 extends SceneMapListener implements OnEndListener
{

	private SceneTokyo m_sceneTokyo;
	
	public SceneTokyo6(SceneTokyo scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTokyo=scene;
	}

	public void onEnd(Programmable source) 
	{		
		m_sceneTokyo.setAnim(m_sceneTokyo.getAnim_intro2());
		m_sceneTokyo.getAnim().start();
		m_sceneTokyo.getSound_server().startEngine(0.7f);
		// getAnim() now returns intro2, so Sl5 fires when intro2 finishes.
		m_sceneTokyo.getAnim().setOnEndListener(m_sceneTokyo.getSl5());
	}
}
