package com.telrafen.mermaid;

import android.opengl.GLES20;

import com.telrafen.putils.ArrayObjectable;
import com.telrafen.putils.Listable;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

/**
 * Triangle list stored in a shared vertex and index buffer. The resource holds an int32 vertex
 * count, an int32 count of floats per vertex (5: x y z u v, or 8: with nx ny nz after the uv), an
 * int32 index count, then the floats and the int16 indices, counted from the mesh's first vertex.
 */
public class Mesh implements ArrayObjectable, Listable {

	private VertexBuffer vb;
	private IndexBuffer ib;
	private float[] vertices;
	private short[] indices;
	private int floats_per_vertex;
	private int index_count;
	private int index_offset;

	/**
	 * Reads the data and reserves its room in both buffers, which must not be allocated yet.
	 */
	protected Mesh(String name, VertexBuffer vb, IndexBuffer ib) {
		this.vb = vb;
		this.ib = ib;
		PResource res = PResourceManager.getResource(name);
		int vertex_count = res.readInt();
		floats_per_vertex = res.readInt();
		index_count = res.readInt();
		vertices = new float[vertex_count * floats_per_vertex];
		indices = new short[index_count];
		res.readFloats(vertices, vertices.length);
		res.readShorts(indices, index_count);
		res.close();
		vb.increaseMaxSize(vertices.length * 4);
		ib.increaseMaxSize(index_count * 2);
	}

	/**
	 * Appends the data after what the buffers already hold. GLES2 has no base vertex, so the
	 * indices are moved past the vertices already there.
	 */
	protected void load() {
		int base = vb.getCurrentOffset() / (floats_per_vertex * 4);
		for (int i = 0; i < index_count; i++)
			indices[i] += base;
		vb.wrap(vertices);
		vb.sendData(vb.getCurrentOffset(), vertices.length * 4);
		vb.releaseWrap();
		index_offset = ib.getCurrentOffset();
		ib.wrap(indices);
		ib.sendData(index_offset, index_count * 2);
		ib.releaseWrap();
		vertices = null;
		indices = null;
	}

	/**
	 * The mesh's buffers and a shader configured for them must be bound.
	 */
	public void drawElements() {
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, index_count, GLES20.GL_UNSIGNED_SHORT, index_offset);
	}
}
