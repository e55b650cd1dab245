package com.telrafen.mermaid;

import com.telrafen.putils.ArrayObjectable;

/**
 * 4x4 matrix stored column-major in 16 floats, the layout that android.opengl.Matrix and GL
 * expect.
 */
public class Matrix implements ArrayObjectable{

	protected float[] data;

	public Matrix() {
		data = new float[16];
		setIdentity();
	}
	
	public float[] getData() {
		return data;
	}
	
	public String toString() {
		// Prints each group of four stored values, one column per bracket.
		StringBuilder buff = new StringBuilder();
		buff.append("Matrix[");
		buff.append(data[0]); buff.append(" ");
		buff.append(data[1]); buff.append(" ");
		buff.append(data[2]); buff.append(" ");
		buff.append(data[3]); buff.append("][");
		buff.append(data[4]); buff.append(" ");
		buff.append(data[5]); buff.append(" ");
		buff.append(data[6]); buff.append(" ");
		buff.append(data[7]); buff.append("][");
		buff.append(data[8]); buff.append(" ");
		buff.append(data[9]); buff.append(" ");
		buff.append(data[10]); buff.append(" ");
		buff.append(data[11]); buff.append("][");
		buff.append(data[12]); buff.append(" ");
		buff.append(data[13]); buff.append(" ");
		buff.append(data[14]); buff.append(" ");
		buff.append(data[15]); buff.append("]");
		return buff.toString();
	}

	/**
	 * Arguments fill data in order, so each group of four is a column, not a row.
	 */
	public void set(float  m0, float m1, float m2, float m3,
			float m4, float m5, float m6, float m7,
			float m8, float m9, float m10, float m11,
			float m12, float m13, float m14, float m15) {
		data[0] = m0;
		data[1] = m1;
		data[2] = m2;
		data[3] = m3;
		data[4] = m4;
		data[5] = m5;
		data[6] = m6;
		data[7] = m7;
		data[8] = m8;
		data[9] = m9;
		data[10] = m10;
		data[11] = m11;
		data[12] = m12;
		data[13] = m13;
		data[14] = m14;
		data[15] = m15;
	}

	public void copy(Matrix m1) {
		for (int i=0; i<16; i++)
			data[i]=m1.data[i];
	}

	/**
	 * Set the matrix as identity.
	 */
	public void setIdentity() {
		android.opengl.Matrix.setIdentityM(data, 0);
	}

	/**
	 * Multiply two matrices and put the result into this.
	 * @param m1 The first matrix.
	 * @param m2 The second matrix.
	 */
	public void multiplyMM(Matrix m1, Matrix m2) {
		// The result is m1 * m2. this must not be m1 or m2, because android.opengl.Matrix leaves
		// the result undefined when the output overlaps an input.
		android.opengl.Matrix.multiplyMM(data, 0, m1.data, 0, m2.data, 0);
	}

	/**
	 * Multiply matrix by vector and put the result into another vector.
	 * @param target The target vector.
	 * @param vec The vector to multiply.
	 */
	public void multiplyMV(Vector target, Vector vec) {
		// target must not be vec, because of the same overlap rule.
		android.opengl.Matrix.multiplyMV(target.data, 0, data, 0, vec.data, 0);
	}
	
	/**
	 * Invert a matrix and put the result into our matrix.
	 * @param m The matrix to invert.
	 */
	public void invert(Matrix m) {
		android.opengl.Matrix.invertM(data, 0, m.data, 0);
	}

	 /**
     * Apply a translation to this matrix.
     * @param x X component of the translation.
     * @param y Y component of the translation.
     * @param z Z component of the translation.
     */
	public void translate(float x, float y, float z) {
		// Post-multiplies by a translation: column 3 gains x*col0 + y*col1 + z*col2. The offset
		// therefore applies in this matrix's local space, before its existing transform. Example:
		// on identity, translate(1,2,3) sets data[12..14] to 1, 2, 3.
		for (int i=0; i<4; i++) {
			data[12+i]+=x*data[i]+y*data[4+i]+z*data[8+i];
		}
	}
	
	
	/**
	 * Same as translate(x, y, z) using v's first three components; w is ignored.
	 */
	public void translate(Vector v) {
		for (int i=0; i<4; i++) {
			data[12+i]+=v.data[0]*data[i]+v.data[1]*data[4+i]+v.data[2]*data[8+i];
		}
	}
	
	/**
     * Set this matrix to a rotation.
     * @param angle Angle in degrees of the rotation.
     * @param x X component of the axis of the rotation.
     * @param y Y component of the axis of the rotation.
     * @param z Z component of the axis of the rotation.
     */
	public void setRotate(float angle, float x, float y, float z) {
		// Replaces the whole matrix; angle is in degrees.
		android.opengl.Matrix.setRotateM(data, 0, angle, x, y, z);
	}
	
	/**
     * Apply a scale to this matrix.
     * @param x X component of the scale.
     * @param y Y component of the scale.
     * @param z Z component of the scale.
     */
	public void scale(float x, float y, float z) {
		// Scales in place by multiplying the first three columns.
		android.opengl.Matrix.scaleM(data, 0, x, y, z);
	}
	
	public void transpose(Matrix matrix)
	{
			android.opengl.Matrix.transposeM(data, 0, matrix.getData(), 0);
	}
	

	/**
     * Define the frustrum matrix.
     * @param left Left clipping plane.
     * @param right Right clipping plane.
     * @param bottom Bottom clipping plane.
     * @param top Top clipping plane.
     * @param near Position of the near plane on the z axis.
     * @param far Position of the far plane on the z axis.
     */
	public void frustrum(float left, float right, float bottom, float top, float near, float far) {
		// Replaces the whole matrix with a perspective frustum; near and far are positive
		// distances.
		android.opengl.Matrix.frustumM(data, 0, left, right, bottom, top, near, far);
	}
	
	 /**
     * Define the orthographic matrix.
     * @param left Left orthographic plane.
     * @param right Right orthographic plane.
     * @param bottom Bottom orthographic plane.
     * @param top Top orthographic plane.
     * @param near Position of the near plane on the z axis.
     * @param far Position of the far plane on the z axis.
     */
	public void ortho(float left, float right, float bottom, float top, float near, float far) {
		android.opengl.Matrix.orthoM(data, 0, left, right, bottom, top, near, far);
	}
	
	
	/**
     * Define the perspective matrix.
     * @param fieldOfView The field of view.
     * @param width Width of the viewport.
     * @param height Height of the viewport.
     * @param nearPlane Position of the near plane on the z axis.
     * @param farPlane Position of the far plane on the z axis.
     */
	public void perspective(float fieldOfView, float width, float height, float nearPlane, float farPlane) {

		float ratio = width/height;
		// fieldOfView is in degrees, and multiplying by pi/360 gives the half angle in radians.
		float nearHeight = nearPlane * (float)Math.tan(fieldOfView * 3.1416 / 360);
		float nearWidth = ratio*nearHeight;
		setIdentity();
		frustrum(-nearWidth, nearWidth, -nearHeight, nearHeight, nearPlane, farPlane);
		
	}
	
	
	 /**
     * Create the look-at matrix.
     * @param forward Forward vector.
     * @param right Right vector.
     * @param up Up vector.
     */
	public void setLookAt(Vector forward, Vector right, Vector up) {

		// right, up and forward become the first three columns with no translation. Only their
		// first three components are read.
		data[0] = right.data[0];
		data[1] = right.data[1];
		data[2] = right.data[2];
		data[3] = 0.0f;

		data[4] = up.data[0];
		data[5] = up.data[1];
		data[6] = up.data[2];
		data[7] = 0.0f;

		data[8] = forward.data[0];
		data[9] = forward.data[1];
		data[10] = forward.data[2];
		data[11] = 0.0f;

		data[12] = 0.0f;
		data[13] = 0.0f;
		data[14] = 0.0f;
		data[15] = 1.0f;

	}
	
}
