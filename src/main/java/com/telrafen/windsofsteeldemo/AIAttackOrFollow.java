package com.telrafen.windsofsteeldemo;

/**
 * A wingman that attacks: while its target is alive it fights it as AIAirSuperiority does, at
 * cruise speed; otherwise it flies in the slot of the aircraft it follows, as AIFollow does.
 */
public class AIAttackOrFollow extends AIAirSuperiority
{
	private Aircraft leader;
	private AIFollow follow_ai = new AIFollow();
	
	public void follow(Aircraft leader)
	{
		this.leader = leader;
	}
	
	@Override
	public void setAircraft(Aircraft aircraft)
	{
		super.setAircraft(aircraft);
		follow_ai.setAircraft(aircraft);
	}
	
	@Override
	public void compute(float dtime)
	{
		if (isAlive(aircraft.target))
		{
			aircraft.throttle = 1f;
			super.compute(dtime);
			return;
		}
		// AIFollow flies on the aircraft's target: the leader stands in for it this tick.
		Targetable t = aircraft.target;
		aircraft.target = leader;
		follow_ai.compute(dtime);
		aircraft.target = t;
		aircraft.fire(false);
	}
}
