/*
 * Keeps named vertex, index and frame buffers, each type in a map for lookup by name and in a list
 * that keeps creation order for bulk work. Buffers are created and registered first, then
 * allocateBuffers gives the vertex and index buffers their GL storage, and destroy finally
 * releases the GL objects of every buffer the pool created.
 */
package com.telrafen.mermaid;

import com.telrafen.putils.List;
import com.telrafen.putils.MapObject;

public class BufferPool {

	private MapObject pool_vb;
	private MapObject pool_ib;
	private MapObject pool_fb;
	
	/**
	 * The lists let allocateBuffers and destroy visit every buffer in creation order without going
	 * through the maps.
	 */
	private List list_vb;
	private List list_ib;
	private List list_fb;
	
	public BufferPool() {
		pool_vb = new MapObject();
		pool_ib = new MapObject();
		pool_fb = new MapObject();
		list_vb = new List();
		list_ib = new List();
		list_fb = new List();
	}
	
	public VertexBuffer createVertexBuffer(String name, boolean static_buffer) {
		VertexBuffer vb = new VertexBuffer(static_buffer);
		pool_vb.put(name, vb);
		list_vb.addLast(vb);
		return vb;
	}
	
	public VertexBuffer getVertexBuffer(String name) {
		return (VertexBuffer)pool_vb.get(name);
	}
	
	public IndexBuffer createIndexBuffer(String name, boolean static_buffer) {
		IndexBuffer ib = new IndexBuffer(static_buffer);
		pool_ib.put(name, ib);
		list_ib.addLast(ib);
		return ib;
	}
	
	public IndexBuffer getIndexBuffer(String name) {
		return (IndexBuffer)pool_ib.get(name);
	}
	
	/**
	 * Only vertex and index buffers are allocated here. An index buffer sizes its GL storage from
	 * the max size summed through increaseMaxSize, so all sizes must be added before this call.
	 */
	public void allocateBuffers() {
		list_vb.restart();
		VertexBuffer vb;
		while (list_vb.hasNext()) {
			vb = (VertexBuffer)list_vb.next();
			vb.allocate();
		}
		list_ib.restart();
		IndexBuffer ib;
		while (list_ib.hasNext()) {
			ib = (IndexBuffer)list_ib.next();
			ib.allocate();
		}
	}
	
	/**
	 * A frame buffer creates its GL objects in its own constructor, so it needs no allocate step.
	 * It also stores its color texture in tpool under the same name.
	 */
	public FrameBuffer createFrameBuffer(String name, TexturePool tpool, int size) {
		FrameBuffer fb = new FrameBuffer(tpool, name, size);
		pool_fb.put(name, fb);
		list_fb.addLast(fb);
		return fb;
	}

	public FrameBuffer getFrameBuffer(String name) {
		return (FrameBuffer)pool_fb.get(name);
	}
	
	public void destroy() {
		list_vb.restart();
		VertexBuffer vb;
		while (list_vb.hasNext()) {
			vb = (VertexBuffer)list_vb.next();
			vb.destroy();
		}
		list_ib.restart();
		IndexBuffer ib;
		while (list_ib.hasNext()) {
			ib = (IndexBuffer)list_ib.next();
			ib.destroy();
		}
		list_fb.restart();
		FrameBuffer fb;
		while (list_fb.hasNext()) {
			fb = (FrameBuffer)list_fb.next();
			fb.destroy();
		}
	}

}
