/*
 * Wraps one GL texture id. Both paths go through generate, which creates the id, binds it and sets
 * linear filtering with repeat wrapping, so the upload that follows lands on it; bind rebinds it
 * for drawing and unload deletes it.
 */
package com.telrafen.mermaid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.telrafen.putils.Listable;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

/**
 * GL texture. A named texture is read by load() from its resource: an int32 byte count, then a PNG
 * image of that many bytes. A sized texture is empty storage, for a frame buffer.
 */
public class Texture implements Listable {

	private String name;
	private int id;

	/**
	 * Makes no GL call; the id stays 0 until load runs.
	 */
	protected Texture(String name) {
		this.name = name;
	}

	public Texture(int width, int height) {
		// generate leaves the texture bound, so null data here allocates width by height RGBA
		// storage with undefined contents.
		generate();
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
				GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
	}

	private void generate() {
		int[] ids = new int[1];
		GLES20.glGenTextures(1, ids, 0);
		id = ids[0];
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
	}

	protected void load() {
		PResource res = PResourceManager.getResource(name);
		byte[] png = new byte[res.readInt()];
		for (int i = 0; i < png.length; i++)
			png[i] = res.readByte();
		res.close();
		Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
		// Generated after decoding, so the new id is still bound when the bitmap is copied into
		// it.
		generate();
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		// The pixels are held by GL after the copy.
		bitmap.recycle();
	}

	protected void unload() {
		int[] ids = new int[1];
		ids[0] = id;
		GLES20.glDeleteTextures(1, ids, 0);
	}

	public int getId() {
		return id;
	}

	public void bind() {
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
	}
}
