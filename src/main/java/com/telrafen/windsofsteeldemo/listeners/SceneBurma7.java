/*
 * On a trigger, restarts the engine sound, starts the scene's animation, turns on the skip option
 * and chains a new SceneBurma4 to run when the animation ends.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBurma;

public class SceneBurma7 extends SceneMapListener implements OnTriggerListener {
		
	private SceneBurma sceneBurma;
	
	public SceneBurma7(SceneBurma sceneBurma){
		initSceneMapListener(sceneBurma);
		this.sceneBurma = sceneBurma;
	}

	@Override
	public void onTrigger(Programmable prog) {
		
		sceneBurma.getSound_server().startEngine(0.5f);
		sceneBurma.getAnim().start();
		sceneBurma.setShow_skip(true);
		
		// The listener is stored before the getter below reads it, so the animation gets this new
		// instance.
		sceneBurma.setSl4(new SceneBurma4(this));
		sceneBurma.getAnim().setOnEndListener(sceneBurma.getSl4());
	}
	
	protected SceneBurma getSceneBurma(){
		return sceneBurma;
	}
}
