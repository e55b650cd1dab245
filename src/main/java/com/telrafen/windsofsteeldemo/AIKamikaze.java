package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * Flies into its target: once within 1.5 units of it across and less than 2 above it, the aircraft
 * fires its trigger listener (the scene's hit on the target) and crashes there (destroy and end
 * listeners). With no target alive it flies level.
 */
public class AIKamikaze extends AI
{
	@Override
	public void compute(float dtime)
	{
		Targetable t = liveTarget();
		if (t == null) return;
		steerTo(t.targetX(), t.targetY(), t.targetZ());
		if (PFunc.length(t.targetX() - aircraft.x, 0f, t.targetZ() - aircraft.z) < 1.5f && aircraft.y - t.targetY() < 2f)
		{
			aircraft.trigger_trigger();
			aircraft.crash();
		}
	}
}
