package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * Dive-bombs its target, again and again: it runs in 4 units above it and, within 6 units across
 * with the nose on it, dives at it. Less than 2.5 units from it, or 2.5 above the ground, it drops
 * its bomb, which hits the target at once (hit 200000, as a bomb: a unit is destroyed, a ship
 * counts one hit; an airfield wears by its own hit, about 72 bombs) with an explosion there, and
 * pulls up until its nose is 15 degrees up; it then flies on level until 10 units away and turns
 * back for the next run. Passing the target in the dive it pulls up without dropping. With no
 * target alive it flies level.
 */
public class AIDiveBomb extends AI
{
	// 0 run in, 1 dive, 2 pull up, 3 fly away
	private int step;
	
	@Override
	public void start()
	{
		super.start();
		step = 0;
	}
	
	@Override
	public void compute(float dtime)
	{
		Targetable t = liveTarget();
		if (t == null) return;
		Aircraft a = aircraft;
		float tx = t.targetX();
		float ty = t.targetY();
		float tz = t.targetZ();
		float across = PFunc.length(tx - a.x, 0f, tz - a.z);
		if (step == 0)
		{
			float cos = steerTo(tx, ty + 4f, tz);
			if (across < 6f) step = cos > 0.8f ? 1 : 3;
		}
		else if (step == 1)
		{
			float cos = steerTo(tx, ty, tz);
			if (PFunc.length(tx - a.x, ty - a.y, tz - a.z) < 2.5f || a.y < a.scene.findHeight(a.x, a.z) + 2.5f)
			{
				if (t instanceof SceneryAirfield) ((SceneryAirfield)t).hit(dtime);
				else t.hit(200000f, false);
				a.scene.makeExplosion(tx, ty, tz);
				step = 2;
			}
			else if (cos < 0f) step = 2;
		}
		else if (step == 2)
		{
			a.steer(1f, 0f);
			if (a.pitch > 15f) step = 3;
		}
		else
		{
			level();
			if (across > 10f) step = 0;
		}
	}
}
