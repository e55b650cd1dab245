package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for the Coral Sea, as {x, y, z, heading}. The sea is flat at 0; the Zuikaku's
 * task force lies around (44, 0, 44), every ship bow north (heading 0, along -z); the American
 * raids come from the south (+z), the player and its two wingmen meet them. Each call gives a
 * fresh array.
 */
public class ScenarioCoral {

	/**
	 * The player south of the task force, flying at the raids; wing1 in its slot (1.5 behind and
	 * to the left), wing2 in wing1's.
	 */
	public static float[] scn_player() { return new float[] {44.0f, 4.0f, 60.0f, 180.0f}; }
	public static float[] scn_wing1() { return new float[] {45.5f, 4.0f, 58.5f, 180.0f}; }
	public static float[] scn_wing2() { return new float[] {47.0f, 4.0f, 57.0f, 180.0f}; }

	/**
	 * The carrier in the middle, a destroyer ahead and one on each side, the battleships astern on
	 * each side: all within 12 units of it, the reach of their guns.
	 */
	public static float[] scn_zuikaku() { return new float[] {44.0f, 0.0f, 44.0f, 0.0f}; }
	public static float[] scn_bb1() { return new float[] {36.0f, 0.0f, 52.0f, 0.0f}; }
	public static float[] scn_bb2() { return new float[] {52.0f, 0.0f, 52.0f, 0.0f}; }
	public static float[] scn_dd1() { return new float[] {44.0f, 0.0f, 34.0f, 0.0f}; }
	public static float[] scn_dd2() { return new float[] {34.0f, 0.0f, 40.0f, 0.0f}; }
	public static float[] scn_dd3() { return new float[] {54.0f, 0.0f, 40.0f, 0.0f}; }

	/**
	 * Each wave: three dive bombers abreast, 56 units south of the carrier, and their two escorts
	 * a little ahead of them, all flying north.
	 */
	public static float[] scn_bomber1() { return new float[] {40.0f, 5.0f, 100.0f, 0.0f}; }
	public static float[] scn_bomber2() { return new float[] {44.0f, 5.2f, 102.0f, 0.0f}; }
	public static float[] scn_bomber3() { return new float[] {48.0f, 5.0f, 100.0f, 0.0f}; }
	public static float[] scn_fighter1() { return new float[] {42.0f, 5.5f, 96.0f, 0.0f}; }
	public static float[] scn_fighter2() { return new float[] {46.0f, 5.5f, 96.0f, 0.0f}; }
}
