package com.telrafen.windsofsteeldemo;

import android.opengl.Matrix;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * Objects start disabled and hidden, so nothing moves or draws until a subclass sets enable.
 * An object stands at x, y, z turned by head, pitch and roll (degrees): its world matrix is
 * T(x,y,z)·Ry(head)·Rx(pitch)·Rz(roll) and its nose is its local -z, so at heading 0 it faces -z
 * and at heading 90 it faces -x. Once an animation places it (setMovement) it no longer moves by
 * itself until the animation ends or stops, or it respawns. The animation shows it while it runs,
 * and then leaves it enabled or disabled as it found it.
 */
public abstract class Renderable extends Programmable implements Targetable {
	protected boolean enable = false;
	protected boolean visible = false;
	protected boolean animated = false;
	// whether it was enabled when an animation took it, as endMovement leaves it
	private boolean enable_before;
	
	protected float x;
	protected float y;
	protected float z;
	protected float head;
	protected float pitch;
	protected float roll;
	protected float distance;
	protected float min_distance;
	protected float pov_angle;
	protected com.telrafen.mermaid.Matrix matrix = new com.telrafen.mermaid.Matrix();
	// the placement initTransf was last given, where a respawn puts the object back
	protected float[] start;
	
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
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public float getZ() {
		return z;
	}
	
	public boolean isEnable() {
		return enable;
	}
	
	public void disable() {
		enable = false;
	}
	
	/**
	 * Distance from the camera, or from the shooting player after Aircraft.hasHit.
	 */
	public float getDistance() {
		return distance;
	}
	
	/**
	 * World matrix as last computed, column-major.
	 */
	public com.telrafen.mermaid.Matrix getMatrix() {
		return matrix;
	}
	
	public abstract void drawObject(GLAdapter gl, float dtime, CameraBasic camera);
	public abstract void computeObjectMovement(float dtime);

	/**
	 * Places the object at a scenario placement {x, y, z, heading}, level, and keeps it as start.
	 */
	public void initTransf(float[] transf) {
		start = transf;
		x = transf[0];
		y = transf[1];
		z = transf[2];
		head = transf[3];
		pitch = 0f;
		roll = 0f;
		computeMatrix();
	}
	
	/**
	 * An animation's key {x, y, z, rx, ry, rz}: rx is the pitch, ry the heading, rz the roll. The
	 * object is shown there and stops moving by itself.
	 */
	public void setMovement(float[] movement, float dtime) {
		x = movement[0];
		y = movement[1];
		z = movement[2];
		pitch = movement[3];
		head = movement[4];
		roll = movement[5];
		animate();
		computeMatrix();
	}
	
	/**
	 * Shown by an animation, and no longer moving by itself.
	 */
	protected void animate() {
		if (!animated) enable_before = enable;
		enable = true;
		animated = true;
	}
	
	/**
	 * The animation that placed it has ended or stopped.
	 */
	public void endMovement() {
		if (animated) enable = enable_before;
		animated = false;
	}
	
	protected void computeMatrix() {
		float[] m = matrix.getData();
		Matrix.setIdentityM(m, 0);
		Matrix.translateM(m, 0, x, y, z);
		Matrix.rotateM(m, 0, head, 0f, 1f, 0f);
		Matrix.rotateM(m, 0, pitch, 1f, 0f, 0f);
		Matrix.rotateM(m, 0, roll, 0f, 0f, 1f);
	}
	
	/**
	 * One tick's way on the level toward waypoint {x, y, z, ...} at speed units a tick, nose first;
	 * true, without moving, once the waypoint is within that step.
	 */
	protected boolean stepTo(float[] waypoint, float speed, float dtime) {
		float dx = waypoint[0] - x;
		float dz = waypoint[2] - z;
		float d = PFunc.length(dx, 0f, dz);
		float step = speed * dtime;
		if (d <= step)
			return true;
		x += dx / d * step;
		z += dz / d * step;
		head = PFunc.atan2(-dx, -dz) * 57.29578f;
		return false;
	}

	public void computeVisibility(float dtime, CameraBasic camera) {
		if (enable) {
			// compute camera to object
			float cx = x - camera.getX();
			float cy = y - camera.getY();
			float cz = z - camera.getZ();
			
			// distance cam->object
			distance = Matrix.length(cx, cy, cz);
			
			// angle is the dot product of camera direction and cam->object
			tempM[0] = cx;
			tempM[4] = cy;
			tempM[8] = cz;
			tempM[12] = 0f;
			
			// With column-major matrices, tempV[0] = cx*dir[0] + cy*dir[1] + cz*dir[2]; tempM[12]
			// is 0, so dir[3] is ignored and the other tempV entries are not used.
			Matrix.multiplyMV(tempV, 0, tempM, 0, camera.getDirection().getData(), 0);
			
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
		if (enable && !animated) {
			computeObjectMovement(dtime);
		}
	}

	
	public void draw(GLAdapter gl, float dtime, CameraBasic camera) {
		if (enable && visible) {
			drawObject(gl, dtime, camera);
		}
	}
	
	/**
	 * Draws a mesh at the object's matrix; lit meshes are the ones loaded with normals.
	 */
	protected void drawMesh(GLAdapter gl, Texture texture, Mesh mesh, boolean lit) {
		if (lit) gl.enableLighting();
		gl.glPushMatrix();
		gl.glMultMatrix(matrix);
		gl.draw(texture, mesh);
		gl.glPopMatrix();
		if (lit) gl.disableLighting();
	}
	
	/**
	 * Draws a camera-facing quad (smoke, fire, impact) at a point. Callers turn the depth mask off
	 * before and restore it and the white colour after.
	 */
	protected void drawPuff(GLAdapter gl, CameraBasic camera, Texture texture, Mesh mesh, float px, float py, float pz, float scale, float alpha) {
		gl.glPushMatrix();
		gl.glTranslatef(px, py, pz);
		gl.glMultMatrix(camera.getRotationI());
		gl.glScalef(scale, scale, scale);
		gl.glColor4f(1f, 1f, 1f, alpha);
		gl.draw(texture, mesh);
		gl.glPopMatrix();
	}
}
