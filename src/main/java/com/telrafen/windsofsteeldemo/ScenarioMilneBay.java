package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for the Battle of Milne Bay, as {x, y, z, heading}. The shore of the bay runs
 * along x at z = 27 on g/milnebay_hgm: the bay (z > 27) is sea, the land south of it rises inland.
 * Heading 0 goes -z (toward the shore), 180 goes +z (out into the bay). Each call gives a fresh array.
 */
public class ScenarioMilneBay {

	/**
	 * The player and its wing come north over the land toward the bay, 3.5 above it.
	 */
	public static float[] scn_player() { return new float[] {44.0f, 3.5f, 6.0f, 180.0f}; }
	public static float[] scn_wing1() { return new float[] {45.2f, 3.6f, 4.8f, 180.0f}; }
	public static float[] scn_zero1() { return new float[] {44.0f, 4.5f, 84.0f, 0.0f}; }

	/**
	 * The three battleships cover the landing from the middle of the bay.
	 */
	public static float[] scn_bb1() { return new float[] {30.0f, 0.0f, 72.0f, 180.0f}; }
	public static float[] scn_bb2() { return new float[] {44.0f, 0.0f, 76.0f, 180.0f}; }
	public static float[] scn_bb3() { return new float[] {58.0f, 0.0f, 72.0f, 180.0f}; }

	/**
	 * The landing barges, 4 apart along the shore, set out from z 54 to 58 and land on the beach
	 * at their _001 waypoint (z 27.6), where their tank comes ashore.
	 */
	public static float[] scn_barge1() { return new float[] {28.0f, 0.0f, 56.0f, 0.0f}; }
	public static float[] scn_barge1_001() { return new float[] {28.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge2() { return new float[] {32.0f, 0.0f, 58.0f, 0.0f}; }
	public static float[] scn_barge2_001() { return new float[] {32.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge3() { return new float[] {36.0f, 0.0f, 54.0f, 0.0f}; }
	public static float[] scn_barge3_001() { return new float[] {36.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge4() { return new float[] {40.0f, 0.0f, 56.0f, 0.0f}; }
	public static float[] scn_barge4_001() { return new float[] {40.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge5() { return new float[] {44.0f, 0.0f, 58.0f, 0.0f}; }
	public static float[] scn_barge5_001() { return new float[] {44.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge6() { return new float[] {48.0f, 0.0f, 54.0f, 0.0f}; }
	public static float[] scn_barge6_001() { return new float[] {48.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge7() { return new float[] {52.0f, 0.0f, 56.0f, 0.0f}; }
	public static float[] scn_barge7_001() { return new float[] {52.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge8() { return new float[] {56.0f, 0.0f, 58.0f, 0.0f}; }
	public static float[] scn_barge8_001() { return new float[] {56.0f, 0.0f, 27.6f, 0.0f}; }
	public static float[] scn_barge9() { return new float[] {60.0f, 0.0f, 54.0f, 0.0f}; }
	public static float[] scn_barge9_001() { return new float[] {60.0f, 0.0f, 27.6f, 0.0f}; }

	/**
	 * Tank N lands on the beach just ahead of barge N and faces inland, toward its target: tanks
	 * 1-3 pillbox1, 4 aa1, 5-6 aa2, 7-9 pillbox2, 6 to 9 units up the slope.
	 */
	public static float[] scn_tank1() { return new float[] {28.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank2() { return new float[] {32.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank3() { return new float[] {36.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank4() { return new float[] {40.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank5() { return new float[] {44.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank6() { return new float[] {48.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank7() { return new float[] {52.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank8() { return new float[] {56.0f, 0.007f, 25.8f, 0.0f}; }
	public static float[] scn_tank9() { return new float[] {60.0f, 0.007f, 25.8f, 0.0f}; }

	/**
	 * The defences above the beach, facing the bay.
	 */
	public static float[] scn_pillbox1() { return new float[] {32.0f, 0.151f, 19.0f, 180.0f}; }
	public static float[] scn_pillbox2() { return new float[] {56.0f, 0.151f, 19.0f, 180.0f}; }
	public static float[] scn_aa1() { return new float[] {40.0f, 0.178f, 18.0f, 180.0f}; }
	public static float[] scn_aa2() { return new float[] {46.0f, 0.178f, 18.0f, 180.0f}; }
}
