package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * Flies a transport to its drop zone (waypoint 1), where its six paratroopers jump one every 10
 * ticks while it flies straight and level; when the last has jumped it fires its trigger listener
 * and flies on to waypoint 2, where it leaves the scene: disabled, end listener. A waypoint is
 * reached within 2.5 units across; waypoints are scenario placements {x, y, z, ...}.
 */
public class AITransport extends AI
{
	private Para[] paras = new Para[6];
	private float[] waypoint1, waypoint2;
	// 0 to the drop zone, 1 dropping, 2 to waypoint 2
	private int step, dropped;
	private float drop_time;
	
	public void setParas(Para p1, Para p2, Para p3, Para p4, Para p5, Para p6)
	{
		paras = new Para[] {p1, p2, p3, p4, p5, p6};
	}
	
	public void setWaypoint1(float[] waypoint1)
	{
		this.waypoint1 = waypoint1;
	}
	
	public void setWaypoint2(float[] waypoint2)
	{
		this.waypoint2 = waypoint2;
	}
	
	@Override
	public void start()
	{
		super.start();
		step = 0;
		dropped = 0;
		drop_time = 0f;
	}
	
	@Override
	public void compute(float dtime)
	{
		if (step == 1)
		{
			level();
			drop_time -= dtime;
			if (drop_time <= 0f)
			{
				drop_time = 10f;
				paras[dropped++].respawn(aircraft.x, aircraft.y - 0.2f, aircraft.z);
				if (dropped == paras.length)
				{
					step = 2;
					aircraft.trigger_trigger();
				}
			}
			return;
		}
		float[] w = step == 0 ? waypoint1 : waypoint2;
		steerTo(w[0], w[1], w[2]);
		if (PFunc.length(w[0] - aircraft.x, 0f, w[2] - aircraft.z) < 2.5f)
		{
			if (step == 0)
				step = 1;
			else
			{
				aircraft.disable();
				aircraft.trigger_end();
			}
		}
	}
}
