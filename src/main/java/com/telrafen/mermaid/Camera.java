package com.telrafen.mermaid;

import com.telrafen.putils.PFunc;

/**
 * Perspective camera. After changing the projection, position or rotation, call update() before
 * reading getVP(), computeMVP() or the frustum, because they are only recomputed there.
 */
public class Camera {

	
	private Matrix projection; // projection matrix
	private Matrix translation; // translation matrix
	private Matrix rotation; // rotation matrix
	private Matrix temp; // temp matrix
	private Matrix vp; // view/projection matrix
	private Matrix vp_inv; // inverted view/projection matrix
	private Matrix mvp; // computed model/view/projection matrix
	
	private Vector tempV; // temp vector
	private Vector position; // position of the camera
	private Vector forward; // z axis of the camera
	private Vector up; // y axis of the camera
	private Vector side; // x axis of the camera
	private Vector look; // look at point
	
	private Frustrum frustrum; // frustrum
	
	private float viewport_width; // viewport width
	private float viewport_height; // viewport height
	private boolean landscape; // viewport in landscape or not
	

	public Camera() {
		
		projection = new Matrix();
		translation = new Matrix();
		rotation = new Matrix();
		temp = new Matrix();
		vp = new Matrix();
		vp_inv = new Matrix();
		mvp = new Matrix();
		tempV = new Vector();
		position = new Vector();
		forward = new Vector();
		up = new Vector();
		side = new Vector();
		look = new Vector();
		
		projection.setIdentity();
		translation.setIdentity();
		rotation.setIdentity();
		vp.setIdentity();
		mvp.setIdentity();
		
		frustrum = new Frustrum();

	}
	
	
	/**
     * Define the size of the viewport.
     * @param width float
     * 		Viewport width.
     * @param height float
     * 		Viewport height.
     */
	public void setViewport(float width, float height) {

		// These must be non-zero before screenToWorld or worldToScreen, which divide by them.
		viewport_width = width;
		viewport_height = height;
	}

    /**
     * Create the perspective projection matrix.
     * @param fieldOfView The field of view.
     * @param width Width of the frustum plane.
     * @param height Height of the frustum plane.
     * @param nearPlane Position of the near plane on the z axis.
     * @param farPlane Position of the far plane on the z axis.
     */
	public void setProjectionPerspective(float fieldOfView, float width, float height, float nearPlane, float farPlane) {
		
		// fieldOfView is the vertical angle in degrees, and multiplying by pi/360 gives half of it
		// in radians. Example: 90 degrees, near 1 and 16:9 give nearHeight 1 and nearWidth about
		// 1.78. height must not be 0.
		float ratio = width/height;
		float nearHeight = nearPlane * PFunc.tan(fieldOfView*PFunc.PI()/360);
		float nearWidth = ratio*nearHeight;
		projection.setIdentity();
		projection.frustrum(-nearWidth, nearWidth, -nearHeight, nearHeight, nearPlane, farPlane);
		
	}
	
    /**
     * Set the position of the camera.
     * @param x float
     * 		Position of the camera in the x axis.
     * @param y float
     * 		Position of the camera in the y axis.
     * @param z float
     * 		Position of the camera in the z axis.
     */
	public void setTranslation(float x, float y, float z) {
		
		// The view translation is the negated position, so the world moves opposite to the camera.
		translation.setIdentity();
		translation.translate(-x,-y,-z);
		position.set(x, y, z, 1.0f);

	}
    

    /**
     * Set the rotation of the camera.
     * @param angle float
     * 		Angle of the rotation.
     * @param x float
     * 		X component of the rotation axis.
     * @param y float
     * 		Y component of the rotation axis.
     * @param z float
     * 		Z component of the rotation axis.
     */
	public void setRotation(float angle, float x, float y, float z) {
		
		// The negated angle gives the inverse of the camera's own rotation. This replaces any
		// basis set by lookAt, and lookAt replaces it in turn.
		rotation.setRotate(-angle, x, y, z);
	}
	
    /**
     * Get the position of the camera in world space.
     * @return Vector
     * 		Position of the camera in world space.
     */
	public Vector getPosition() {
		return position;
	}
	

    /**
     * Get the look-at point in world space.
     * @return Vector
     * 		Look-at point in world space.
     */
	public Vector getLookAt() {
		return look;
	}
	
    /**
     * Define the position of the look-at point in world space.
     * @param x float
     * 		X position of the look-at point.
     * @param y float
     * 		Y position of the look-at point.
     * @param z float
     * 		Z position of the look-at point.
     */
	public void lookAt(float x, float y, float z) {
		
		// This uses the current position, so setTranslation must come first. If the target is
		// within 1e-6 of the position, the rotation is left unchanged.
		look.set(x, y, z, 1.0f);
		
		float l = Vector.distance(look, position);
		
		if (l > 0.000001f ) {
		
			forward.set((look.x()-position.x())/l, 
							(look.y()-position.y())/l,
							(look.z()-position.z())/l,
      						1.0f);
		
			// Pick a helper axis that is not near-parallel to forward. Otherwise the cross product
			// would approach zero and the basis would collapse.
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
			// Recomputes up so it is exactly perpendicular to side and forward.
			up.cross(side, forward);
        
       	// Matrix.set takes column-major values, so side, up and -forward become the rows. That is
       	// the transpose, and so the inverse, of the camera basis. Forward is negated because the
       	// view looks down -z.
       	rotation.set(side.x(), up.x(), -forward.x(), 0,
                                side.y(), up.y(), -forward.y(), 0,
                                side.z(), up.z(), -forward.z(), 0,
                                0, 0, 0, 1);

		}
  
	}
	
    /**
     * Recompute all matrices and frustrum planes.
     */
	public void update() {

		// Translate first, then rotate: view = rotation * translation.
		temp.multiplyMM(rotation, translation);
		vp.multiplyMM(projection, temp);
		frustrum.computePlanes(getVP());
	}
	
    /**
     * Get the frustrum.
     * @return Frustrum
     * 		Frustrum.
     */
	public Frustrum getFrustrum() {
		return frustrum;
	}
	
	
    /**
     * Compute the model/view/projection matrix for a model matrix.
     * This is vp_matrix x model_matrix
     * @param model_matrix Matrix
     * 		Model matrix.
     * @return Matrix
     * 		Computed model/view/projection matrix.
     */
	public Matrix computeMVP(Matrix model_matrix) {
		// Returns the shared mvp instance, which the next call overwrites.
		mvp.multiplyMM(vp, model_matrix);
		return mvp;
	}

	
    /**
     * Get the view/projection matrix.
     * @return Matrix
     * 		view/projection matrix.
     */
	public Matrix getVP() {
		return vp;
	}
	

    /**
     * Compute a ray from the camera through a screen position.
     * @param origin Vector
     * 		Origin of the ray. (world coordinates)
     * @param direction Vector
     * 		Direction of the ray.
     * @param x float
     * 		X coordinate of the screen position. (screen coordinates)
     * @param y float
     * 		Y coordinate of the screen position. (screen coordinates)
     */
	public void screenToWorld(Vector origin, Vector direction, float x, float y) {
		
		// Converts the pixel to normalized device coordinates on the near plane (z = -1). y is
		// flipped because screen y grows downward. Example: viewport 800x480 and pixel (400, 0)
		// give (0, 1).
		tempV.set(2.0f * x / viewport_width - 1.0f,
				2.0f * (viewport_height - y) / viewport_height - 1.0f, -1.0f, 1.0f);	
		vp_inv.invert(vp);
		vp_inv.multiplyMV(origin, tempV);

		// With w at 0 there is no finite point, and direction is left untouched.
		if (origin.w() == 0.0)
			return;
		
		origin.set(origin.x() / origin.w(), origin.y() / origin.w(), origin.z() / origin.w(), 1.0f);

		direction.substract(origin, position);
    direction.normalize();
	}
	

    /**
     * Convert a world position to a screen position.
     * @param screen_position Vector
     * 		Screen position. (screen coordinates)
     * @param world_position Vector
     * 		World position. (world coordinates)
     */
	public void worldToScreen(Vector screen_position, Vector world_position) {
		

		// A value of -1e7 in every component marks a point that cannot be projected.
		vp.multiplyMV(tempV, world_position);
		
		if (tempV.w() == 0.0f) {
			screen_position.set(-1.0e7f,-1.0e7f,-1.0e7f,-1.0e7f);
			return;
		}
		
		// Converts NDC to pixels with y pointing down. Example: NDC (0, 0) on 800x480 gives (400,
		// 240). z stays as NDC depth.
		float x = (tempV.x() / tempV.w() * 0.5f + 0.5f) * viewport_width;
		float y = (tempV.y() / tempV.w() * -0.5f + 0.5f) * viewport_height;
		float z = tempV.z() / tempV.w();
		
		screen_position.set(x, y, z, 1.0f);
	}
	
}
