package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for the Dogfight, as {x, y, z, heading}, over the flat ground (height 0) of
 * the training tiles. The player flies north (+z, heading 180) from the south of the arena; each
 * wave comes south (heading 0) at it from 60 units ahead, slot 1 in front, the later slots
 * spread behind it in pairs, higher and wider.
 */
public class ScenarioDogFight {
	public final static float[] scn_player = { 0.0f, 5.0f, -30.0f, 180.0f };
	
	public final static float[] scn_fighter1 = { 0.0f, 5.0f, 30.0f, 0.0f };
	public final static float[] scn_fighter2 = { -3.0f, 5.5f, 33.0f, 0.0f };
	public final static float[] scn_fighter3 = { 3.0f, 5.5f, 33.0f, 0.0f };
	public final static float[] scn_fighter4 = { -6.0f, 6.0f, 36.0f, 0.0f };
	public final static float[] scn_fighter5 = { 6.0f, 6.0f, 36.0f, 0.0f };
	public final static float[] scn_fighter6 = { -9.0f, 6.5f, 39.0f, 0.0f };
	public final static float[] scn_fighter7 = { 9.0f, 6.5f, 39.0f, 0.0f };
	public final static float[] scn_fighter8 = { 0.0f, 7.0f, 42.0f, 0.0f };
}
