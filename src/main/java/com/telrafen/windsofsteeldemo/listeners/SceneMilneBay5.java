/*
 * Destroy listener that respawns the destroyed landing barge and then recomputes the wing target
 * and the target.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;
import com.telrafen.windsofsteeldemo.SimpleShipBarge;

public class SceneMilneBay5 extends SceneMapListener 
	implements OnDestroyListener
{
	private SceneMilneBay m_sceneMilneBay;

	public SceneMilneBay5(SceneMilneBay sceneMilneBay)
	{
		super();
		
		initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	@Override
	public void onDestroy(Programmable sender) 
	{
		// respawning a destroyed landing barge and recomputing the targets
		m_sceneMilneBay.respawnBarge((SimpleShipBarge)sender);
		// Both targets are recomputed only after the respawn, so they see the barge back in play.
		m_sceneMilneBay.computeWingTarget();
		m_sceneMilneBay.computeTarget();
	}
}
