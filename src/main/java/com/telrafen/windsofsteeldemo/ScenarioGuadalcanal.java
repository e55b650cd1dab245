package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Guadalcanal, as {x, y, z, heading}. The island of g/guadalcanal_hgm lies in
 * the middle of the map, a plateau at 0.3 cut by a river valley along x = 50; the sea is all around
 * it. Henderson Field lies on the west plateau (runway along z at x = 30, z 32 to 48), the Japanese
 * ships lie off the north coast (z < 14). Heading 0 goes -z, 180 goes +z, 90 goes -x, -90 goes +x.
 * Each call gives a fresh array.
 */
public class ScenarioGuadalcanal {

	/**
	 * The player's Dauntless takes off from the north end of the runway, rolling south.
	 */
	public static float[] scn_player() { return new float[] {30.0f, 0.3f, 32.5f, 180.0f}; }

	/**
	 * The hangars beside the runway (the airfield that is hit), and the runway itself.
	 */
	public static float[] scn_airfield1() { return new float[] {27.8f, 0.3f, 40.0f, 0.0f}; }
	public static float[] scn_airfield2() { return new float[] {30.0f, 0.3f, 40.0f, 0.0f}; }

	/**
	 * Mission 1, the air raids: the Vals and their Zeros come in from the north-west sea toward
	 * the airfield; the later waves (r2) from the east.
	 */
	public static float[] scn_val1_respawn1() { return new float[] {4.0f, 5.0f, 4.0f, -144.0f}; }
	public static float[] scn_val2_respawn1() { return new float[] {0.0f, 5.3f, 8.0f, -137.0f}; }
	public static float[] scn_val3_respawn1() { return new float[] {8.0f, 5.6f, 0.0f, -151.0f}; }
	public static float[] scn_zero1_respawn1() { return new float[] {6.0f, 6.0f, 12.0f, -139.0f}; }
	public static float[] scn_zero2_respawn1() { return new float[] {12.0f, 6.3f, 6.0f, -152.0f}; }
	public static float[] scn_val1_r2() { return new float[] {84.0f, 5.0f, 36.0f, 94.0f}; }
	public static float[] scn_val2_r2() { return new float[] {86.0f, 5.3f, 42.0f, 88.0f}; }
	public static float[] scn_val3_r2() { return new float[] {84.0f, 5.6f, 48.0f, 82.0f}; }

	/**
	 * Mission 3, the escort Zeros come from the south sea.
	 */
	public static float[] scn_zero1_r2() { return new float[] {40.0f, 6.0f, 84.0f, 13.0f}; }
	public static float[] scn_zero2_r2() { return new float[] {46.0f, 6.3f, 86.0f, 19.0f}; }

	/**
	 * Mission 2, the Hiei and her destroyers off the north coast.
	 */
	public static float[] scn_hiei_r1() { return new float[] {30.0f, 0.0f, 6.0f, 180.0f}; }
	public static float[] scn_dd1_r1() { return new float[] {20.0f, 0.0f, 8.0f, 180.0f}; }
	public static float[] scn_dd2_r1() { return new float[] {40.0f, 0.0f, 8.0f, 180.0f}; }
	public static float[] scn_dd3_r1() { return new float[] {30.0f, 0.0f, -2.0f, 180.0f}; }

	/**
	 * Mission 3, the ground assault: the first wave (s1 to r1) drives north over the west plateau
	 * from the south coast and stops 2 to 10 units short of the runway; the second (s2 to r2) comes
	 * west from the east plateau across the river and stops on its west bank. Tanks 6 and 7 are
	 * the AA tanks.
	 */
	public static float[] scn_tank1_s1() { return new float[] {24.0f, 0.18f, 64.0f, 0.0f}; }
	public static float[] scn_tank1_r1() { return new float[] {24.0f, 0.3f, 50.0f, 0.0f}; }
	public static float[] scn_tank2_s1() { return new float[] {27.0f, 0.261f, 64.0f, 0.0f}; }
	public static float[] scn_tank2_r1() { return new float[] {27.0f, 0.3f, 50.0f, 0.0f}; }
	public static float[] scn_tank3_s1() { return new float[] {30.0f, 0.294f, 64.0f, 0.0f}; }
	public static float[] scn_tank3_r1() { return new float[] {30.0f, 0.3f, 50.0f, 0.0f}; }
	public static float[] scn_tank4_s1() { return new float[] {33.0f, 0.3f, 64.0f, 0.0f}; }
	public static float[] scn_tank4_r1() { return new float[] {33.0f, 0.3f, 50.0f, 0.0f}; }
	public static float[] scn_tank5_s1() { return new float[] {36.0f, 0.3f, 64.0f, 0.0f}; }
	public static float[] scn_tank5_r1() { return new float[] {36.0f, 0.3f, 50.0f, 0.0f}; }
	public static float[] scn_tank6_s1() { return new float[] {26.0f, 0.158f, 66.0f, 0.0f}; }
	public static float[] scn_tank6_r1() { return new float[] {26.0f, 0.3f, 54.0f, 0.0f}; }
	public static float[] scn_tank7_s1() { return new float[] {34.0f, 0.29f, 66.0f, 0.0f}; }
	public static float[] scn_tank7_r1() { return new float[] {34.0f, 0.3f, 54.0f, 0.0f}; }
	public static float[] scn_tank1_s2() { return new float[] {62.0f, 0.3f, 34.0f, 90.0f}; }
	public static float[] scn_tank1_r2() { return new float[] {45.0f, 0.3f, 34.0f, 90.0f}; }
	public static float[] scn_tank2_s2() { return new float[] {62.0f, 0.3f, 37.0f, 90.0f}; }
	public static float[] scn_tank2_r2() { return new float[] {45.0f, 0.3f, 37.0f, 90.0f}; }
	public static float[] scn_tank3_s2() { return new float[] {62.0f, 0.3f, 40.0f, 90.0f}; }
	public static float[] scn_tank3_r2() { return new float[] {45.0f, 0.3f, 40.0f, 90.0f}; }
	public static float[] scn_tank4_s2() { return new float[] {62.0f, 0.3f, 43.0f, 90.0f}; }
	public static float[] scn_tank4_r2() { return new float[] {45.0f, 0.3f, 43.0f, 90.0f}; }
	public static float[] scn_tank5_s2() { return new float[] {62.0f, 0.3f, 46.0f, 90.0f}; }
	public static float[] scn_tank5_r2() { return new float[] {45.0f, 0.3f, 46.0f, 90.0f}; }
	public static float[] scn_tank6_s2() { return new float[] {62.0f, 0.3f, 36.0f, 90.0f}; }
	public static float[] scn_tank6_r2() { return new float[] {54.0f, 0.273f, 36.0f, 90.0f}; }
	public static float[] scn_tank7_s2() { return new float[] {62.0f, 0.3f, 44.0f, 90.0f}; }
	public static float[] scn_tank7_r2() { return new float[] {54.0f, 0.273f, 44.0f, 90.0f}; }

	/**
	 * Where tanks 1-5 shell the airfield: along the runway and on the hangars.
	 */
	public static float[] scn_target1() { return new float[] {30.0f, 0.3f, 34.0f, 0.0f}; }
	public static float[] scn_target2() { return new float[] {30.0f, 0.3f, 37.0f, 0.0f}; }
	public static float[] scn_target3() { return new float[] {27.8f, 0.3f, 40.0f, 0.0f}; }
	public static float[] scn_target4() { return new float[] {30.0f, 0.3f, 43.0f, 0.0f}; }
	public static float[] scn_target5() { return new float[] {30.0f, 0.3f, 46.0f, 0.0f}; }
}
