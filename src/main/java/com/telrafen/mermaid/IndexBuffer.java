package com.telrafen.mermaid;

import android.opengl.GLES20;

import com.telrafen.putils.Listable;

import java.nio.Buffer;
import java.nio.ShortBuffer;

/**
 * GL element buffer that is filled piecewise. Sizes and offsets are in bytes, and each short index
 * takes 2, so 300 indices need 600 bytes.
 */
public class IndexBuffer implements Listable{

	private boolean static_buffer; //!< use a static or dynamic buffer
	private int buffer; // buffer
	private ShortBuffer isb; // index array
	
	private int current_offset = 0; // offset where we are in the index buffer
	private int max_size = 0; // current maximum size
	
	
	protected IndexBuffer(boolean static_buffer) {
		this.static_buffer = static_buffer;
	}


	/**
     * Increase the max value.
     * @param size int
     *		Amount of bytes to increase the max value.
     */
	public void increaseMaxSize(int size){
		// Sizes must be added before allocate, because later increases do not grow the GL storage.
		max_size += size;
	}

	
    /**
     * Allocate the buffer.
     */
	protected void allocate() {

		int[] bs = new int[1];
		GLES20.glGenBuffers(1, bs, 0);
		buffer = bs[0];
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffer);
		// Passing null reserves max_size bytes without uploading anything. The contents stay
		// undefined until sendData writes them. Static or dynamic is only a usage hint.
		if (static_buffer)
			GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, max_size , null, GLES20.GL_STATIC_DRAW);
		else
			GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, max_size , null, GLES20.GL_DYNAMIC_DRAW);
	}

	   /**
     * Reset the buffer current offset.
     */
	public void resetOffset() {

		current_offset = 0;

	}

   /**
     * Get the current offset.
     * @return Current buffer offset.
     */
	public int getCurrentOffset() {
		return current_offset;
	}

    /**
     * Send data from a buffer to OpenGL on the specified offset.
     * @param data Buffer
     *		Data to send to the buffer.
     * @param offset int
     *		Position in the buffer to insert the data.
     * @param size int
     * 		Size of the data.
     */
	private void sendData(Buffer data, int offset, int size)
	{
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffer);

		GLES20.glBufferSubData(GLES20.GL_ELEMENT_ARRAY_BUFFER, offset, size,
				data);
		
		// This is the next free byte, so callers can append after the last write. Writing past
		// max_size raises a GL error instead of growing the buffer.
		current_offset = offset + size;
	}

    /**
     * Wrap an array to a ShortBuffer for sending by position.
     * @param data array of shorts
     *		Data to send to the buffer.
     */
	public void wrap(short[] data){
		isb = ShortBuffer.wrap(data);
	}

    /**
     * Send data from the wrapped ShortBuffer to OpenGL on the specified offset.
     * @param offset int
     *		Position in the buffer to insert the data.
     * @param size int
     * 		Size of the data.
     */
	public void sendData(int offset, int size) 
	{
		// Rewind, because glBufferSubData reads from the buffer's current position. wrap must have
		// been called and releaseWrap not yet, otherwise isb is null.
		isb.position(0);
		sendData(isb, offset, size);
	}

    /**
     * Release the ShortBuffer.
     */
	public void releaseWrap() { 
		// Drops the reference to the caller's array. GL already holds a copy of whatever was sent.
		isb = null;
		
	}

    /**
     * Bind the buffer as active buffer.
     */
	public void bind() {
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffer);
	}
	
	
    /**
     * Destroy the buffer.
     */
	public void destroy() {
		int[] b = new int[1];
		b[0] = buffer;
		GLES20.glDeleteBuffers(1, b, 0);
	}
	
}
