/*
 * Holds the rendering state shared by all splash widgets: one quad mesh in its own vertex and
 * index buffers, a shader, an orthographic view-projection matrix, a font and an indexed colour
 * palette. layout must run before drawing so the projection and screen size exist. bind then sets
 * the viewport, shader and buffers, widgets call drawQuad or computeMVP for each element, and
 * unbind turns depth testing back on. unload releases the buffers and the shader.
 */
package com.telrafen.splash;

import com.telrafen.mermaid.BufferPool;
import com.telrafen.mermaid.IndexBuffer;
import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.MeshPool;
import com.telrafen.mermaid.RenderUtils;
import com.telrafen.mermaid.TexturePool;
import com.telrafen.mermaid.Vector;
import com.telrafen.mermaid.VertexBuffer;
import com.telrafen.putils.ArrayObject;
import com.telrafen.putils.PFunc;

public class SplashContext
{
	private TexturePool tx_pool;
	private BufferPool bf_pool;
	private VertexBuffer vb;
	private IndexBuffer ib;
	private ShaderSplash shader;
	private Matrix mvp, vp;
	private MeshPool me_pool;
	private Mesh quad;
	private Vector default_color;
	private float sc_size;
	private float sc_width;
	private float sc_height;
	private Font font;
	private ArrayObject colors;
	
	public SplashContext(TexturePool texture_pool)
	{
		this.bf_pool = new BufferPool();
		this.vb = this.bf_pool.createVertexBuffer("splash", true);
		this.ib = this.bf_pool.createIndexBuffer("splash", true);
		this.shader = new ShaderSplash();
		this.tx_pool = texture_pool;
		
		this.mvp = new Matrix();
		this.vp = new Matrix();
		
		this.me_pool = new MeshPool();
		
		// The quad uses the splash buffers created above, with null for the middle buffer
		// argument; it is registered before allocateBuffers and load run.
		this.quad = this.me_pool.createMesh(
			"splash/quad.me",
			this.vb, null, this.ib);
		
		this.bf_pool.allocateBuffers();
		this.me_pool.load();
		
		this.default_color = new Vector(1, 1, 1, 1);
		// Palette read by index through getColor; setColor fills slots by index.
		this.colors = new ArrayObject(10);
	}


	public void loadFont(String name, String path)
	{
		this.font = new Font(name, this.tx_pool.create(path));
	}
	
	public void setColor(int i, Vector c)
	{
		this.colors.set(i, c);
	}
	
	public Vector getColor(int i)
	{
		// Negative indexes mean no colour: Text uses -1 as its "no background" value, so
		// getColor(-1) gives null.
		if (i < 0)
			return null;
		
		return (Vector)this.colors.get(i);
	}

	/**
	 * Package only usage
	 */
	protected TexturePool getTexturePool()
	{
		return this.tx_pool;
	}
	
	
	public float getScreenSize()
	{
		return this.sc_size;
	}
	
	public float getScreenWidth()
	{
		return this.sc_width;
	}
	
	public float getScreenHeight()
	{
		return this.sc_height;
	}
	
	
	public Font getFont()
	{
		return this.font;
	}
	
	public void drawQuad(Matrix m, Matrix texture, Vector color)
	{
		// mvp = vp * m, written into one shared matrix that every drawQuad and computeMVP call
		// overwrites.
		this.mvp.multiplyMM(this.vp, m);
		this.shader.setMatrix(this.mvp, texture, color);
		
		this.quad.drawElements();
	}
	
	/**
	 * Same as the method above, drawn with the white default colour.
	 */
	public void drawQuad(Matrix m, Matrix texture)
	{
		this.mvp.multiplyMM(this.vp, m);
		this.shader.setMatrix(this.mvp, texture, this.default_color);
		
		this.quad.drawElements();
	}
	
	/**
	 * The returned matrix is the shared mvp, so it only holds this result until the next draw or
	 * compute call.
	 */
	public Matrix computeMVP(Matrix m)
	{
		this.mvp.multiplyMM(this.vp, m);
		return this.mvp;
	}
	
	public void layout(float x, float y, float w, float h)
	{
		this.sc_width = w;
		this.sc_height = h;
		// Screen diagonal, used by Text to scale font sizes; for example 300 by 400 gives 500.
		this.sc_size = PFunc.sqrt(w*w + h*h);
		// Top-left origin with y growing downward, since top is 0 and bottom is h.
		this.vp.ortho(0, w, h, 0, -1000.0f, 1000.0f);
		
	}
	
	public void bindFont()
	{
		this.font.bind();
	}
	
	public void bind()
	{
		// The viewport comes from the size stored by layout, so layout has to be called first.
		RenderUtils.initViewport(0.0f, 0.0f, this.sc_width, this.sc_height);
		RenderUtils.initRendering();
		RenderUtils.disableDepthTest();
		this.shader.use();
		this.vb.bind();
		this.shader.configureVertexBuffer();
		this.ib.bind();
	}
	
	public void unbind()
	{
		this.shader.unuse();
		// Restores the depth test that bind disabled.
		RenderUtils.enableDepthTest();
	}
	
	public void unload()
	{
		this.bf_pool.destroy();
		this.shader.unload();
	}
}
