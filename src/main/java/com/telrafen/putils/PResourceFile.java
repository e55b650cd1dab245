/*
 * Loads a whole stream into memory and serves typed reads from a ByteBuffer cursor that starts at
 * offset 0 in little-endian order. Each read advances the cursor, so callers must read fields in
 * exactly the order they were written.
 */
package com.telrafen.putils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PResourceFile implements PResource {
   private byte raw[];
   private ByteBuffer bb;
   /**
    * Set only once the stream was read and wrapped; when false the buffer is null and every read
    * method would throw.
    */
   private boolean is_valid;

   public PResourceFile(InputStream stream, int size) {
      raw = new byte[size];
      try {
         BufferedInputStream bis = new BufferedInputStream(stream);
         // The caller's stream is closed here, so the object owns the stream from construction on.
         bis.read(raw);
         bis.close();
         bb = ByteBuffer.wrap(raw);
         bb.order(ByteOrder.LITTLE_ENDIAN);
         bb.position(0);
         is_valid = true;
      }
      catch (Exception e) {
         is_valid = false;
         close();
      }
   }
   @Override
   public void setLittleEndian() {
      bb.order(ByteOrder.LITTLE_ENDIAN);
   }
   @Override
   public void setBigEndian() {
      // Byte order affects only reads made after the switch; bytes already consumed are not
      // reinterpreted.
      bb.order(ByteOrder.BIG_ENDIAN);
   }
   @Override
   public boolean isValid() {
      return is_valid;
   }
   
   @Override
   public void readFloats(float data[], int count) {
      for (int i=0; i<count; i++)
         data[i] = bb.getFloat();
   }
   @Override
   public void readShorts(short data[], int count) {
      for (int i=0; i<count; i++)
         data[i] = bb.getShort();
   }
   @Override
   public byte readByte() {
      return bb.get();
   }
   @Override
   public short readShort() {
      return bb.getShort();
   }
   
   @Override
   public int readInt() {
      return bb.getInt();
   }

   @Override
   public float readFloat() {
      return bb.getFloat();
   }
   @Override
   public String readString() {
      // Strings are stored as a 4-byte length in the current byte order followed by that many
      // UTF-8 bytes; a length of 3 followed by the bytes of "abc" yields "abc".
      int len = readInt();
      byte data[] = new byte[len];
      for (int i=0; i<len; i++) {
         data[i] = readByte();
      }
      try {
         return new String(data, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {}
      // Reached only if the platform lacks UTF-8.
      return "";
   }
   @Override
   public void close() {
      // Releases the buffer; any read after close fails.
      raw = null;
      bb = null;
   }
}
