package com.telrafen.mermaid;

import com.telrafen.putils.List;
import com.telrafen.putils.MapObject;

/**
 * Textures by name. create only registers a name, and load() reads every texture created since
 * the last load. Creating a name twice gives the same texture.
 */
public class TexturePool {

	private MapObject pool = new MapObject();
	private List list = new List();
	private List to_load = new List();

	public Texture create(String name) {
		Texture t = get(name);
		if (t == null) {
			t = new Texture(name);
			pool.put(name, t);
			list.addLast(t);
			to_load.addLast(t);
		}
		return t;
	}

	public Texture get(String name) {
		return (Texture)pool.get(name);
	}

	/**
	 * Registers a texture made elsewhere, such as a frame buffer's, so it is found and unloaded like
	 * the others.
	 */
	public void set(String name, Texture t) {
		pool.put(name, t);
		list.addLast(t);
	}

	public void load() {
		while (!to_load.isEmpty())
			((Texture)to_load.popFirst()).load();
	}

	public void unload() {
		list.restart();
		while (list.hasNext())
			((Texture)list.next()).unload();
	}
}
