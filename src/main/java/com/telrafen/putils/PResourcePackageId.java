/*
 * Immutable pair giving where a resource starts inside the packed asset and how many bytes it
 * spans.
 */
package com.telrafen.putils;

public class PResourcePackageId {
   private int offset;
   private int size;
   
   public PResourcePackageId(int offset, int size) {
      this.offset = offset;
      this.size = size;
   }
   public int getOffset() {
      return offset;
   }
   public int getSize() {
      return size;
   }
}
