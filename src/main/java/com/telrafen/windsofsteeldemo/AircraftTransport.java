package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * An unarmed transport (inertie 3): it answers its controls slowly and its guns never fire. Its
 * AI (AITransport) drops its paratroopers.
 */
public class AircraftTransport extends Aircraft
{
	public AircraftTransport(SceneMap scene, Mesh object, Texture texture, Mesh bullet, Mesh impact, Mesh impact_small, Mesh smoke, Mesh smoke_small, Texture fire_texture, float speed)
	{
		super(scene, object, texture, bullet, impact, impact_small, smoke, smoke_small, fire_texture, speed, 3f);
	}
	
	@Override
	public void fire(boolean fire)
	{
		super.fire(false);
	}
}
