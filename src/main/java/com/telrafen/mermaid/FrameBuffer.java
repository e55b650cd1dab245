/*
 * Builds a square off-screen render target: a size by size color texture and a 16-bit depth
 * renderbuffer, both attached to one framebuffer, with the texture stored in the texture pool.
 * bind sends later drawing into it, unbind sends drawing back to framebuffer 0, and destroy
 * deletes the framebuffer and the renderbuffer.
 */
package com.telrafen.mermaid;

import android.opengl.GLES20;

import com.telrafen.putils.Listable;

public class FrameBuffer implements Listable{
	
	
	private Texture texture;
	private int frame_buffer;
	private int depth_buffer;
	private int sz;
	
	protected FrameBuffer(TexturePool pool, String tex_name, int size) {
		
		sz = size;
		
		texture = new Texture(size, size);
	    
		int[] f_buffer = new int[1];
		int[] d_buffer = new int[1];
		GLES20.glGenFramebuffers(1, f_buffer, 0);
		frame_buffer = f_buffer[0];
		GLES20.glGenRenderbuffers(1, d_buffer, 0);
		depth_buffer = d_buffer[0];
		// The renderbuffer is bound here so that the storage call below applies to it.
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, d_buffer[0]);
		GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, size, size);


	    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame_buffer);

	    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture.getId(), 0);
	    GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, d_buffer[0]);
	    // Binding 0 again means drawing goes back to the default framebuffer until bind is called.
	    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	    
	    pool.set(tex_name, texture);
	    
	}
	
	public int getSize() {
		return sz;
	}
	
	public void bind() {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame_buffer);
	}
	
	public void unbind() {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}
	
	public Texture getTexture() {
		return texture;
	}
	
	public void destroy() {
		
		int[] f_buffer = new int[1];
		f_buffer[0] = frame_buffer;
		GLES20.glDeleteFramebuffers(1, f_buffer, 0);
		f_buffer[0] = depth_buffer;
		GLES20.glDeleteRenderbuffers(1, f_buffer, 0);
		
	}


}
