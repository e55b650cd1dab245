/*
 * Starts the maneuver exercise when the Programmable it listens to ends. It puts the HUD in gun
 * mode with no target, restarts engine sound, places the player from scn_player() under the player
 * camera, and shows the barrel roll instructions. It then sets the listener from getSl8() as the
 * player's trigger listener, so the next step waits on the player rather than on the title.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioTraining;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Barrel roll
public class SceneTraining9 extends SceneMapListener implements OnEndListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining9(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }
	

    // ----- Methods 	
	@Override
	public void onEnd(Programmable source) {
		m_sceneTraining.getHud().setModeGun();
		// Passing null clears any target left on the HUD, because this exercise has no ship to aim
		// at.
		m_sceneTraining.getHud().target(null);
		m_sceneTraining.getSound_server().startEngine(0.5f);

        m_sceneTraining.setCamera(m_sceneTraining.getCamera_player());
		m_sceneTraining.getPlayer().initTransf(ScenarioTraining.scn_player());
		m_sceneTraining.setShow_player(true);
		
        m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		m_sceneTraining.getEffect().trigger_reset();
        m_sceneTraining.getEffect_title().start(true, 
				250,
				"MANEUVER EXERCISE",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("MANEUVER EXERCISE")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f - m_sceneTraining.getFh()*30,
				"Perform a barrel roll",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Perform a barrel roll")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f + m_sceneTraining.getFh()*30,
				null,
				0,
				0,
				false);
        // The chain continues from the player's trigger, not from the title effect, whose end
        // listener is not set here.
        m_sceneTraining.getPlayer().setOnTriggerListener(m_sceneTraining.getSl8());
	}
}
