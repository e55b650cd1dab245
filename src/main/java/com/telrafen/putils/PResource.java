/*
 * Sequential reader over a binary resource, with switchable byte order, a length-prefixed string
 * read and a validity flag to check before reading.
 */
package com.telrafen.putils;

public interface PResource {
   public void readFloats(float data[], int count);
   public void readShorts(short data[], int count);
   public byte readByte();
   public short readShort();
   public int readInt();
   public float readFloat();
   public String readString();
   public boolean isValid();
   public void close();
   public void setBigEndian();
   public void setLittleEndian();
}
