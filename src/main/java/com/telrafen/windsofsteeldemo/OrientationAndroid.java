/*
 * Smooths raw pitch and heading into values in [-1, 1]. About once a second compute stores the
 * latest raw readings with the elapsed time as their weight. It then rebuilds each mean as a
 * time-weighted average, clamps it to a fixed band and maps the band to [-1, 1]. The getters
 * return the result of the last such update, or 0 before the first one.
 */
package com.telrafen.windsofsteeldemo;

public class OrientationAndroid implements Orientation
{
	public OrientationAndroid()
	{
		orientation = 0;
	}
	
	@Override
	public void compute(float dt)
	{

		time += dt;
		if(time > 1)
		{
			// count runs 1, 2, 0, 1, … starting from 0, so only slots 0 to 2 are written and slot
			// 3 keeps a zero weight.
			count++;
			if(count > 2)
				count = 0;
			pitch[count] = current_pitch;
			head[count] = current_head;
			this.dt[count] = time;
			time = 0.0f;
			
			// The sample just stored has a weight above 1, so the sum is never zero.
			float total_time = this.dt[0] + this.dt[1] + this.dt[2] + this.dt[3];
			
			// time-weighted means, clamped and mapped to [-1, 1]
			mean_pitch = (pitch[0] * this.dt[0] + pitch[1] * this.dt[1] + pitch[2] * this.dt[2] + pitch[3] * this.dt[3]) / total_time;
			mean_head  = (head[0]  * this.dt[0] + head[1]  * this.dt[1] + head[2]  * this.dt[2] + head[3]  * this.dt[3]) / total_time;
			
			if(mean_pitch < pitch_min)
				mean_pitch = pitch_min;
			else if(mean_pitch > pitch_max)
				mean_pitch = pitch_max;
			
			// Example: a mean pitch of -0.7853982 gives (-0.7853982 + 1.3089969) / 1.0471976 =
			// 0.5, then 0.5 * 2 - 1 = 0.
			mean_pitch = (mean_pitch - pitch_min) / pitch_range * 2.0f - 1.0f;
			
			if(mean_head < head_min)
				mean_head = head_min;
			else if(mean_head > head_max)
				mean_head = head_max;
			
			mean_head = (mean_head - head_min) / head_range * 2.0f - 1.0f;
		}
		
		
	}
	
	@Override
	public float getPitch()
	{
		return mean_pitch;
	}

	@Override
	public float getHead()
	{
		return mean_head;
	}
	
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    /**
     * Raw inputs read by compute; nothing in this class writes them.
     */
    public float current_pitch;
    public float current_head;
    private float mean_pitch;
    private float mean_head;
    private int count = 0;
    private float time = 0.0f;
    private float[] pitch = new float[4];
    private float[] head = new float[4];
    private float[] dt = new float[4];
    
    private final float pi = 3.1415927f;
    private final float pitch_min = -1.3089969f;
    private final float pitch_max = -0.2617994f;
    private final float pitch_range = 1.0471976f;
    private final float head_min = -0.5235988f;
    private final float head_max = 0.5235988f;
    private final float head_range = 1.0471976f;
    
    public int orientation;
}
