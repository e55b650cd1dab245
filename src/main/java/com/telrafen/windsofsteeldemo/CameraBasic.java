/*
 * Holds camera state for subclasses: a position, a direction Vector, and transformation and
 * rotationI matrices, all reached through protected accessors. The base computeMovement and the
 * two matrix-loading methods do nothing, so a subclass supplies per-frame movement and loads its
 * matrices into a GLAdapter. GLAdapter.worldToScreen reads getTransformation as the view matrix
 * for its projection.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Vector;

/**
 * Basic camera holding position, direction and transformation
 * 
*/
public class CameraBasic
{
	private float x;
	private float y;
	private float z;

	private Vector direction;
	private Matrix transformation;
	private Matrix rotationI;

	/**
	 * Fresh objects here mean the getters never return null unless a setter is given null.
	 */
	public CameraBasic()
	{
		setDirection(new Vector());
		setTransformation(new Matrix());
		setRotationI(new Matrix());
	}

	protected float getX()
	{
		return x;
	}

	protected void setX(float x)
	{
		this.x = x;
	}

	protected float getY()
	{
		return y;
	}

	protected void setY(float y)
	{
		this.y = y;
	}

	protected float getZ()
	{
		return z;
	}

	protected void setZ(float z)
	{
		this.z = z;
	}

	protected Vector getDirection()
	{
		return direction;
	}

	protected void setDirection(Vector direction)
	{
		this.direction = direction;
	}

	protected Matrix getTransformation()
	{
		return transformation;
	}

	protected void setTransformation(Matrix transformation)
	{
		this.transformation = transformation;
	}

	protected Matrix getRotationI()
	{
		return rotationI;
	}

	protected void setRotationI(Matrix rotationI)
	{
		this.rotationI = rotationI;
	}

	/**
	 * Empty hooks; a subclass overrides them to move the camera by delta and load its translation
	 * and rotation into the adapter.
	 */
	public void computeMovement(float delta) {}

	public void loadTranslationMatrix(GLAdapter adapter) {}

	public void loadRotationMatrix(GLAdapter adapter) {}
}
