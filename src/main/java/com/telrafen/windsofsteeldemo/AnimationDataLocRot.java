package com.telrafen.windsofsteeldemo;

public class AnimationDataLocRot implements AnimationData
{
	private int length;

	private float[] x;
	private float[] y;
	private float[] z;
	private float[] rx;
	private float[] ry;
	private float[] rz;
	
	public AnimationDataLocRot(int length)
	{
		this.length = length;
		x = new float[length];
		y = new float[length];
		z = new float[length];
		rx = new float[length];
		ry = new float[length];
		rz = new float[length];
	}

	public void set(int i, float x, float y, float z, float rx, float ry, float rz)
	{
		this.x[i] = x;
		this.y[i] = y;
		this.z[i] = z;
		this.rx[i] = rx;
		this.ry[i] = ry;
		this.rz[i] = rz;
	}

	@Override
	public void getLocRot(float time, float[] loc_rot)
	{
		// The integer part picks the key frame and the fraction blends toward the next one. Time
		// 2.25 gives 0.75 of frame 2 plus 0.25 of frame 3.
		int t = (int)time;
		
		// Clamped so t+1 stays in range, and the blend holds the first and last frames outside
		// them. This needs a length of at least 2.
		if(t < 0) t = 0;
		else if(t >= length-1) t = length - 2;
		float z = time - t;
		if(z < 0) z = 0;
		else if(z > 1) z = 1;

		loc_rot[0] = x[t]*(1-z) + x[t+1]*z; 
		loc_rot[1] = y[t]*(1-z) + y[t+1]*z; 
		loc_rot[2] = this.z[t]*(1-z) + this.z[t+1]*z; 
		loc_rot[3] = rx[t]*(1-z) + rx[t+1]*z; 
		loc_rot[4] = ry[t]*(1-z) + ry[t+1]*z; 
		loc_rot[5] = rz[t]*(1-z) + rz[t+1]*z;
	}
}
