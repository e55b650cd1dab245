package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * Flies as the target's wingman: its slot is 1.5 units behind and 1.5 to the left of the
 * leader; it aims 3 units ahead of the slot, along the leader's heading, and throttles between
 * 0.5 and 1.5 to close on it. With no target alive it flies level.
 */
public class AIFollow extends AI
{
	@Override
	public void compute(float dtime)
	{
		Targetable t = liveTarget();
		if (t == null) return;
		float h = ((Renderable)t).head * 0.017453292f;
		float s = (float)Math.sin(h);
		float c = (float)Math.cos(h);
		// the leader's nose is (-s, 0, -c) and its left (-c, 0, s)
		float sx = t.targetX() + (s - c) * 1.5f;
		float sz = t.targetZ() + (c + s) * 1.5f;
		steerTo(sx - s * 3f, t.targetY(), sz - c * 3f);
		float ahead = -(sx - aircraft.x) * s - (sz - aircraft.z) * c;
		aircraft.throttle = PFunc.fmax(0.5f, PFunc.fmin(1.5f, 1f + ahead / 2f));
	}
}
