/*
 * When the preceding sequence ends, this starts the maneuver exercise. It restarts engine sound,
 * puts the HUD in gun mode with no target, resets and shows the player under the player camera,
 * displays a two-line title, and arms Sl11 on the player's end event.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioTraining;
import com.telrafen.windsofsteeldemo.SceneTraining;

public class SceneTraining12 extends SceneMapListener implements OnEndListener
{

	private SceneTraining m_sceneTraining;
	
	public SceneTraining12(SceneTraining scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTraining=scene;
	}

	public void onEnd(Programmable source) 
	{
		m_sceneTraining.getSound_server().startEngine(0.5f);
		m_sceneTraining.getHud().setModeGun();
		m_sceneTraining.getHud().target(null);
		m_sceneTraining.setCamera(m_sceneTraining.getCamera_player());
		// The player is moved to the training scenario's start transform before it is shown, so
		// the exercise begins from that fixed pose.
		m_sceneTraining.getPlayer().initTransf(ScenarioTraining.scn_player());
		m_sceneTraining.setShow_player(true);
		
		m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		
		m_sceneTraining.getEffect().trigger_reset();
		
		// The two lines sit at -30*fh and +30*fh around the vertical center. The third text slot
		// is null with zero coordinates, so only two lines are passed.
		m_sceneTraining.getEffect_title().start(true,250,"MANEUVER EXERCISE",m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("MANEUVER EXERCISE")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 - 30*m_sceneTraining.getFh(),
				"Perform a loop", m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Perform a loop")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 + 30*m_sceneTraining.getFh(),
				null, 0,0,
				false);
			
		// The listener is armed on the player, not on the title, so Sl11 depends on the player's
		// own end event.
		m_sceneTraining.getPlayer().setOnEndListener(m_sceneTraining.getSl11());
	}

	
	
}
