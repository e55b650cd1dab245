/*
 * Fixed-size two-dimensional float grid indexed as [x][y]; length reports the total cell count,
 * xSize × ySize, not either side.
 */
package com.telrafen.putils;

public class MatrixFloat {

  private float[][] array;
  private int array_size;

  public MatrixFloat(int xSize, int ySize) {
    array = new float[xSize][ySize];
    array_size = xSize * ySize;
  }

  public float get(int x, int y) {
    return array[x][y];
  }

  public void set(int x, int y, float obj) {
    array[x][y] = obj;
  }

  public int length() { return array_size; }
}
