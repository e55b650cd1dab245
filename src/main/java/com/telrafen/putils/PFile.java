/*
 * Reads and writes binary files in the app's private files directory, found through
 * AndroidResources.getContext(). openForRead loads the whole file into memory and decodes values
 * from a ByteBuffer, little-endian unless changed. openForWrite opens a stream, and each write
 * encodes one value little-endian into a small scratch buffer before copying its bytes out. Call
 * an open method before the matching reads or writes, and close afterwards; close drops the stream
 * and all buffers.
 */
package com.telrafen.putils;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PFile implements PResource {
  
  private DataOutputStream data;
  private byte[] raw;
  private int size;
  private boolean is_valid;
  private ByteBuffer byteBuffer;
  private ByteBuffer buffer;
  
  
  /**
   * Affects only reads, and only after openForRead has created the buffer.
   */
  public void setLittleEndian() {
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
  }
  
  public void setBigEndian() {
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
  }
  
  public void openForRead(String uri) {
    File file = new File(
      AndroidResources.getContext().getFilesDir(), uri);
    // The whole file is read into one array sized by its length, so a large file costs that much
    // memory.
    size = (int)file.length();
    raw = new byte[size];
    try {
      BufferedInputStream stream = 
        new BufferedInputStream(
          new FileInputStream(file));
      stream.read(raw);
      stream.close();
      byteBuffer = ByteBuffer.wrap(raw);
      byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
      byteBuffer.position(0);
      is_valid = true;
    } catch (Exception e) {
      size = 0;
      is_valid = false;
      close();
    }
  }
  
  public boolean isValid() {
    return is_valid;
  }
  
  /**
   * out must hold at least count values; reading past the end throws BufferUnderflowException.
   */
  public void readFloats(float[] out, int count) {
    for (int i = 0; i< count; i++)
      out[i] = byteBuffer.getFloat();
  }
  
  public void readShorts(short[] out, int count) {
    for (int i = 0; i< count; i++)
      out[i] = byteBuffer.getShort();
  }
  
  public byte readByte() {
    return byteBuffer.get();
  }
  
  public short readShort() {
    return byteBuffer.getShort();
  }
  
  public int readInt() {
    return byteBuffer.getInt();
  }
  
  public float readFloat() {
    return byteBuffer.getFloat();
  }
  
  public String readString() {
    // Length-prefixed: a four-byte count of bytes, then those bytes decoded as UTF-8. A prefix of
    // 3 followed by three ASCII bytes gives a three-character string.
    int size = readInt();
    byte[] data = new byte[size];
    for (int i = 0; i < size; i++)
      data[i] = readByte();
    try {
      return new String(data, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return "";
    }
  }
      
  
  public void openForWrite(String uri) {
    // 32 bytes is more than one int or float needs; little-endian order puts the lowest byte
    // first.
    buffer = ByteBuffer.allocate(32);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    File file = new File(
      AndroidResources.getContext().getFilesDir(), uri);
    try {
      data = new DataOutputStream(
        new FileOutputStream(file));
      is_valid = true;
    } catch (Exception e) {
      PFunc.logDebug("File writing error: " + e);
      is_valid = false;
    }
  }
  
  public void writeByte(byte b) {
    buffer.rewind();
    // The byte widens to an int, and little-endian order puts its low byte at index 0, so writing
    // one byte writes b itself. For example, -1 becomes FF FF FF FF and FF is written.
    buffer.putInt(b);
    byte[] r = buffer.array();
    try {
      data.write(r, 0, 1);
    } catch (Exception e) {
      PFunc.logDebug("File writing error:" + e);
    }
  }
  
  /**
   * Rewinding means each value is encoded at index 0 and only its own bytes are written. Failures
   * are only logged; a failed open also leaves isValid() false.
   */
  public void writeInt(int i) {
    buffer.rewind();
    buffer.putInt(i);
    byte[] r = buffer.array();
    try {
      data.write(r, 0, 4);
    } catch (Exception e) {
      PFunc.logDebug("File writing error:" + e);
    }
  }
  
  public void writeFloat(float f) {
    buffer.rewind();
    buffer.putFloat(f);
    byte[] r = buffer.array();
    try {
      data.write(r, 0, 4);
    } catch (Exception e) {
      PFunc.logDebug("File writing error:" + e);
    }
  }
  
  public void writeString(String s) {
    byte[] r = s.getBytes();
    // the length prefix counts bytes, as readString expects
    writeInt(r.length);
    for (int i = 0; i < r.length; i++)
      writeByte(r[i]);
  }
  
  
  public void close() {
    try {
      if (data != null)
        data.close();
    } catch (Exception e) {
      PFunc.logDebug("File writing error:" + e);
    }
    data = null;
    size = 0;
    raw = null;
    byteBuffer = null;
    buffer = null;
  }
  
}
