package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * What flies an aircraft other than the player (Aircraft.loadAIDefault / loadAIEvade). While the
 * aircraft is alive and not animated, compute sets its steering, throttle and guns each tick from
 * its target. start is called whenever the aircraft takes this AI: it flies on at cruise speed,
 * guns off.
 */
public abstract class AI
{
	protected Aircraft aircraft;
	
	public void setAircraft(Aircraft aircraft)
	{
		this.aircraft = aircraft;
	}
	
	public void start()
	{
		aircraft.throttle = 1f;
		aircraft.fire(false);
	}
	
	public abstract void compute(float dtime);
	
	/**
	 * A target that still flies or stands: enabled, and not a destroyed aircraft.
	 */
	protected boolean isAlive(Targetable t)
	{
		return t instanceof Renderable && ((Renderable)t).isEnable() && !(t instanceof Aircraft && ((Aircraft)t).isDestroyed());
	}
	
	/**
	 * The aircraft's target while it is alive; with none alive the aircraft flies level, and this is
	 * null.
	 */
	protected Targetable liveTarget()
	{
		if (isAlive(aircraft.target))
			return aircraft.target;
		level();
		return null;
	}
	
	/**
	 * Levels the wings and the nose, guns off.
	 */
	protected void level()
	{
		aircraft.steer(clamp(-aircraft.pitch / 20f), 0f);
		aircraft.fire(false);
	}
	
	/**
	 * Steers toward a point, taken at least 1 unit above the ground under it, and returns the
	 * cosine of the angle between the nose and the point.
	 */
	protected float steerTo(float tx, float ty, float tz)
	{
		Aircraft a = aircraft;
		ty = PFunc.fmax(ty, a.scene.findHeight(tx, tz) + 1f);
		float dx = tx - a.x;
		float dy = ty - a.y;
		float dz = tz - a.z;
		// heading and pitch that would point the nose at it, as differences in [-180, 180)
		float dh = PFunc.atan2(-dx, -dz) * 57.29578f - a.head;
		dh -= 360f * PFunc.floor((dh + 180f) / 360f);
		float dp = PFunc.atan2(dy, PFunc.length(dx, 0f, dz)) * 57.29578f - a.pitch;
		a.steer(clamp(dp / 20f), clamp(-dh / 30f));
		float[] m = a.matrix.getData();
		return -(m[8] * dx + m[9] * dy + m[10] * dz) / PFunc.fmax(PFunc.length(dx, dy, dz), 0.001f);
	}
	
	private static float clamp(float v)
	{
		return PFunc.fmax(-1f, PFunc.fmin(1f, v));
	}
}
