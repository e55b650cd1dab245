package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Vector;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

/**
 * Axis-aligned box. load reads 6 float32 from the pack: min_x max_x min_y max_y min_z max_z,
 * in world units for a scene's boundaries, or around an object's origin for its box, which
 * transf then moves to the object (translation only, from the loaded box each time). A point
 * on a face is inside.
 */
public class AABB
{
	private float[] local = new float[6];
	private float[] box = new float[6];
	
	public void load(String name)
	{
		read(PResourceManager.getResource(name));
	}
	
	public void read(PResource res)
	{
		res.readFloats(local, 6);
		res.close();
		transf(0f, 0f, 0f);
	}
	
	public void transf(float x, float y, float z)
	{
		box[0] = local[0] + x;
		box[1] = local[1] + x;
		box[2] = local[2] + y;
		box[3] = local[3] + y;
		box[4] = local[4] + z;
		box[5] = local[5] + z;
	}
	
	public boolean pointIntersection(float x, float y, float z)
	{
		return WOSUtils.pointAABIntersection(x, y, z, box[0], box[1], box[2], box[3], box[4], box[5]);
	}
	
	public boolean pointIntersection(Vector point)
	{
		return pointIntersection(point.x(), point.y(), point.z());
	}
}
