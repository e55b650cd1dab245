/*
 * End listener that switches the Milne Bay scene to its first mission when the object it is
 * registered on signals its end.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;

public class SceneMilneBay1 extends SceneMapListener 
	implements OnEndListener
{
	private SceneMilneBay m_sceneMilneBay;

	public SceneMilneBay1(SceneMilneBay sceneMilneBay)
	{
		super();
		
		initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	@Override
	public void onEnd(Programmable sender) 
	{
		// starting mission 1
		m_sceneMilneBay.loadMission1();
	}
}
