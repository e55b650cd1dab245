/*
 * On a trigger from the Programmable it listens to, starts the scene's current animation, sets the
 * skip flag on, and chains the animation's end to the listener from getSl3(). It does not replace
 * the animation, so whichever animation is current at that moment is the one that runs.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Start anim
public class SceneTraining4 extends SceneMapListener implements OnTriggerListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining4(SceneTraining sc) {
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }

    
    // ----- Methods 	
	@Override
	public void onTrigger(Programmable source) {
		m_sceneTraining.getAnim().start();
		m_sceneTraining.setShow_skip(true);
		m_sceneTraining.getAnim().setOnEndListener(m_sceneTraining.getSl3());
	}	
}
