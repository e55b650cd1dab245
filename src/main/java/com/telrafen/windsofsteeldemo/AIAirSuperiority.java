package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * Attacks the target: turns onto it and fires while it is within 20 units and 15 degrees of the
 * nose. Closer than 2 units it breaks away, climbing and turning right, for 60 ticks. With no
 * target alive it flies level.
 */
public class AIAirSuperiority extends AI
{
	private float break_time;
	
	@Override
	public void start()
	{
		super.start();
		break_time = 0f;
	}
	
	@Override
	public void compute(float dtime)
	{
		Targetable t = liveTarget();
		if (t == null) return;
		if (break_time > 0f)
		{
			break_time -= dtime;
			aircraft.steer(0.5f, 1f);
			aircraft.fire(false);
			return;
		}
		float cos = steerTo(t.targetX(), t.targetY(), t.targetZ());
		float d = PFunc.length(t.targetX() - aircraft.x, t.targetY() - aircraft.y, t.targetZ() - aircraft.z);
		aircraft.fire(cos > 0.966f && d < 20f);
		if (d < 2f) break_time = 60f;
	}
}
