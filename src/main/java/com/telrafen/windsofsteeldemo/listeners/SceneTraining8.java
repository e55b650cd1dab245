/*
 * Handles a completed barrel roll. On a trigger it disables the instructor, clears the player's
 * trigger listener, and shows a WELL DONE title with an evasion tip. The title's end is chained to
 * the listener from getSl7().
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Barrel roll done
public class SceneTraining8 extends SceneMapListener implements OnTriggerListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    // ----- Constructor	
    public SceneTraining8(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }
	

    // ----- Methods 	
	@Override
	public void onTrigger(Programmable source) {
		m_sceneTraining.getInstructor().disable();
		// With the player's trigger listener cleared, a later player trigger has no listener to
		// run, so this step is not started again while the title plays.
		m_sceneTraining.getPlayer().setOnTriggerListener(null);
		
        m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		m_sceneTraining.getEffect().trigger_reset();
        m_sceneTraining.getEffect_title().start(true, 
				250,
				"WELL DONE",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("WELL DONE")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f - m_sceneTraining.getFh()*60,
				"Tip: Use rolls to",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Tip: Use rolls to")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f,
				"evade enemy fire",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("evade enemy fire")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f + m_sceneTraining.getFh()*60,
				false);
        m_sceneTraining.getEffect().setOnEndListener(m_sceneTraining.getSl7());
	}
}
