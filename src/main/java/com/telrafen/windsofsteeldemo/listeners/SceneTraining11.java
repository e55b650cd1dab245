/*
 * When the player finishes the maneuver, this disables the instructor, stops watching the player,
 * shows a three-line "WELL DONE" title with a tip about loops, and passes the title's end to Sl10.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

public class SceneTraining11 extends SceneMapListener implements OnEndListener 
{

	private SceneTraining m_sceneTraining;
	
	public SceneTraining11(SceneTraining scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTraining=scene;
	}

	public void onEnd(Programmable source) 
	{
		m_sceneTraining.getInstructor().disable();
		// Clearing the player's end listener keeps this completion from being handled again by the
		// same listener.
		m_sceneTraining.getPlayer().setOnEndListener(null);
		
		m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		
		m_sceneTraining.getEffect().trigger_reset();
		// Each line's x is width/2 minus half its scaled length, which centers it. For example,
		// with width 800, fw 1 and a length of 90, x is 400 - 45 = 355. The lines sit at -60*fh, 0
		// and +60*fh around the vertical center.
		m_sceneTraining.getEffect_title().start(true,250,"WELL DONE",m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("WELL DONE")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 - 60*m_sceneTraining.getFh(),
				"Tip: Use loops to", m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Tip: Use loops to")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2,
				"evade enemy fire", m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("evade enemy fire")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 + 60*m_sceneTraining.getFh(),
				false);
		
		// The listener goes on getEffect(), which was set to effect_title above. This means Sl10
		// runs when this title ends.
		m_sceneTraining.getEffect().setOnEndListener(m_sceneTraining.getSl10());
	}

	
	
}
