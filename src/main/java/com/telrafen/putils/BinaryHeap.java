package com.telrafen.putils;

/**
 * Min-heap of BinaryHeapElement ordered by getWeight, stored in a fixed-capacity ArrayObject where
 * the children of index i sit at 2i + 1 and 2i + 2. add and removeAt restore the order by moving
 * one element up or down the tree, and first returns the lightest element.
 */
public class BinaryHeap {

  private ArrayObject array;
  private int array_size;

  public BinaryHeap(int size) {
    array = new ArrayObject(size);
    reset();
  }

  public void reset() {
    array.reset();
    array_size = 0;
  }

  public void add(BinaryHeapElement o) {
    array.set(array_size, o);
    // The new element starts in the first free slot and rises. Adding beyond the capacity given to
    // the constructor fails in the backing Vector.
    siftUp(array_size++);
  }
  
  public void siftUp(int current) {
    int parent;
    BinaryHeapElement o = (BinaryHeapElement)array.get(current);
    while (current > 0) {
      // The parent of index i is (i − 1) / 2, so indices 5 and 6 both have parent 2.
      parent = (current - 1) / 2;
      BinaryHeapElement p = (BinaryHeapElement)array.get(parent);
      // Only a strictly heavier parent moves down, so an equal weight stops the climb.
      if (p.getWeight() > o.getWeight()) {
        array.set(current, p);
        current = parent;
      } else {
        break;
      }
    }
    array.set(current, o);
  }

  /**
   * Returns null when the heap is empty, since reset and removeAt leave unused slots null.
   */
  public BinaryHeapElement first() {
    return (BinaryHeapElement)array.get(0);
  }

  public boolean isEmpty() { return (array_size == 0); }

  public void remove(BinaryHeapElement o) {
    for (int i = 0; i < array_size; i++) {
      // Matches by identity, and only the first match is removed.
      if (o == array.get(i)) {
        removeAt(i);
        return;
      }
    }
  }

  /**
   * The last element fills the hole, then sinks or rises to its place. When position is the last
   * slot, that slot is just cleared.
   */
  public void removeAt(int position) {
    array_size--;
    array.set(position, array.get(array_size));
    siftDown(position);
    if (position < array_size) siftUp(position);
    array.set(array_size, null); // release
  }

  public void siftDown(int current) {
    int left, right, min;
    BinaryHeapElement o = (BinaryHeapElement)array.get(current);
    while ((current * 2 + 1) < array_size) {
      left = current * 2 + 1;
      right = left + 1;
      min = left;
      if (right < array_size) {
        BinaryHeapElement l = (BinaryHeapElement)array.get(left);
        BinaryHeapElement r = (BinaryHeapElement)array.get(right);
        // The element is swapped with the lighter child, so the parent ends up no heavier than
        // either child.
        if (r.getWeight() < l.getWeight()) {min = right; }
      }
      BinaryHeapElement l = (BinaryHeapElement)array.get(min);
      if (o.getWeight() > l.getWeight()) {
        array.set(current, array.get(min));
        current = min;
      } else {
        break;
      }
    }
    array.set(current, o);
  }
}
