package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * Flies straight and level on its heading, as a bomber on its run; its guns (a bomber's turrets)
 * are on while the target is alive within AircraftBomber.TURRET_RANGE.
 */
public class AIStraightFlight extends AI
{
	@Override
	public void compute(float dtime)
	{
		level();
		Targetable t = aircraft.target;
		aircraft.fire(isAlive(t) && PFunc.length(t.targetX() - aircraft.x, t.targetY() - aircraft.y, t.targetZ() - aircraft.z) < AircraftBomber.TURRET_RANGE);
	}
}
