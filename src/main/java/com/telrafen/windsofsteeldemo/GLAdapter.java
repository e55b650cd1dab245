/*
 * Wraps the mermaid rendering library in an OpenGL 1 style API: a modelview matrix stack,
 * glTranslatef, glRotatef and glScalef, a current color, and switchable shader modes. init must
 * run first to build the pools, shaders and matrices. loadMesh and loadTexture register assets,
 * allocateResources loads them, and startRendering binds the simple shader with the plain buffers.
 * The enable and disable methods swap in the fog or lighting shaders with their buffers, and draw
 * multiplies projection by modelview and configures the shader for whichever mode flag is set
 * before drawing the mesh.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.BufferPool;
import com.telrafen.mermaid.IndexBuffer;
import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.MeshPool;
import com.telrafen.mermaid.RenderUtils;
import com.telrafen.mermaid.Texture;
import com.telrafen.mermaid.TexturePool;
import com.telrafen.mermaid.Vector;
import com.telrafen.mermaid.VertexBuffer;
import com.telrafen.putils.ArrayObject;
import com.telrafen.putils.PFunc;

public class GLAdapter
{
	/**
	 * Owns all four buffers; releaseResources destroys it.
	 */
	private BufferPool buffer_pool;

	private VertexBuffer vb;
	private IndexBuffer ib;
	/**
	 * Meshes loaded with normal set go into this pair, and only the two lighting shaders bind it.
	 */
	private VertexBuffer vb_norm;
	private IndexBuffer ib_norm;
	private MeshPool mesh_pool;
	private TexturePool texture_pool;

	private ShaderSimple shader_simple;
	private ShaderFog shader_fog;
	private ShaderLighting shader_lighting;
	private ShaderLightingSimpler shader_lightingsimpler;
	/**
	 * Read by draw in order: fog wins over lighting, lighting over the simpler lighting, and the
	 * simple shader covers the rest.
	 */
	private boolean use_fog;
	private boolean use_lighting;
	private boolean use_lightingsimpler;

	/**
	 * projection is the matrix draw uses; projection_persp keeps the perspective matrix that
	 * initProjectionPerspective builds, so loadProjectionPerspective only copies it back.
	 */
	private Matrix projection, modelview;
	private Matrix projection_persp;
	private Matrix mvp;
	private Matrix vp;
	/**
	 * Scratch matrices: temp holds the new transform and temp2 a copy of modelview, so each
	 * product is computed from a copy rather than from the matrix being overwritten.
	 */
	private Matrix temp,temp2;
	private Vector color;
	/**
	 * Ten preallocated slots; modelview always points at the matrix in slot stack_pos.
	 */
	private ArrayObject stack;
	private int stack_pos;

	private Vector fog_color;
	private float fog_start, fog_end;

	private Vector tempV;
	/**
	 * Set by computeLight to light_dir_world carried through the modelview, then passed to the
	 * lighting shaders.
	 */
	private Vector light_dir;
	private Vector light_dir_world;

	private float width, height;

	/**
	 * width and height are kept for the viewport, the aspect ratio, the ortho projection and
	 * worldToScreen.
	 */
	public void init(float width, float height)
	{
		this.width = width;
		this.height = height;

		buffer_pool = new BufferPool();

		vb = buffer_pool.createVertexBuffer("main", true);
		ib = buffer_pool.createIndexBuffer("main", true);

		vb_norm = buffer_pool.createVertexBuffer("norm", true);
		ib_norm = buffer_pool.createIndexBuffer("norm", true);

		mesh_pool = new MeshPool();
		texture_pool = new TexturePool();

		shader_simple = new ShaderSimple();
		shader_fog = new ShaderFog();
		shader_lighting = new ShaderLighting();
		shader_lightingsimpler = new ShaderLightingSimpler();

		projection = new Matrix();
		projection_persp = new Matrix();
		mvp = new Matrix();
		vp = new Matrix();
		temp = new Matrix();
		temp2 = new Matrix();

		stack = new ArrayObject(10);
		// Allocated up front so a push never allocates; stack_pos must stay between 0 and 9, so at
		// most nine pushes can be outstanding.
		for(int i=0; i<10; ++i)
		{
			stack.set(i, new MatrixObject());
		}
		stack_pos = 0;

		// The bottom slot is the initial modelview.
		modelview = ((MatrixObject)stack.get(0)).getMatrix();

		color = new Vector(1,1,1,1);
		
		fog_color = new Vector();
		use_fog = false;
		
		tempV = new Vector();
		light_dir = new Vector();
		// w of 0 makes it a direction, and after normalize each component is about 0.577.
		light_dir_world = new Vector(1,1,1,0);
		light_dir_world.normalize();
	}

	void glClearColor(float red, float green, float blue)
	{
		RenderUtils.setClearColor(red, green, blue);
	}
	
	public Mesh loadMesh(String name, boolean normal)
	{
		// The flag picks the buffer pair, which must match the shader that draws the mesh: normal
		// meshes for lighting, the others for simple and fog.
		if(normal)
			return mesh_pool.createMesh(name, vb_norm, null, ib_norm);
		else
			return mesh_pool.createMesh(name, vb, null, ib);
	}

	public Texture loadTexture(String name)
	{
		return texture_pool.create(name);
	}

	/**
	 * Buffers are allocated before the mesh and texture pools load.
	 */
	public void allocateResources()
	{
		buffer_pool.allocateBuffers();
		
		mesh_pool.load();
		texture_pool.load();
	}

	public void releaseResources()
	{
		buffer_pool.destroy();
		
		texture_pool.unload();
	}

	public void initProjectionPerspective()
	{
		float asp = width/height;
		float probarad = 0.3926991f;
		float znear = 0.1f;
		float zfar = 800.0f;
		// tan(0.3926991) is about 0.4142, so f is about 0.04142 at the near plane, giving a
		// vertical field of 0.785 radians.
		float f = PFunc.tan(probarad) * znear;

		float left = -f;
		float right = f;
		float bottom = -f;
		float top = f;
		
		projection_persp.setIdentity();
		// Only the horizontal extents are scaled by aspect; at 800 by 480, asp is about 1.667 and
		// left and right are about plus and minus 0.069.
		projection_persp.frustrum(left*asp, right*asp, bottom, top, znear, zfar);
	}

	public void loadProjectionPerspective()
	{
		projection.copy(projection_persp);
	}

	public void loadProjectionOrtho()
	{
		projection.setIdentity();
		// Pixel coordinates with the origin at the top left and y pointing down, depth from -100
		// to 100.
		projection.ortho(0, width, height, 0, -100, 100);
	}

	/**
	 * Sets the viewport and depth test and makes the simple shader with the plain buffers current,
	 * the state the disable methods also return to.
	 */
	public void startRendering()
	{
		RenderUtils.initRendering();
		RenderUtils.initViewport(0, 0, width, height);
		RenderUtils.enableDepthTest();

		shader_simple.use();
		vb.bind();
		shader_simple.configureVertexBuffer();
		ib.bind();
	}

	public void endRendering()
	{
		shader_simple.unuse();
	}

	public void enableFog()
	{
		use_fog = true;

		// Unuses the simple shader before the fog shader takes over.
		endRendering();
		shader_fog.use();
		vb.bind();
		shader_fog.configureVertexBuffer();
		ib.bind();
	}

	public void disableFog()
	{
		use_fog = false;

		// Returns to the simple shader and the plain buffers, as every disable method does.
		shader_fog.unuse();
		shader_simple.use();
		vb.bind();
		shader_simple.configureVertexBuffer();
		ib.bind();
	}

	public void setFog(float fog_red, float fog_green, float fog_blue, float fog_start, float fog_end)
	{
		fog_color.set(fog_red, fog_green, fog_blue, 1.0f);
		this.fog_start = fog_start;
		this.fog_end = fog_end;
	}

	public void enableLighting()
	{
		use_lighting = true;

		endRendering();
		shader_lighting.use();
		// Lighting needs normals, so the normal buffer pair is bound instead of the plain one.
		vb_norm.bind();
		shader_lighting.configureVertexBuffer();
		ib_norm.bind();
	}

	public void disableLighting()
	{
		use_lighting = false;

		shader_lighting.unuse();
		shader_simple.use();
		vb.bind();
		shader_simple.configureVertexBuffer();
		ib.bind();
	}

	public void enableLightingSimpler()
	{
		use_lightingsimpler = true;

		endRendering();
		shader_lightingsimpler.use();
		vb_norm.bind();
		shader_lightingsimpler.configureVertexBuffer();
		ib_norm.bind();
	}

	public void disableLightingSimpler()
	{
		use_lightingsimpler = false;

		shader_lightingsimpler.unuse();
		shader_simple.use();
		vb.bind();
		shader_simple.configureVertexBuffer();
		ib.bind();
	}

	public void worldToScreen(CameraBasic camera, Vector screen, Vector world)
	{
		// Always uses the perspective matrix and the camera's transformation, whatever projection
		// is currently loaded.
		vp.multiplyMM(projection_persp, camera.getTransformation());
		vp.multiplyMV(tempV, world);
		if(tempV.w() == 0)
		{
			// A w of 0 cannot be divided through, so the point is parked far off screen.
			screen.set(-10000000, -10000000, -10000000, -10000000);
		}
		else
		{
			// Maps x and y from -1..1 to 0..1, with y flipped so the top is 0; NDC (0.5, 0.5) on
			// 800 by 480 lands at (600, 120).
			float x = (tempV.x() / tempV.w()) * 0.5f + 0.5f;
			float y = (tempV.y() / tempV.w()) * -0.5f + 0.5f;
			float z = tempV.z() / tempV.w();

			x *= width;
			y *= height;
			
			screen.set(x, y, z, 1);
		}
	}

	public void clearColorDepth()
	{
		RenderUtils.clearColorDepth();
	}

	public void clearDepth()
	{
		RenderUtils.clearDepth();
	}

	public void glDepthMask(boolean flag)
	{
		if(!flag) RenderUtils.disableDepthMask();
		else RenderUtils.enableDepthMask();
	}

	/**
	 * Source-alpha and one-minus-source-alpha blending, the usual transparency.
	 */
	public void glBlendFunc2()
	{
		RenderUtils.setBlendSrcAlphaOneMinusSrcAlpha();
	}

	/**
	 * Source-alpha and one blending, which adds colors.
	 */
	public void glBlendFunc1()
	{
		RenderUtils.setBlendSrcAlphaOne();
	}

	public void glDisableDepthTest()
	{
		RenderUtils.disableDepthTest();
	}

	public void glEnableDepthTest()
	{
		RenderUtils.enableDepthTest();
	}

	public void glColor4f(float red, float green, float blue, float alpha)
	{
		color.set(red, green, blue, alpha);
	}


	public void glPushMatrix()
	{
		// Copies the current matrix into the next slot, so changes after the push leave the saved
		// matrix untouched.
		stack_pos++;
		Matrix m = ((MatrixObject)stack.get(stack_pos)).getMatrix();
		m.copy(modelview);
		modelview = m;
	}

	public void glPopMatrix()
	{
		// Only the index moves back; the slot above keeps its values until the next push
		// overwrites them.
		stack_pos--;
		Matrix m = ((MatrixObject)stack.get(stack_pos)).getMatrix();
		modelview = m;
	}

	public void glLoadIdentity()
	{
		modelview.setIdentity();
	}

	public void glLoadMatrix(Matrix matrix)
	{
		modelview.copy(matrix);
	}

	public void glMultMatrix(Matrix m)
	{
		temp2.copy(modelview);
		// Right-multiplies, so m is applied to vertices before the existing modelview; the
		// translate, rotate and scale methods below compose the same way.
		modelview.multiplyMM(temp2, m);
	}

	public void glTranslatef(float x, float y, float z)
	{
		temp.setIdentity();
		temp.translate(x, y, z);
		temp2.copy(modelview);
		modelview.multiplyMM(temp2, temp);
	}

	public void glRotatef(float angle, float x, float y, float z)
	{
		temp.setRotate(angle, x, y, z);
		temp2.copy(modelview);
		modelview.multiplyMM(temp2, temp);
	}

	public void glScalef(float x, float y, float z)
	{
		temp.setIdentity();
		temp.scale(x, y, z);
		temp2.copy(modelview);
		modelview.multiplyMM(temp2, temp);
	}

	public void computeLight()
	{
		// Uses the modelview as it stands at the call, so the result depends on which transforms
		// are loaded when computeLight runs.
		modelview.multiplyMV(light_dir, light_dir_world);
	}

	public void draw(Texture texture, Mesh mesh)
	{
		texture.bind();
		mvp.multiplyMM(projection, modelview);
		// Fog takes precedence even if a lighting mode is also on.
		if(use_fog)
		{
			shader_fog.setConfig(mvp, modelview, color, fog_color, fog_start, fog_end);
		}
		else
		{
			if(use_lighting)
			{
				shader_lighting.setConfig(mvp, modelview, modelview, color, light_dir);
			}
			else if(use_lightingsimpler)
			{
				shader_lightingsimpler.setConfig(mvp, modelview, modelview, color, light_dir);
			}
			else
			{
				shader_simple.setConfig(mvp, color);
			}
		}
		mesh.drawElements();
	}

	public static void checkGlError(String op)
	{
	}
}
