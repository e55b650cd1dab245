/*
 * Final step of the training chain: when the Programmable it is registered on reports its end, the
 * scene switches to the victory screen through loadVictory().
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Bombing exercise done: victory
public class SceneTraining17 extends SceneMapListener implements OnEndListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining17(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }

    
    // ----- Methods 	
	@Override
	public void onEnd(Programmable source) {
		m_sceneTraining.loadVictory();
	}
}
