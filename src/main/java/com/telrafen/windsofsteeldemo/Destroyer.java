/*
 * A Ship with no behaviour of its own: nothing is overridden, and the constructor passes every
 * argument to Ship unchanged.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * A destroyer: a Ship as it is.
 */
public class Destroyer extends Ship
{
	public Destroyer(SceneMap scene, Mesh object, Texture texture, Mesh bullets, Mesh smoke, Texture fire_texture, float radius, float accuracy)
	{
		super(scene, object, texture, bullets, smoke, fire_texture, radius, accuracy);
	}
}
