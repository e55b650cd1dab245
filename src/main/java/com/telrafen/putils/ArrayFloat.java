/*
 * Fixed-size float array whose length never changes after construction; out-of-range indices throw
 * as for any Java array.
 */
package com.telrafen.putils;

public class ArrayFloat {
    
    private float[] array;
    private int array_size;
    
    public ArrayFloat(int length) {
        array = new float[length];
        array_size = length;
    }
    
    public float get(int position) {
        return array[position];
    }
    
    public void set(int position, float obj) {
        array[position] = obj;
    }
    
    public int length() { return array_size; }
}
