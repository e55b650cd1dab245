/*
 * On a trigger, starts the scene's current animation with the engine sound at 0.2, shows the skip
 * option, and sets the scene's stored sl2 to run when the animation ends.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCoral;

public class SceneCoral3 extends SceneMapListener implements OnTriggerListener {
	
	private SceneCoral sceneCoral;
	
	public SceneCoral3(SceneCoral sceneCoral){
		initSceneMapListener(sceneCoral);
		this.sceneCoral = sceneCoral;
	}

	@Override
	public void onTrigger(Programmable prog) {
		
		sceneCoral.getAnim().start();
		sceneCoral.getSound_server().startEngine(0.2f);
		sceneCoral.setShow_skip(true);
		
		sceneCoral.getAnim().setOnEndListener(sceneCoral.getSl2());
	}
}
