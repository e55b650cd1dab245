/*
 * Wraps one OpenGL ES array buffer. Callers add byte sizes with increaseMaxSize, call allocate to
 * reserve that storage, then upload float data in pieces through a wrapped array. current_offset
 * tracks where the last upload ended; bind and destroy act on the same buffer name.
 */
package com.telrafen.mermaid;

import android.opengl.GLES20;

import com.telrafen.putils.Listable;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class VertexBuffer implements Listable {
  
  private FloatBuffer floatBuffer;
  private int buffer;
  private int current_offset = 0;
  private boolean static_buffer;
  private int max_size = 0;
  
  protected VertexBuffer(boolean is_static) {
    static_buffer = is_static;
  }
  
  public void increaseMaxSize(int added_size) {
    max_size += added_size;
  }
  
  /**
   * Needs a current GL context. glBufferData with null reserves max_size bytes without filling
   * them, and the static flag only picks the usage hint.
   */
  public void allocate() {
    int buffers[] = new int[1];
    GLES20.glGenBuffers(1, buffers, 0);
    buffer = buffers[0];
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);
    if (static_buffer) {
      GLES20.glBufferData(
        GLES20.GL_ARRAY_BUFFER,
        max_size, null, GLES20.GL_STATIC_DRAW);
    } else {
      GLES20.glBufferData(
        GLES20.GL_ARRAY_BUFFER,
        max_size, null, GLES20.GL_DYNAMIC_DRAW);
    }
  }
  
  public void resetOffset(int offset) {
    current_offset = offset;
  }
  
  public int getCurrentOffset() {
    return current_offset;
  }
  
  private void sendData(Buffer data, int offset, int size) {
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);
    GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, offset, size, data);
    // Moving to the end of the write lets getCurrentOffset place the next piece right after this
    // one.
    current_offset = offset + size;
  }
  
  public void wrap(float[] data) {
    floatBuffer = FloatBuffer.wrap(data);
  }
  
  public void sendData(int offset, int size) {
    // Rewinding makes each upload read from the start of the wrapped array; offset and size are
    // byte counts in the GL buffer.
    floatBuffer.position(0);
    sendData(floatBuffer, offset, size);
  }
  
  public void releaseWrap() {
    floatBuffer = null;
  }
  
  public void bind() {
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);
  }
  
  public void destroy() {
    int buffers[] = new int[1];
    buffers[0] = buffer;
    GLES20.glDeleteBuffers(1, buffers, 0);
  }
}
