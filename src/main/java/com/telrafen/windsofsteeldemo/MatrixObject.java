/*
 * Wraps one mutable Matrix so it can sit in an ArrayObject, as GLAdapter's preallocated matrix
 * stack does.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Matrix;
import com.telrafen.putils.ArrayObjectable;

public class MatrixObject implements ArrayObjectable
{
	private Matrix matrix;
	
	public MatrixObject()
	{
		matrix = new Matrix();
	}
	
	public Matrix getMatrix()
	{
		return matrix;
	}
}
