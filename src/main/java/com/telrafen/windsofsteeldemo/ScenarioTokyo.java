package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Tokyo, as {x, y, z, heading}. The ground is flat at 0; the three B29 fly
 * north (heading 180, along +z) in a V, 6 units up, with the player and its wing behind them.
 * Each call gives a fresh array.
 */
public class ScenarioTokyo {

	/**
	 * The player and its wing start 4 units behind the rear bombers, a little above them.
	 */
	public static float[] scn_player() { return new float[] {44.0f, 6.5f, 16.0f, 180.0f}; }
	public static float[] scn_wing1() { return new float[] {45.5f, 6.6f, 14.5f, 180.0f}; }

	/**
	 * b29_1 leads; the intro takes it over at its first key, 4 units further on, where the title's
	 * 200 ticks have brought the other two.
	 */
	public static float[] scn_b29_1() { return new float[] {44.0f, 6.0f, 20.0f, 180.0f}; }
	public static float[] scn_b29_2() { return new float[] {41.0f, 5.8f, 17.0f, 180.0f}; }
	public static float[] scn_b29_3() { return new float[] {47.0f, 5.8f, 17.0f, 180.0f}; }

	/**
	 * Offsets from the player's position where each wave appears (the heading is not read: the
	 * zeros face -z), 40 to 45 units ahead of the formation on its way north.
	 */
	public static float[] scn_zero1() { return new float[] {-4.0f, 1.5f, 40.0f, 0.0f}; }
	public static float[] scn_zero2() { return new float[] {0.0f, 2.0f, 42.0f, 0.0f}; }
	public static float[] scn_zero3() { return new float[] {4.0f, 1.5f, 40.0f, 0.0f}; }
	public static float[] scn_zero4() { return new float[] {-2.0f, 3.0f, 45.0f, 0.0f}; }
	public static float[] scn_zero5() { return new float[] {2.0f, 3.0f, 45.0f, 0.0f}; }
}
