/*
 * A Ship whose getType answers "CV"; the constructor hands every argument to Ship unchanged.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * An aircraft carrier: a Ship of type "CV".
 */
public class Carrier extends Ship
{
	public Carrier(SceneMap scene, Mesh object, Texture texture, Mesh bullets, Mesh smoke, Texture fire_texture, float radius, float accuracy)
	{
		super(scene, object, texture, bullets, smoke, fire_texture, radius, accuracy);
	}
	
	@Override
	public String getType()
	{
		// This type code is the only behaviour this class changes from Ship.
		return "CV";
	}
}
