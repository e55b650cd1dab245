package com.telrafen.mermaid;

/**
 * Six clipping planes extracted from a view/projection matrix.
 */
public class Frustrum {

  private Plane right;    		// Right clipping plane.
  private Plane left;      	// Left clipping plane.
  private Plane top;        	// Top clipping plane.
  private Plane bottom;    	// Bottom clipping plane.
  private Plane near;      	// Near clipping plane.
  private Plane far;        	// Far clipping plane.

  public Frustrum() {
		
	  right = new Plane();
	  left = new Plane();
	  top = new Plane();
	  bottom = new Plane();
	  near = new Plane();
	  far = new Plane();   
  }
	
    /**
     * Extract the frustrum clipping planes based on the specified matrix.
     * @param m Compound matrix used for extraction of the clipping planes. This should be the concatenated projection and view transformation matrices.
     */
  public void computePlanes(Matrix m) {

	  // Local variable version of the specified matrix.
  	float[] a = m.getData();

  	// Right clipping plane
  	right.set(a[3] - a[0],
  				a[7] - a[4],
  			 	a[11] - a[8],
  			  	a[15] - a[12]);
  	// The matrix is column-major, so a[3], a[7], a[11], a[15] is the fourth row and a[0], a[4],
  	// a[8], a[12] the first. Each plane is the fourth row plus or minus another row, with its
  	// normal pointing inward. Normalizing makes signedDistance a true distance, which BVSphere
  	// compares against a radius.
  	right.normalize();

  	// Left clipping plane
  	left.set(a[3] + a[0],
  				a[7] + a[4],
  				a[11] + a[8],
  				a[15] + a[12]);
  	left.normalize();
  
  	// Top clipping plane 
  	top.set(a[3] - a[1],
  			a[7] - a[5],
  			a[11] - a[9],
  		   	a[15] - a[13]);
  	top.normalize();

  	// Bottom clipping plane  
	bottom.set(a[3] + a[1],
             a[7] + a[5],
             a[11] + a[9],
             a[15] + a[13]);
	bottom.normalize();
  
	// Far clipping plane
	far.set(a[3] - a[2],
	  			a[7] - a[6],
	  			a[11] - a[10],
	  			a[15] - a[14]);
  
	// Near and far use the third row. They are computed here, but BVSphere does not test them.
	far.normalize();
  
	// Near clipping plane
	near.set(a[3] + a[2],
  			a[7] + a[6],
  			a[11] + a[10],
  			a[15] + a[14]);
	near.normalize();

  }
	
  /**
   * @return The right plane.
   */	
  public Plane getRightPlane() {
	return right;
  }
  
  /**
   * @return The left plane.
   */
  public Plane getLeftPlane() {
	return left;
  }
	
  /**
   * @return The top plane.
   */
  public Plane getTopPlane() {
	return top;
  }
  

  /**
   * @return The bottom plane.
   */
  public Plane getBottomPlane() {
	return bottom;
  }
  
  /**
   * @return The near plane.
   */
  public Plane getNearPlane() {
	return near;
  }
  
  /**
   * @return The far plane.
   */
  public Plane getFarPlane() {
	return far;
  }
}
