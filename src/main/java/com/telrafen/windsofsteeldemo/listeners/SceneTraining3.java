/*
 * Runs when the Programmable it listens to ends. It starts the engine sound at 0.5, makes
 * anim_basic the scene's current animation and starts it, then chains that animation's end to the
 * listener from getSl2().
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Start anim
public class SceneTraining3 extends SceneMapListener implements OnEndListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining3(SceneTraining sc) {
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }

    
    // ----- Methods 	
	@Override
	public void onEnd(Programmable source) {
		m_sceneTraining.getSound_server().startEngine(0.5f);
		m_sceneTraining.setAnim(m_sceneTraining.getAnim_basic());
		m_sceneTraining.getAnim().start();
		m_sceneTraining.getAnim().setOnEndListener(m_sceneTraining.getSl2());
	}	
}
