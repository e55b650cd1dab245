/*
 * Holds a four-float homogeneous vector for 3D math. Most operations write their result into the
 * receiver from one or two operands, so callers can reuse objects instead of allocating. The
 * arithmetic acts on x, y and z, while w is copied, kept or reset as each method shows. Lengths
 * and distances use android.opengl.Matrix.length, the Euclidean length of x, y and z.
 */
package com.telrafen.mermaid;

import com.telrafen.putils.ArrayObjectable;
import com.telrafen.putils.PFunc;

public class Vector implements ArrayObjectable {
  
  /**
   * getData returns this array itself, so writes to the returned array change the vector.
   */
  protected float[] data = new float[4];
  
  /**
   * The default is the origin with w = 1.
   */
  public Vector() {
    set(0,0,0,1);
  }
  
  public Vector(float x, float y, float z, float w) {
    set(x,y,z,w);
  }
  
  public float[] getData() {
    return data;
  }
  
  public String toString() {
    String s = "Vector[";
    s += data[0]+" ";
    s += data[1]+" ";
    s += data[2]+" ";
    s += data[3]+"]";
    return s;
  }
  
  public float x() { return data[0]; }
  public float y() { return data[1]; }
  public float z() { return data[2]; }
  public float w() { return data[3]; }
  
  public void x(float v) { data[0] = v; }
  public void y(float v) { data[1] = v; }
  public void z(float v) { data[2] = v; }
  public void w(float v) { data[3] = v; }
  
  public void set(float x, float y, float z, float w) {
    data[0] = x;
    data[1] = y;
    data[2] = z;
    data[3] = w;
  }
  
  public void set(Vector v) {
    data[0] = v.data[0];
    data[1] = v.data[1];
    data[2] = v.data[2];
    data[3] = v.data[3];
  }
  
  public float length() {
    return android.opengl.Matrix.length(data[0], data[1], data[2]);
  }
  
  public void normalize() {
    float l = android.opengl.Matrix.length(data[0], data[1], data[2]);
    // Near-zero vectors are left unchanged rather than divided by almost nothing. For example, (3,
    // 4, 0) has length 5 and becomes (0.6, 0.8, 0).
    if (l > 0.000001f) {
      data[0]/=l;
      data[1]/=l;
      data[2]/=l;
    }
  }
  
  /**
   * Cross product a × b, with w taken from a; for example (1,0,0) × (0,1,0) gives (0,0,1).
   */
  public void cross(Vector a, Vector b) {
    data[0] = a.data[1] * b.data[2] - a.data[2] * b.data[1];
    data[1] = a.data[2] * b.data[0] - a.data[0] * b.data[2];
    data[2] = a.data[0] * b.data[1] - a.data[1] * b.data[0];
    data[3] = a.data[3];
  }
  
  public static float dot(Vector a, Vector b) {
    return a.data[0] * b.data[0]
    + a.data[1] * b.data[1]
    + a.data[2] * b.data[2];
  }
  
  public void substract(Vector a, Vector b) {
    data[0] = a.data[0] - b.data[0];
    data[1] = a.data[1] - b.data[1];
    data[2] = a.data[2] - b.data[2];
    data[3] = a.data[3];
  }
  
  /**
   * Unlike add(Vector), this overload also copies w from v.
   */
  public void substract(Vector v) {
    data[0] -= v.data[0];
    data[1] -= v.data[1];
    data[2] -= v.data[2];
    data[3] = v.data[3];
  }
  
  public void add(Vector a, Vector b) {
    data[0] = a.data[0] + b.data[0];
    data[1] = a.data[1] + b.data[1];
    data[2] = a.data[2] + b.data[2];
    data[3] = a.data[3];
  }
  
  public void add(Vector v) {
    data[0] += v.data[0];
    data[1] += v.data[1];
    data[2] += v.data[2];
  }
  
  public void addMulti(Vector v, float factor) {
    data[0] += v.data[0]*factor;
    data[1] += v.data[1]*factor;
    data[2] += v.data[2]*factor;
  }
  
  public void addMulti2(Vector a, Vector b, float factor) {
    data[0] = a.data[0] + b.data[0]*factor;
    data[1] = a.data[1] + b.data[1]*factor;
    data[2] = a.data[2] + b.data[2]*factor;
    data[3] = a.data[3];
  }
  
  public void multiply(float m) {
    data[0] *= m;
    data[1] *= m;
    data[2] *= m;
  }
  
  public static float distance(Vector a, Vector b) {
    return android.opengl.Matrix.length(
      a.data[0] - b.data[0],
      a.data[1] - b.data[1],
      a.data[2] - b.data[2]
    );
  }
  
  /**
   * Squared distance with no square root, enough for comparing which point is nearer.
   */
  public static float distance2(Vector a, Vector b) {
    float x = a.data[0] - b.data[0];
    float y = a.data[1] - b.data[1];
    float z = a.data[2] - b.data[2];
    return x*x + y*y + z*z;
  }
  
  public static float distanceFloat(float x, float y, float z) {
    return android.opengl.Matrix.length(x, y, z);
  }
  
  public void interp(Vector a, Vector b, float inter) {
    // Linear blend: inter = 0 gives a, 1 gives b, and 0.25 weights a by 0.75 and b by 0.25; w is
    // reset to 1.
    float i = 1-inter;
    data[0] = a.data[0]*i + b.data[0]*inter;
    data[1] = a.data[1]*i + b.data[1]*inter;
    data[2] = a.data[2]*i + b.data[2]*inter;
    data[3] = 1;
  }
  
  // Hermite interpolation: a and c are the end points, b and d their tangents
  public void cubicInterp(Vector a, Vector b, Vector c, Vector d, float l) {
    // The four Hermite basis weights are built from l, l² and l³. At l = 0, ca = 1 and the rest
    // are 0, giving a; at l = 1, cd = 1 and the rest are 0, giving c. w is not written.
    float lp = l * l;
    float lq = l * lp;
    float ca = lq * 2 - 3 * lp + 1;
    float cb = lq - 2 * lp + l;
    float cc = lq - lp;
    float cd = - 2 * lq + 3 * lp;
    data[0] = a.data[0] * ca + b.data[0] * cb + d.data[0] * cc + c.data[0] * cd;
    data[1] = a.data[1] * ca + b.data[1] * cb + d.data[1] * cc + c.data[1] * cd;
    data[2] = a.data[2] * ca + b.data[2] * cb + d.data[2] * cc + c.data[2] * cd;
  }
  
  public static float angle(Vector a, Vector b) {
    float x = a.data[1] * b.data[2] - a.data[2] * b.data[1];
    float y = a.data[2] * b.data[0] - a.data[0] * b.data[2];
    float z = a.data[0] * b.data[1] - a.data[1] * b.data[0];
    // |a × b| and a · b equal |a||b| sin θ and |a||b| cos θ. Their shared factor cancels in the
    // two-argument arctangent, so neither vector needs normalizing.
    float l = (float)Math.sqrt(x*x + y*y + z*z);
    float d = Vector.dot(a, b);
    return PFunc.atan2(l, d);
  }
}
