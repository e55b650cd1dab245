package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Midway, as {x, y, z, heading}. The sea is flat at 0; the Japanese task
 * force lies around the carrier at (44, 0, 44), every ship bow north (heading 0, along -z); the
 * player and its two wings come in from the south, from Midway island. Each call gives a fresh
 * array.
 */
public class ScenarioMidway {

	public static float[] scn_player() { return new float[] {44.0f, 4.0f, 95.0f, 0.0f}; }
	public static float[] scn_wing1() { return new float[] {45.5f, 4.1f, 96.5f, 0.0f}; }
	public static float[] scn_wing2() { return new float[] {42.5f, 4.1f, 96.5f, 0.0f}; }

	/**
	 * The carrier in the middle, a battleship on each side, a destroyer ahead on each side and dd3
	 * astern, the first the player meets; about 15 units apart, the reach of their guns.
	 */
	public static float[] scn_zuikaku() { return new float[] {44.0f, 0.0f, 44.0f, 0.0f}; }
	public static float[] scn_bb1() { return new float[] {29.0f, 0.0f, 53.0f, 0.0f}; }
	public static float[] scn_bb2() { return new float[] {59.0f, 0.0f, 53.0f, 0.0f}; }
	public static float[] scn_dd1() { return new float[] {35.0f, 0.0f, 32.0f, 0.0f}; }
	public static float[] scn_dd2() { return new float[] {53.0f, 0.0f, 32.0f, 0.0f}; }
	public static float[] scn_dd3() { return new float[] {44.0f, 0.0f, 64.0f, 0.0f}; }

	/**
	 * Zeros 1 and 2 take off from the carrier's deck; zeros 3 to 5 fly over it, where they guard it.
	 * A lost zero takes off again from its place while the carrier floats.
	 */
	public static float[] scn_zero1() { return new float[] {44.0f, 1.0f, 43.0f, 0.0f}; }
	public static float[] scn_zero2() { return new float[] {44.0f, 1.0f, 45.5f, 0.0f}; }
	public static float[] scn_zero3() { return new float[] {40.0f, 3.0f, 40.0f, 0.0f}; }
	public static float[] scn_zero4() { return new float[] {48.0f, 3.0f, 40.0f, 0.0f}; }
	public static float[] scn_zero5() { return new float[] {44.0f, 3.5f, 48.0f, 0.0f}; }
}
