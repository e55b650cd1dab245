/*
 * A Player that calls its trigger listener before either roll and its end listener before a loop
 * up.
 */
package com.telrafen.windsofsteeldemo;

public class PlayerTrainer extends Player {
	public PlayerTrainer(SceneMap scene) {
		super(scene);
	}
	
	@Override
	public void rollLeft()
	{
		trigger_trigger();
		super.rollLeft();
	}	
	
	@Override
	public void rollRight()
	{
		trigger_trigger();
		super.rollRight();
	}
	
	@Override
	public void loopUp()
	{
		trigger_end();
		super.loopUp();
	}
}
