package com.telrafen.putils;

public interface BinaryHeapElement extends ArrayObjectable {
  
  /**
   * Must not change while the element is in a heap, because its position depends on it.
   */
  public float getWeight();
}
