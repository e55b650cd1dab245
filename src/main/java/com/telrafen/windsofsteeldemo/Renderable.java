package com.telrafen.windsofsteeldemo;

import android.opengl.Matrix;

import javax.microedition.khronos.opengles.GL11;

/**
 * Objects start disabled and hidden, so nothing moves or draws until a subclass sets enable.
 */
public abstract class Renderable extends Programmable implements Targetable {
	protected boolean enable = false;
	protected boolean visible = false;
	
	protected float x;
	protected float y;
	protected float z;
	protected float distance;
	protected float min_distance;
	protected float pov_angle;
	
	private float[] tempM = new float[16];
	private float[] tempV = new float[4];
	
	public Renderable(float min_distance) {
		this.min_distance = min_distance;
	}
	
	public float targetX() {
		return x;
	}
	
	public float targetY() {
		return y;
	}
	
	public float targetZ() {
		return z;
	}
	
	public abstract void drawObject(GL11 gl, float dtime, Camera camera);
	public abstract void computeObjectMovement(float dtime);
	public abstract void setMovement(float[] movement, float yaw);

	public void computeVisibility(float dtime, Camera camera) {
		if (enable) {
			// compute camera to object
			float cx = x - camera.x;
			float cy = y - camera.y;
			float cz = z - camera.z;
			
			// distance cam->object
			distance = Matrix.length(cx, cy, cz);
			
			// angle is the dot product of camera direction and cam->object
			tempM[0] = cx;
			tempM[4] = cy;
			tempM[8] = cz;
			tempM[12] = 0f;
			
			// With column-major matrices, tempV[0] = cx*dir[0] + cy*dir[1] + cz*dir[2]; tempM[12]
			// is 0, so dir[3] is ignored and the other tempV entries are not used.
			Matrix.multiplyMV(tempV, 0, tempM, 0, camera.direction, 0);
			
			// Zero distance gives pov_angle 0 rather than dividing by zero.
			if (distance != 0f) {
				pov_angle = tempV[0] / distance;
			} else {
				pov_angle = 0f;
			}
			
			// An object is hidden only when it is both off-axis (pov_angle below 0.6) and beyond
			// min_distance, so anything nearer is always drawn.
			if ((pov_angle < 0.6f) && (distance > min_distance)) {
				visible = false;
			} else {
				visible = true;
			}
		}	
	}
	
	public void computeMovement(float dtime) {
		if (enable) {
			computeObjectMovement(dtime);
		}
	}

	
	public void draw(GL11 gl, float dtime, Camera camera) {
		if (enable && visible) {
			drawObject(gl, dtime, camera);
		}
	}
}
