package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * Interface to call a ship
 */
public interface ShipInterface
{
	/**
	 * Load models for AA guns
	 * @param mesh gun mesh
	 * @param texture gun texture
	 * @param scale gun scale
	 */
	public void loadAAGuns(Mesh mesh, Texture texture, float scale);
	
	/**
	 * Define the transformation to apply on AA guns
	 * @param matrix transformation matrix
	 */
	public void initTransfAAGuns(float matrix[]);
}
