package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for the Dogfight, as {x, y, z, heading}, over the flat ground (height 0) of
 * the Tarawa tiles. The player flies north (+z, heading 180) from the south of the arena; each
 * wave comes south (heading 0) at it from 60 units ahead, slot 1 in front, the later slots
 * spread behind it in pairs, higher and wider.
 */
public class ScenarioDogFight {
	public final static float[] scn_player = { 44.0f, 5.0f, 10.0f, 180.0f };
	
	public final static float[] scn_fighter1 = { 44.0f, 5.0f, 70.0f, 0.0f };
	public final static float[] scn_fighter2 = { 41.0f, 5.5f, 73.0f, 0.0f };
	public final static float[] scn_fighter3 = { 47.0f, 5.5f, 73.0f, 0.0f };
	public final static float[] scn_fighter4 = { 38.0f, 6.0f, 76.0f, 0.0f };
	public final static float[] scn_fighter5 = { 50.0f, 6.0f, 76.0f, 0.0f };
	public final static float[] scn_fighter6 = { 35.0f, 6.5f, 79.0f, 0.0f };
	public final static float[] scn_fighter7 = { 53.0f, 6.5f, 79.0f, 0.0f };
	public final static float[] scn_fighter8 = { 44.0f, 7.0f, 82.0f, 0.0f };
}
