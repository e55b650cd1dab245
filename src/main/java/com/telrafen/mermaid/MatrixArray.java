/*
 * Packs count 4x4 matrices into one flat float array, sixteen floats for each.
 */
package com.telrafen.mermaid;

public class MatrixArray {
	
	private float[] data;
	
	public MatrixArray(int count){
		data = new float[count*16];
	}
	
	public float[] getData() {
		return data;
	}
	
	/**
	 * Slot pos starts at pos*16, so slot 2 fills floats 32 to 47.
	 */
	public void loadMatrix(int pos, Matrix m) {
		for (int i=0; i<16; i++)
			data[pos*16+i]=m.data[i];
	}
}
