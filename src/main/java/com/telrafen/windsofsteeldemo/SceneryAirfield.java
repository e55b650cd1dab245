/*
 * A Scenery with readable life and a second, faster-wearing hit.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

public class SceneryAirfield extends Scenery
{
	public SceneryAirfield(Mesh object, Texture texture, float radius)
	{
		super(object, texture, radius);
	}
	
	public float getLife()
	{
		return life;
	}
	
	/**
	 * Separate overload from hit(float, boolean). dtime is ignored and each call removes .014, so
	 * life drops below 0 on the 72nd call (71 × .014 = .994, 72 × .014 = 1.008).
	 */
	public void hit(float dtime)
	{
		if (!enable) return;
		
		life -= .014f;
		trigger_trigger();
		
		if (life < 0.f)
		{
			life = 0.f;
			trigger_destroy();
		}
	}
}
