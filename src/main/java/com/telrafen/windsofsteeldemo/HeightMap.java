package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

/**
 * Ground heights of a square map. load(name, size, extent) reads size*size float32 from the
 * pack: size rows along z, each size heights along x; sample (i, j) stands at
 * x = i*extent/(size-1), z = j*extent/(size-1). Every scene loads 32 samples a side over a land
 * of 88 units, [0, 88] on x and z, the span of its terrain tiles. findHeight interpolates
 * between the four samples around a point; off the land it takes the nearest edge.
 */
public class HeightMap
{
	private float[] heights;
	private int size;
	private float cell;
	
	public void load(String name, int size, int extent)
	{
		read(PResourceManager.getResource(name), size, extent);
	}
	
	public void read(PResource res, int size, int extent)
	{
		this.size = size;
		cell = extent / (float)(size - 1);
		heights = new float[size * size];
		res.readFloats(heights, heights.length);
		res.close();
	}
	
	public float findHeight(float x, float z)
	{
		float fx = PFunc.fmax(0f, PFunc.fmin(size - 1.001f, x / cell));
		float fz = PFunc.fmax(0f, PFunc.fmin(size - 1.001f, z / cell));
		int i = (int)fx;
		int j = (int)fz;
		fx -= i;
		fz -= j;
		int k = j * size + i;
		float h0 = heights[k] * (1f - fx) + heights[k + 1] * fx;
		float h1 = heights[k + size] * (1f - fx) + heights[k + size + 1] * fx;
		return h0 * (1f - fz) + h1 * fz;
	}
}
