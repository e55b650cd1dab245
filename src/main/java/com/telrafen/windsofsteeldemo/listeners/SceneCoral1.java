/*
 * When the animation it listens to ends, calls loadMission1 on the SceneCoral it was built with
 * and keeps no other state.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCoral;

public class SceneCoral1 extends SceneMapListener implements OnEndListener {

	private SceneCoral sceneCoral;
	
	public SceneCoral1(SceneCoral sceneCoral){
		initSceneMapListener(sceneCoral);
		this.sceneCoral = sceneCoral;
	}
	
	@Override
	public void onEnd(Programmable prog) {
		sceneCoral.loadMission1();
	}
}
