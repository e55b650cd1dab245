/*
 * Starts the bombing exercise when the Programmable it listens to ends. It restores engine sound
 * and hands control back to the player in HUD alt mode with ship1 targeted. It then shows the
 * exercise title, places and respawns both ships, and gives each the shared SceneTraining18
 * instance from getSl18(), which handles their destruction.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioTraining;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Ships respawn
public class SceneTraining19 extends SceneMapListener implements OnEndListener{

	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining19(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }
	

    // ----- Methods 	
	@Override
	public void onEnd(Programmable source) {
		m_sceneTraining.getSound_server().startEngine(0.5f);
		m_sceneTraining.getInstructor().disable();
		m_sceneTraining.getHud().setModeAlt();
		m_sceneTraining.getHud().target(m_sceneTraining.getShip1());

		// The player is placed from scn_player2() and given speed 0.05 before it is shown and the
		// camera is switched to follow it.
		m_sceneTraining.getPlayer().initTransf(ScenarioTraining.scn_player2());
		m_sceneTraining.getPlayer().setSpeed(0.05f);
		m_sceneTraining.setShow_player(true);
        m_sceneTraining.setCamera(m_sceneTraining.getCamera_player());
        
        m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		m_sceneTraining.getEffect().trigger_reset();
        // Only two text rows are used here: the third row's text is null and its coordinates are
        // zero.
        m_sceneTraining.getEffect_title().start(true, 
				250,
				"BOMBING EXERCISE",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("BOMBING EXERCISE")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f - m_sceneTraining.getFh()*30,
				"Destroy a derelict ships",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Destroy a derelict ships")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f + m_sceneTraining.getFh()*30,
				null,
				0,
				0,
				false);

		// Each ship is positioned from its scenario data before respawn() is called. Both ships
		// then listen to the same handler instance.
		m_sceneTraining.getShip1().initTransf(ScenarioTraining.scn_ship1());
		m_sceneTraining.getShip2().initTransf(ScenarioTraining.scn_ship2());
		m_sceneTraining.getShip1().respawn();
		m_sceneTraining.getShip2().respawn();
		
		SceneTraining18 sl = m_sceneTraining.getSl18();
		m_sceneTraining.getShip1().setOnDestroyListener(sl);
		m_sceneTraining.getShip2().setOnDestroyListener(sl);
		
	}
}
