/*
 * When the scene's current animation ends, this switches to the second intro animation, shows the
 * player, moves to the player camera, starts the animation with engine sound at 0.5f and arms Sl5
 * for the end of the new animation.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTarawa;

public class SceneTarawa6 extends SceneMapListener implements OnEndListener
{

	private SceneTarawa m_sceneTarawa;	
	
	public SceneTarawa6(SceneTarawa scene)
	{
		initSceneMapListener(scene);
		m_sceneTarawa=scene;		
	}
	
	public void onEnd(Programmable source) 
	{	
		m_sceneTarawa.setAnim(m_sceneTarawa.getAnim_intro2());
		m_sceneTarawa.setShow_player(true);
		m_sceneTarawa.setCamera(m_sceneTarawa.getCamera_player());
		m_sceneTarawa.getAnim().start();

		m_sceneTarawa.getSound_server().startEngine(0.5f);
		// getAnim() now returns intro2, so Sl5 is attached to the animation just started, not to
		// the one whose end called this method.
		m_sceneTarawa.getAnim().setOnEndListener(m_sceneTarawa.getSl5());
	}

}
