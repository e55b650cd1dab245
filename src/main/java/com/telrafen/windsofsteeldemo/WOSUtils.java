package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Vector;
import com.telrafen.putils.PFunc;

/**
 * Utilities
 *
 */
public class WOSUtils
{
	/**
	 * For r = PFunc.random1() in [0,1], 1 - 2r spans [-1,1]; r = 0.25 gives 0.5. The helpers below
	 * scale or shift this form.
	 */
	public static float rand0()
	{
		return (1 - PFunc.random1() * 2);
	}
	
	/**
	 * Spans 1/80 either side of zero, about 0.0125.
	 */
	public static float rand1()
	{
		return 
				(1 - PFunc.random1() * 2)
				/ 80.0f;
	}
	
	
	public static float rand2()
	{
		return 
				(1 - PFunc.random1() * 2)
				/ 300.0f;
	}
	/**
	 * Spans 2/300 either side of zero, about 0.0067.
	 */
	public static float rand3()
	{
		return 
				(1 - PFunc.random1() * 2) * 2
				/ 300.0f;
	}
	
	public static float rand4()
	{
		return  
				(1 - PFunc.random1() * 2) * 4
				/ 300.0f;
	}
	
	public static float rand5()
	{
		return 2 - PFunc.random1() * 4;
	}
	
	public static float rand6()
	{
		return 4 - PFunc.random1() * 8;
	}
	
	/**
	 * Spans 1 to 8; r = 0.5 gives 4.5.
	 */
	public static float rand7()
	{
		return 1 + 
				PFunc.random1() * 7;
	}
	
	public static float rand8()
	{
		return 		
				PFunc.random1();
	}
	
	public static float rand9()
	{
		return 0 +
				(1 - PFunc.random1() * 2) * 0.4f;
	}
	
	public static float rand10()
	{
		// Spans 0.1 to 0.7 around 0.4.
		return 0.4f +
				(1 - PFunc.random1() * 2) * 0.3f;
	}
	
	public static float rand11()
	{
		// Spans -0.1 to 0.7, so the result can be negative.
		return 0.3f +
				(1 - PFunc.random1() * 2) * 0.4f;
	}
	
	/**
	 * Intersection with a horizontal plane
	 * @param ground_height height of the plane
	 * @param intersection the float array to hold intersection
	 */
	public static void rayGroundIntersection(float ground_height, 
			float origin_x, float origin_y, float origin_z,
			float dir_x, float dir_y, float dir_z,
			float intersection[])
	{
		// Ray parameter where y reaches ground_height. A dir_y of zero divides by zero, giving
		// infinite or NaN values. intersection needs at least 3 elements.
		float lambda = (ground_height - origin_y) / dir_y;
		
		intersection[0] = origin_x + dir_x * lambda;
		intersection[1] = origin_y + dir_y * lambda;
		intersection[2] = origin_z + dir_z * lambda;
	}
	
	/**
	 * Test an intersection between a sphere and a point
	 * @param point point to test
	 * @param center_x sphere x
	 * @param center_y sphere y
	 * @param center_z sphere z
	 * @param radius sphere radius
	 * @return true if point is inside sphere, false else
	 */
	public static boolean pointSphereIntersection(Vector point, 
			float center_x, float center_y, float center_z,
			float radius)
	{
		float distance = Vector.distanceFloat(
				point.x() - center_x,
				point.y() - center_y,
				point.z() - center_z);
		
		// Strict comparison: a point exactly on the surface counts as outside.
		return distance < radius;
	}
	
	/**
	 * Test an intersection between a sphere and a point
	 * with float values as argument
	 * @param point_x point x
	 * @param point_y point y
	 * @param point_z point z
	 * @param center_x sphere x
	 * @param center_y sphere y
	 * @param center_z sphere z
	 * @param radius sphere radius
	 * @return true if point is inside sphere, false else
	 */
	public static boolean pointSphereIntersection(
			float point_x, float point_y, float point_z,
			float center_x, float center_y, float center_z,
			float radius)
	{
		float distance = Vector.distanceFloat(
				point_x - center_x,
				point_y - center_y,
				point_z - center_z);
		
		return distance < radius;
	}
	
	
	public static boolean pointAABIntersection(
			float point_x, float point_y, float point_z,
			float min_x, float max_x, float min_y, float max_y, float min_z, float max_z)
	{
		// Bounds are inclusive: a point on a face is inside.
		if(
				point_x < min_x ||
				point_x > max_x ||
				point_y < min_y ||
				point_y > max_y ||
				point_z < min_z ||
				point_z > max_z)
			return false;
		return true;
	}
	
	/**
	 * Test an intersection between a ray and a sphere
	 * @param origin ray origin, affine position vector
	 * @param direction ray direction, UNIT vector
	 * @param center sphere center, affine position vector
	 * @param radius sphere radius, positive value needed
	 * @return true if there is an intersection, false else
	 */
	public static boolean raySphereIntersection(
			float origin_x, float origin_y, float origin_z,
			float dir_x, float dir_y, float dir_z,
			float center_x, float center_y, float center_z,
			float radius)
	{
		// Projection of the center offset onto the direction; it is a distance along the ray only
		// when the direction has unit length.
		float lambda =
				dir_x * (center_x - origin_x)
				+ dir_y * (center_y - origin_y)
				+ dir_z * (center_z - origin_z);
		
		float new_dist = 
				(center_x - origin_x) * (center_x - origin_x)
				+ (center_y - origin_y) * (center_y - origin_y)
				+ (center_z - origin_z) * (center_z - origin_z);
		
		float rsquared = 
				radius * radius;
		
		// Center behind the origin while the origin is outside means no hit; an origin inside the
		// sphere passes.
		if(lambda < 0 && new_dist > rsquared)
			return false;
		
		// Squared distance from the center to the ray line. Origin 0, direction (1,0,0), center
		// (5,3,0): lambda 5, new_dist 34, x_squared 9, so a radius of 3 or more hits.
		float x_squared = 
				new_dist - lambda * lambda;
		
		if(x_squared > rsquared)
			return false;

		return true;		
	}

	/**
	 * Test intersection between a sphere and an AABB
	 * @param center_x sphere center x
	 * @param center_y sphere center y
	 * @param center_z sphere center z
	 * @param radius sphere radius
	 * @param min_x AABB min x
	 * @param max_x AABB max x
	 * @param min_y AABB min y
	 * @param max_y AABB max y
	 * @param min_z AABB min z
	 * @param max_z AABB max z
	 * @return true if there is an intersection, false else
	 */
	public static boolean sphereAABIntersection(
			float center_x, float center_y, float center_z,
			float radius,
			float min_x, float max_x, float min_y, float max_y, float min_z, float max_z)
	{
		float dist_squared = 0;
		
		// Adds the squared gap to the nearest face on each axis; a center inside the box adds 0
		// and always intersects.
		if(center_x < min_x)
			dist_squared += 
					(center_x - min_x)*(center_x - min_x);
		else if(center_x > max_x)
			dist_squared +=
					(center_x - max_x)*(center_x - max_x);

		if(center_y < min_y)
			dist_squared += 
					(center_y - min_y)*(center_y - min_y);
		else if(center_y > max_y)
			dist_squared +=
					(center_y - max_y)*(center_y - max_y);
			
		if(center_z < min_z)
			dist_squared += 
					(center_z - min_z)*(center_z - min_z);
		else if(center_z > max_z)
			dist_squared +=
					(center_z - max_z)*(center_z - max_z);
		
		// Touching counts: center (5,0,0), box 0..3 on each axis, radius 2 gives 4, which is not
		// above 4.
		if(dist_squared > radius * radius)
			return false;
		return true;
	}
}
