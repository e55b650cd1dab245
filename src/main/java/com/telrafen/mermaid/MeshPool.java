package com.telrafen.mermaid;

import com.telrafen.putils.List;
import com.telrafen.putils.MapObject;

/**
 * Meshes by name. createMesh reads a mesh and reserves its buffer room, so every mesh is created
 * before the buffers are allocated; load() then uploads them in creation order.
 */
public class MeshPool {

	private MapObject pool = new MapObject();
	private List to_load = new List();

	/**
	 * Creating a name twice gives the same mesh. The third argument is not read; callers pass null.
	 */
	public Mesh createMesh(String name, VertexBuffer vb, Object unused, IndexBuffer ib) {
		Mesh m = (Mesh)pool.get(name);
		if (m == null) {
			m = new Mesh(name, vb, ib);
			pool.put(name, m);
			to_load.addLast(m);
		}
		return m;
	}

	public void load() {
		while (!to_load.isEmpty())
			((Mesh)to_load.popFirst()).load();
	}
}
