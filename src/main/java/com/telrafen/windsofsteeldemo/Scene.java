/*
 * Base for game scenes: subclasses supply the lifecycle methods, while this class packs models
 * read from raw resources into one shared vertex and index buffer, uploads them as GL buffer
 * objects and loads textures through a loader picked at construction. The expected order is init,
 * one loadObject per model, then createBuffers, with deleteBuffers when the scene is done.
 */
package com.telrafen.windsofsteeldemo;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL11;

public abstract class Scene {
	
	public abstract void load(Context context, GL11 gl, int width, int height);
	public abstract void unload(GL11 gl);
	public abstract void render(GL11 gl, float x, long time);
	public abstract void onTouch(int id, float x, float y);
	public abstract void fire(boolean pressed);
	public abstract void menu();
	
	// Buffers for models
	
	private FloatBuffer vertices;
	/**
	 * Counts floats, not vertices; loadObject divides it by 5, so each vertex is five floats.
	 */
	private int vertices_nb;
	private ShortBuffer indices;
	private int indices_nb;
	
	/**
	 * GL names filled by createBuffers: index 0 is the vertex buffer and index 1 the index buffer.
	 */
	public int buffer[] = new int[2];
	
	public void init(int vb_size, int ib_size)
	{
		// Sizes are in bytes and must hold every object loaded before createBuffers, since a put
		// past capacity throws an unchecked overflow that the IOException handler does not catch.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vb_size);
		vbb.order(ByteOrder.nativeOrder());
		vertices = vbb.asFloatBuffer();	
		vertices_nb = 0;
		
		ByteBuffer ibb = ByteBuffer.allocateDirect(ib_size);
		ibb.order(ByteOrder.nativeOrder());
		indices = ibb.asShortBuffer();
		indices_nb = 0;
	}
	
	public void release()
	{
		vertices = null;
		indices = null;
	}
	
	// Objects data
	
	public Object loadObject(Context c, int res_id)
	{
		Object o = new Object();
		int i, vcount, icount;
		float v;
		short ind;
		
		// Byte offset of this object's indices in the element buffer, two bytes per short: after
		// 30 indices the next object starts at byte 60.
		o.offset = indices_nb * 2;
		
		try
		{
			InputStream is = c.getResources().openRawResource(res_id);
			DataInputStream dis = new DataInputStream(is);
		
			// Load vertices
			vcount = dis.readShort();
			for (i = 0; i < vcount; i++)
			{
				v = dis.readFloat();
				vertices.put(v);
			}
		
			// Load indices
			icount = dis.readShort();
			for (i = 0; i < icount; i++)
			{
				ind = dis.readShort();
				// Rebases the file's local indices onto the shared buffer: with 40 floats already
				// stored (8 vertices), local index 3 becomes 11.
				indices.put((short) (vertices_nb/5 + ind));
			}
		
			// The counters advance only after both the vertex and index reads finish without an
			// exception.
			vertices_nb += vcount;
			indices_nb += icount;
		
			o.size = icount;
		
			dis.close();
			is.close();
		}
		catch (IOException e)
		{
			PacificActivity.showCorrupted();
		}
			
		return o;
	}
	
	public void createBuffers(GL11 gl)
	{
		// Rewinds both buffers so glBufferData reads from the start; the sizes passed are bytes,
		// four per float and two per short.
		vertices.position(0);
		indices.position(0);
		
		gl.glGenBuffers(2, buffer, 0);     
		gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, buffer[0]);
		gl.glBufferData(GL11.GL_ARRAY_BUFFER, vertices_nb * 4, vertices, GL11.GL_STATIC_DRAW);
		gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, buffer[1]);
		gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indices_nb * 2, indices, GL11.GL_STATIC_DRAW);
	}
	
	public void deleteBuffers(GL11 gl)
	{
		gl.glDeleteBuffers(2, buffer, 0);
	}
	
	// Textures
	
	private TextureLoader texture_loader;
	
	public Scene()
	{
		// Fall back to the old texture loader when the new one cannot be created.
		
		try
		{
			// Catching Throwable rather than Exception means linkage errors from the new loader
			// also select the old one.
			texture_loader = new TextureLoaderNew();
		}
		catch (Throwable t)
		{
			texture_loader = new TextureLoaderOld();
		}
	}
	
	public int loadTexture(Context c, GL11 gl, int res_id, boolean has_alpha)
	{
		return texture_loader.loadTexture(c, gl, res_id, has_alpha);
	}
	
	public void deleteTexture(GL11 gl, int texture)
	{
		// glDeleteTextures takes an array of names, so the single name is wrapped in a one-element
		// array.
		int textures[] = new int[1];
		textures[0] = texture;
		
		gl.glDeleteTextures(1, textures, 0);
	}

	// Independent trigger
	
	public interface Trigger
	{
		public void trigger();
	}
}
