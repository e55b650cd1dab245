package com.telrafen.mermaid;

public class Mermaid {

	private static final float MERMAID_EPSILON = 1e-19f;//!< The Mermaid engine epsilon value.
	/**
	 * This is a finite sentinel, not Float.POSITIVE_INFINITY. BVSphere.rayIntersection returns it
	 * on a miss, so compare against getInfinity().
	 */
	private static final float MERMAID_INFINITY = 10000000.0f;		//!< Infinity used within the Mermaid engine.
	
	public static float getEpsilon() {
		return MERMAID_EPSILON;
	}
	
	public static float getInfinity() {
		return MERMAID_INFINITY;
	}
}
