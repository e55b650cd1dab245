package com.telrafen.mermaid;

import com.telrafen.putils.PFunc;

/**
 * Directional light with an orthographic shadow projection. setDirection must run before the
 * matrices or the frustum are used.
 */
public class LightDirectional {


	private Vector forward; // z axis of the light
	private Vector up; // y axis of the light
	private Vector side; // x axis of the light
	
	private Matrix translation;
	private Matrix rotation;
	private Matrix projection;

  private Matrix temp;

	private Matrix vp; // view/projection matrix
	private Matrix mvp; // computed model/view/projection matrix
	
	private Matrix lightproj; // matrix to project the shadow texture to the model/view points
	private Matrix bias;
	
	
	private Frustrum frustrum;
	

	public LightDirectional() {

		forward = new Vector(0,0,0,0);
		up = new Vector(0,0,0,0);
		side = new Vector(0,0,0,0);
		
		translation = new Matrix();
		rotation  = new Matrix();
		projection = new Matrix();

    temp = new Matrix();

	  vp = new Matrix();
		mvp = new Matrix();
		
		lightproj = new Matrix();
		
		bias = new Matrix();
		
		// Stored column-major, this scales by 0.5 and adds 0.5. It maps the clip range -1..1 to
		// the texture range 0..1 for shadow lookups.
		bias.set(0.5f, 0.0f, 0.0f, 0.0f,
				   0.0f, 0.5f, 0.0f, 0.0f,
				   0.0f, 0.0f, 0.5f, 0.0f,
				   0.5f, 0.5f, 0.5f, 1.0f);

		frustrum = new Frustrum();


	}
	

    /**
	 * Set an orthographic projection based on the position and size of the light.
	 * @param lx float
	 * 		Position of the light in the x axis.
	 * @param ly float
	 * 		Position of the light in the y axis.
	 * @param lz float
	 * 		Position of the light in the z axis.
     * @param fx float
     * 		Direction of the light in the x axis.
     * @param fy float
     * 		Direction of the light in the y axis.
     * @param fz float
     * 		Direction of the light in the z axis.
	 * @param half_depth float
	 * 		Half depth of the orthographic volume (its width and height are four times this value).
	 */
	public void setDirection(float lx, float ly, float lz, float fx, float fy, float fz, float half_depth) {


		forward.set(fx, fy, fz, 1.0f);
		forward.normalize();
		
		// Pick a helper axis that is not near-parallel to forward, so the cross products below
		// cannot collapse to zero.
		if (PFunc.abs(forward.y()) < 0.95f)
			up.set(0,1,0, 1.0f);
		else {
			if (PFunc.abs(forward.x()) < 0.95f)
				up.set(1,0,0, 1.0f);
			else {
				up.set(0,0,1, 1.0f);
			}
		}
      
		side.cross(forward, up);
		side.normalize();
		up.cross(side, forward);
    
   	// Matrix.set is column-major, so side, up and -forward become the rows, which is the inverse
   	// of the light basis.
   	rotation.set(side.x(), up.x(), -forward.x(), 0,
                            side.y(), up.y(), -forward.y(), 0,
                            side.z(), up.z(), -forward.z(), 0,
                            0, 0, 0, 1);

   	translation.setIdentity();
    translation.translate(-lx, -ly, -lz);
    // The box is centered on the light position: x and y span 4 * half_depth, and depth runs from
    // -half_depth to half_depth. Example: half_depth 10 gives -20..20 sideways and -10..10 deep.
    projection.ortho(-half_depth * 2.0f, half_depth * 2.0f, -half_depth * 2.0f, half_depth *2.0f, -half_depth, half_depth);

    temp.multiplyMM(rotation, translation);
    vp.multiplyMM(projection, temp);

		// bias is applied after vp, so results land in shadow texture space.
		lightproj.multiplyMM(bias, vp);

    frustrum.computePlanes(getVP());

	}
	
		
    /**
     * Get the frustrum.
     * @return Frustrum
     * 		Frustrum for the light.
     */
	public Frustrum getFrustrum() {
		return frustrum;
	}
	
	
    /**
     * Compute the light matrix for a model matrix.
     * This is vp_matrix x model_matrix
     * @param model_matrix Matrix
     * 		Model matrix.
     * @return Matrix
     * 		Light matrix.
     */
	public Matrix computeMVP(Matrix model_matrix) {
		// Returns the shared mvp instance, which the next call overwrites.
		mvp.multiplyMM(vp, model_matrix);
		return mvp;
	}
	
	/**
     * Compute the light projection matrix for a model matrix.
     * This is lightproj_matrix x model_matrix
     * @param model_matrix Matrix
     * 		Model matrix.
     * @return Matrix
     * 		Light projection matrix.
     */
	public Matrix computeProjectionMatrix(Matrix model_matrix) {
		// temp is shared with setDirection, and the next call to either overwrites the returned
		// matrix.
		temp.multiplyMM(lightproj, model_matrix);
		return temp;
	}

	
  /**
     * Get the light matrix.
     * @return Matrix
     * 		Light matrix.
     */
	public Matrix getProjectionMatrix() {
		return lightproj;
	}

	public Matrix getVP() {
		return vp;
	}
	
	
}
