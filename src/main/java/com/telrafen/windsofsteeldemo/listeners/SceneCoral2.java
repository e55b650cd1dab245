/*
 * When one animation ends, makes anim_intro2 the current animation, starts it with the engine
 * sound at 0.7, and passes its end event to the scene's stored sl1.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCoral;

public class SceneCoral2 extends SceneMapListener implements OnEndListener {
	
	private SceneCoral sceneCoral;
	
	public SceneCoral2(SceneCoral sceneCoral){
		initSceneMapListener(sceneCoral);
		this.sceneCoral = sceneCoral;
	}
	
	@Override
	public void onEnd(Programmable prog) {
		
		// setAnim has to come first, because getAnim on the following lines returns the current
		// animation.
		sceneCoral.setAnim(sceneCoral.getAnim_intro2());
		sceneCoral.getAnim().start();
		sceneCoral.getSound_server().startEngine(0.7f);
		
		sceneCoral.getAnim().setOnEndListener(sceneCoral.getSl1());
	}

}
