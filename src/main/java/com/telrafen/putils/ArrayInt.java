/*
 * Fixed-size int array that, as an ArrayObjectable, can itself be stored in an ArrayObject;
 * indices outside 0 to length − 1 throw.
 */
package com.telrafen.putils;

public class ArrayInt implements ArrayObjectable {
    
    private int[] array;
    private int array_size;
    
    public ArrayInt(int length) {
        array = new int[length];
        array_size = length;
    }
    
    public int get(int position) {
        return array[position];
    }
    
    public void set(int position, int obj) {
        array[position] = obj;
    }
    
    public int length() { return array_size; }
}
