package com.telrafen.windsofsteeldemo;

public class SceneryAirfield extends Scenery
{
	public SceneryAirfield(Object object, float radius)
	{
		super(object, radius);
	}
	
	public void hit(float dtime)
	{
		if (!enable) return;
		
		// Overload without the player flag: it removes .014 per call, so about 72 calls destroy
		// it.
		life -= .014f;
		trigger_trigger();
		
		if (life < 0.f)
		{
			life = 0.f;
			trigger_destroy();
		}
	}
}
