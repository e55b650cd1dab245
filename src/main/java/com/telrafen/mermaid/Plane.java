package com.telrafen.mermaid;

import com.telrafen.putils.PFunc;

/**
 * Plane a*x + b*y + c*z + d = 0. Once normalized, signedDistance is the distance in world units,
 * positive on the side the normal points to.
 */
public class Plane {

	private float a, b, c, d;

	public void set(float a, float b, float c, float d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	public void normalize() {
		float len = PFunc.sqrt(a*a + b*b + c*c);
		a /= len;
		b /= len;
		c /= len;
		d /= len;
	}

	public float signedDistance(Vector p) {
		return a*p.x() + b*p.y() + c*p.z() + d;
	}
}
