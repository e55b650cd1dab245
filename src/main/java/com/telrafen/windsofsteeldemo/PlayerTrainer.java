package com.telrafen.windsofsteeldemo;

/**
 * Player that reports its moves to the Programmable listeners. Each listener fires before the move
 * itself runs.
 */
public class PlayerTrainer extends Player {
	public PlayerTrainer(Object bullet, Object flame, Object smoke_small, Object impact_small, Object white_smoke, int fire_texture, Object propeller, int propeller_texture, Hud hud) {
		super(bullet, flame, smoke_small, impact_small, white_smoke, fire_texture, propeller, propeller_texture, hud);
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
		// A loop up reports an end, while rolls report a trigger.
		trigger_end();
		super.loopUp();
	}
}
