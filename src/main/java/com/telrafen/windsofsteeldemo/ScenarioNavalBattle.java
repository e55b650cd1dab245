package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for the Naval Battle, as {x, y, z, heading}, on the flat sea (height 0) of the
 * Coral tiles. The Japanese fleet (bb1, dd1, dd2) lies west, the US fleet (*_2) 40 units east of
 * it, ships at heading 0 or 180 as their boxes stand. The player comes north (+z, heading 180)
 * between them; the enemy fighters and dive bombers come south (heading 0) from 75 units ahead,
 * whichever fleet the player protects. Each call gives a fresh array.
 */
public class ScenarioNavalBattle {

	public static float[] scn_player() { return new float[] {44.0f, 4.0f, 8.0f, 180.0f}; }

	public static float[] scn_bb1() { return new float[] {24.0f, 0.0f, 44.0f, 180.0f}; }
	public static float[] scn_dd1() { return new float[] {20.0f, 0.0f, 38.0f, 180.0f}; }
	public static float[] scn_dd2() { return new float[] {28.0f, 0.0f, 38.0f, 180.0f}; }

	public static float[] scn_bb1_2() { return new float[] {64.0f, 0.0f, 44.0f, 0.0f}; }
	public static float[] scn_dd1_2() { return new float[] {60.0f, 0.0f, 50.0f, 0.0f}; }
	public static float[] scn_dd2_2() { return new float[] {68.0f, 0.0f, 50.0f, 0.0f}; }

	public static float[] scn_fighter1() { return new float[] {38.0f, 5.0f, 80.0f, 0.0f}; }
	public static float[] scn_fighter2() { return new float[] {44.0f, 5.5f, 83.0f, 0.0f}; }
	public static float[] scn_fighter3() { return new float[] {50.0f, 5.0f, 80.0f, 0.0f}; }

	public static float[] scn_bomber1() { return new float[] {40.0f, 6.0f, 85.0f, 0.0f}; }
	public static float[] scn_bomber2() { return new float[] {44.0f, 6.5f, 87.0f, 0.0f}; }
	public static float[] scn_bomber3() { return new float[] {48.0f, 6.0f, 85.0f, 0.0f}; }
}
