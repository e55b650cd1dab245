/*
 * Fixed-length array of ArrayObjectable slots backed by a java.util.Vector; empty slots hold null
 * and the length set at construction never changes.
 */
package com.telrafen.putils;

import java.util.Vector;

public class ArrayObject implements ArrayObjectable {
    
    private Vector<ArrayObjectable> array;
    private int array_size;
    
    public ArrayObject(int length) {
        array = new Vector<ArrayObjectable>(length);
        // setSize fills each slot with null, so set and get work at any index below length from
        // the start.
        array.setSize(length);
        array_size = length;
    }
    
    public ArrayObjectable get(int position) {
        return array.elementAt(position);
    }
    
    public void set(int position, ArrayObjectable obj) {
        array.setElementAt(obj, position);
    }
    
    /**
     * Shifts later elements one slot left and nulls the last slot, so the length stays the same;
     * with [A,B,C,D], remove(1) yields [A,C,D,null].
     */
    public void remove(int position) {
        set(position, null);
        for (int i = position + 1; i < array_size; i++) {
            set(i - 1, get(i));
        }
        set(array_size-1, null);
    }
    
    public int length() { return array_size; }
    
    /**
     * clear shrinks the Vector to zero, so setSize must restore the length with nulls.
     */
    public void reset() {
        array.clear();
        array.setSize(array_size);
    }
    
    public void releaseFrom(int start) {
        for (int i = start; i < array_size; i++)
            array.setElementAt(null, i);
    }
    
}
