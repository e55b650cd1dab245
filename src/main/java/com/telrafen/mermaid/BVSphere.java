package com.telrafen.mermaid;

import com.telrafen.putils.PFunc;

/**
 * Bounding sphere for frustum culling and for point, ray and sphere tests. The center always has w
 * set to 1.
 */
public class BVSphere {

	private Vector	center;			//!< Holds the position of the sphere.
	private float	r;				//!< Holds the radius of the sphere.

	public BVSphere() {
		center = new Vector();
	}

	//-----------------------------------------------------------------------------
	// Name : set (Vector Position, float Radius)
	/// <summary>
	/// Sets the position + radius of the sphere.
	/// </summary>
	//-----------------------------------------------------------------------------
	public void set(Vector Position, float Radius)
	{
		// Store the position + radius
		center.set(Position.x(), Position.y(), Position.z(), 1.0f);
		// The center was copied above with w forced to 1, so the caller can reuse its Position
		// vector afterwards.
		r = Radius;
	}

	//-----------------------------------------------------------------------------
	// Name : getCenter ()
	/// <summary>
	/// Retrieve the center of the bounding sphere.
	/// </summary>
	//-----------------------------------------------------------------------------
	public Vector getCenter() {
		// Returns the internal vector, so changing it moves the sphere.
		return center;
	}

	//-----------------------------------------------------------------------------
	// Name : getRadius ()
	/// <summary>
	/// Retrieve the radius of the bounding sphere.
	/// </summary>
	//-----------------------------------------------------------------------------
	public float getRadius() {
		return r;
	}

	//-----------------------------------------------------------------------------
	// Name : isInFrustrum (Frustrum frust)
	/// <summary>
	/// Determine if the sphere intersects the frustum volume or not.
	/// </summary>
	//-----------------------------------------------------------------------------
	public boolean isInFrustrum(Frustrum frust)
	{
		// The frustum planes are normalized with inward normals. A signed distance of -r or less
		// means the whole sphere lies outside that plane. Near and far are skipped, so a sphere
		// beyond the far plane still passes.
		float Distance;
	
		// Check right plane
		Distance = frust.getRightPlane().signedDistance(center);
		if (Distance <= -r ) return false;

		// Check left plane 
		Distance = frust.getLeftPlane().signedDistance(center);
		if (Distance <= -r ) return false;

		// Check top plane 
		Distance = frust.getTopPlane().signedDistance(center);
		if (Distance <= -r ) return false;

		// Check bottom plane
		Distance = frust.getBottomPlane().signedDistance(center);
		if (Distance <= -r ) return false;
	
		// The near and far planes are not tested.
	
		return true;
	}

	//-----------------------------------------------------------------------------
	// Name : contains (Vector Point)
	/// <summary>
	/// Determine if the sphere contains the point specified.
	/// </summary>
	//-----------------------------------------------------------------------------
	public boolean contains(Vector Point)
	{
		// If the distance from sphere centroid is less than sphere radius then the point is inside.
		return (Vector.distance2(Point, center) <= (r * r));
	}


	//-----------------------------------------------------------------------------
	// Name : rayIntersection (Vector Origin, Vector Direction)
	/// <summary>
	/// Test the collision of a 3D ray with the bounding sphere.
	/// </summary>
	//-----------------------------------------------------------------------------
	public float rayIntersection(Vector Origin, Vector Direction)
	{
		// Direction must be unit length so that t and the result are distances along the ray.
		// Returns the first hit, or the exit point when Origin is inside, or Mermaid.getInfinity()
		// on a miss. Example: origin (0,0,0), direction (0,0,1), center (0,0,5) and r 1 give t 5,
		// RayDist2 0, HalfChord 1 and a result of 4.
		float DistToCenter2, t;
	
		float xV = center.x() - Origin.x();
		float yV = center.y() - Origin.y();
		float zV = center.z() - Origin.z();
		
		// xV, yV, zV is the vector between the ray origin and the sphere centroid
		// DistToCenter2 is the squared length of the vector xV, yV, zV
		// t is the projection of the vector xV, yV, zV onto the ray direction.
		//
		// - if t is negative and the ray origin lies outside the sphere then there is no intersection
		// - if the distance from the ray to the sphere center is greater than the sphere's radius then there is no intersection
		// 
		// Otherwise there is an intersection.

		// Calculate the projection of the vector between the sphere center and the ray origin parallel to the ray itself.
		t = (Direction.x() * xV) + (Direction.y() * yV) + (Direction.z() * zV);

		DistToCenter2 = (xV * xV) + (yV * yV) + (zV * zV);
		float r2 = r * r;

		// Check for existence of intersection
		if (t < 0.0f && DistToCenter2 > r2)
			return Mermaid.getInfinity();

		// Squared distance from the sphere center to the ray
		float RayDist2 = DistToCenter2 - (t * t);
		if (RayDist2 > r2) 
			return Mermaid.getInfinity();

		// Half the length of the chord cut by the sphere on the ray
		float HalfChord = PFunc.sqrt(r2 - RayDist2);

		// Origin outside the sphere: first hit, otherwise the exit point
		if (DistToCenter2 > r2) 
			return t - HalfChord;

		// Origin is inside or on the sphere, so the exit point lies ahead even when t is negative.
		return t + HalfChord;
	}

	//-----------------------------------------------------------------------------
	// Name : sphereIntersection (BVSphere Sphere)
	/// <summary>
	/// Test the collision of a sphere with the bounding sphere.
	/// </summary>
	//-----------------------------------------------------------------------------
	public boolean sphereIntersection(BVSphere Sphere)
	{
		// The test is strict, so touching spheres do not count as intersecting. Example: radii 1
		// and 2 with centers 3 apart give 9 < 9, which is false.
		float RSum, RSum2;

		// Calculate the sum of the two radii
		RSum = (Sphere.getRadius() + r);
		RSum2 = RSum * RSum;

		// If the sphere centers are closer than the sum of the radii then we are colliding.
		return (Vector.distance2(center, Sphere.getCenter()) < RSum2);

	}

}
