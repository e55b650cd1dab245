package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * Sails a PT boat toward a point (target; its height is not used), keeping it level and turning
 * at most 0.75 degrees a tick; there it circles. The boat's guns aim by themselves (PTBoat).
 */
public class AIPTBoat extends AI
{
	private float tx, tz;
	
	public void target(float x, float y, float z)
	{
		tx = x;
		tz = z;
	}
	
	@Override
	public void compute(float dtime)
	{
		// heading that would point the bow at it, as a difference in [-180, 180)
		float dh = PFunc.atan2(aircraft.x - tx, aircraft.z - tz) * 57.29578f - aircraft.head;
		dh -= 360f * PFunc.floor((dh + 180f) / 360f);
		aircraft.steer(0f, PFunc.fmax(-0.3f, PFunc.fmin(0.3f, -dh / 30f)));
	}
}
