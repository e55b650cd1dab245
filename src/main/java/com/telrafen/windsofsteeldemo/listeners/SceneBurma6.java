/*
 * Handles the end of a Burma cutscene animation by putting the shared SceneBurma back into play
 * and setting up the next objective. onEnd restores the player camera and gun HUD and shows a
 * three-line title. It gives both Tigers air-superiority AI aimed at the player and the wingman,
 * and moves everyone to their ScenarioBurma positions. It then stores new SceneBurma2 and
 * SceneBurma3 listeners on the scene so that later destruction events carry the mission on.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.AIAirSuperiority;
import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioBurma;
import com.telrafen.windsofsteeldemo.SceneBurma;

public class SceneBurma6 extends SceneMapListener implements OnEndListener {
	
	private SceneBurma sceneBurma;
	
	public SceneBurma6(SceneBurma sceneBurma){
		initSceneMapListener(sceneBurma);
		this.sceneBurma = sceneBurma;
	}
	
	@Override
	public void onEnd(Programmable prog) {
		
		sceneBurma.getSound_server().startEngine(0.5f);
		
		sceneBurma.setCamera(sceneBurma.getCamera_player());
		sceneBurma.setShow_player(true);
		sceneBurma.getHud().setModeGun();
		sceneBurma.getWing().respawn();
		
		// Each title line is centred across the screen as width/2 minus half its scaled text
		// length: with width 800, fw 1 and a length of 16, x = 392. The three lines sit fh*60
		// above the vertical centre, at it, and fh*60 below it.
		sceneBurma.setEffect(sceneBurma.getEffect_title());
		sceneBurma.getEffect().trigger_reset();
		sceneBurma.getEffect_title().start(true, 200.0f, "OBJECTIVE UPDATE", sceneBurma.getWidth()/2-sceneBurma.getFw()*sceneBurma.getText().getLength("OBJECTIVE UPDATE")/2.0f, sceneBurma.getHeight()/2 - sceneBurma.getFh()*sceneBurma.getText().getHeight()/2.0f - sceneBurma.getFh()*60.0f,
				"Destroy the", sceneBurma.getWidth()/2-sceneBurma.getFw()*sceneBurma.getText().getLength("Destroy the")/2.0f, sceneBurma.getHeight()/2 - sceneBurma.getFh()*sceneBurma.getText().getHeight()/2.0f, 
				"Flying Tigers Aces", sceneBurma.getWidth()/2-sceneBurma.getFw()*sceneBurma.getText().getLength("Flying Tigers Aces")/2.0f, sceneBurma.getHeight()/2 - sceneBurma.getFh()*sceneBurma.getText().getHeight()/2.0f + sceneBurma.getFh()*60.0f, false);
		
		sceneBurma.getTiger1().loadAIDefault(new AIAirSuperiority());
		sceneBurma.getTiger2().loadAIDefault(new AIAirSuperiority());
		
		sceneBurma.getTiger1().target(sceneBurma.getPlayer());
		sceneBurma.getTiger2().target(sceneBurma.getWing());
		sceneBurma.getHud().target(sceneBurma.getTiger1());
		
		sceneBurma.getPlayer().initTransf(ScenarioBurma.scn_player2());
		sceneBurma.getWing().initTransf(ScenarioBurma.scn_wing2());
		
		sceneBurma.getWing().setLife(200.0f);
		
		// The listener is stored on the scene before the getter on the next line reads it back, so
		// the wing receives this new instance and not whatever sl2 held before.
		sceneBurma.setSl2(new SceneBurma2(this));
		sceneBurma.getWing().setOnDestroyListener(sceneBurma.getSl2());
		
		sceneBurma.getTiger1().respawn();
		sceneBurma.getTiger1().initTransf(ScenarioBurma.scn_tiger1());
		sceneBurma.getTiger2().respawn();
		sceneBurma.getTiger2().initTransf(ScenarioBurma.scn_tiger2());
		
		// Both Tigers share one SceneBurma3 instance, so the destruction of either one reaches the
		// same listener.
		sceneBurma.setSl3(new SceneBurma3(this));
		SceneBurma3 sl3 = sceneBurma.getSl3();
		sceneBurma.getTiger1().setOnDestroyListener(sl3);
		sceneBurma.getTiger2().setOnDestroyListener(sl3);
	}
	
	/**
	 * Package-private accessor for the scene this listener was built with.
	 */
	SceneBurma getSceneBurma(){
		return sceneBurma;
	}

}
