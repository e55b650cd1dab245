package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for the Battle of Corregidor, as {x, y, z, heading}. On g/corregidor_hgm the
 * island lies along x at z = 44: its head, Topside, from x 12 to 42 (up to 0.6 high), its tail
 * narrowing east to x 77; all around it is sea (0). The Japanese fleet waits north of it (low z).
 * Heading 180 goes +z (toward the island), 0 goes -z. Ground units stand on the heightmap. Each
 * call gives a fresh array.
 */
public class ScenarioCorregidor {

	/**
	 * The player and its wing (in the slot AIFollow keeps, 1.5 behind and 1.5 to the left) come
	 * south from the fleet, on a line over the AA cannons; in the second phase they start behind
	 * the barges.
	 */
	public static float[] scn_player() { return new float[] {27.0f, 3.5f, 18.0f, 180.0f}; }
	public static float[] scn_wing1() { return new float[] {28.5f, 3.5f, 16.5f, 180.0f}; }
	public static float[] scn_player_r2() { return new float[] {52.0f, 3.5f, -3.0f, 180.0f}; }
	public static float[] scn_wing1_r2() { return new float[] {53.5f, 3.5f, -4.5f, 180.0f}; }

	/**
	 * The fleet lies still, bow toward the island.
	 */
	public static float[] scn_bb() { return new float[] {40.0f, 0.0f, 10.0f, 180.0f}; }
	public static float[] scn_dd1() { return new float[] {30.0f, 0.0f, 14.0f, 180.0f}; }
	public static float[] scn_dd2() { return new float[] {44.0f, 0.0f, 17.0f, 180.0f}; }

	/**
	 * The ground defences, each group on one line so that a pass can bomb it: the AA cannons on
	 * Topside along z, the cannons east of them along z, the tanks along the tail; the pillboxes
	 * hold the east end of the tail.
	 */
	public static float[] scn_aacannon1() { return new float[] {27.0f, 0.378f, 38.5f, 0.0f}; }
	public static float[] scn_aacannon2() { return new float[] {27.0f, 0.503f, 39.7f, 0.0f}; }
	public static float[] scn_aacannon3() { return new float[] {27.0f, 0.545f, 40.9f, 0.0f}; }
	public static float[] scn_aacannon4() { return new float[] {27.0f, 0.584f, 42.1f, 0.0f}; }
	public static float[] scn_cannon1() { return new float[] {34.0f, 0.442f, 40.0f, 0.0f}; }
	public static float[] scn_cannon2() { return new float[] {34.0f, 0.517f, 41.5f, 0.0f}; }
	public static float[] scn_cannon3() { return new float[] {34.0f, 0.571f, 43.0f, 0.0f}; }
	public static float[] scn_cannon4() { return new float[] {34.0f, 0.571f, 44.5f, 0.0f}; }
	public static float[] scn_tank1() { return new float[] {46.0f, 0.511f, 44.0f, 270.0f}; }
	public static float[] scn_tank2() { return new float[] {48.0f, 0.476f, 44.0f, 270.0f}; }
	public static float[] scn_tank3() { return new float[] {50.0f, 0.44f, 44.0f, 270.0f}; }
	public static float[] scn_tank4() { return new float[] {52.0f, 0.405f, 44.0f, 270.0f}; }
	public static float[] scn_tank5() { return new float[] {54.0f, 0.371f, 44.0f, 270.0f}; }
	public static float[] scn_tank6() { return new float[] {56.0f, 0.337f, 44.0f, 270.0f}; }
	public static float[] scn_tank7() { return new float[] {58.0f, 0.303f, 44.0f, 270.0f}; }
	public static float[] scn_tank8() { return new float[] {60.0f, 0.27f, 44.0f, 270.0f}; }
	public static float[] scn_pillbox1() { return new float[] {71.0f, 0.103f, 44.0f, 90.0f}; }
	public static float[] scn_pillbox2() { return new float[] {73.5f, 0.071f, 43.5f, 90.0f}; }
	public static float[] scn_pillbox3() { return new float[] {76.0f, 0.042f, 44.2f, 90.0f}; }

	/**
	 * The landing barges, 2 apart, set out east of the fleet (wpt1) and land on the tail's north
	 * shore (wpt2), out of the pillboxes' reach, 35 units south: 1750 ticks at their 0.02 a tick.
	 */
	public static float[] scn_barge1_wpt1() { return new float[] {48.0f, 0.0f, 5.0f, 180.0f}; }
	public static float[] scn_barge1_wpt2() { return new float[] {48.0f, 0.0f, 40.0f, 180.0f}; }
	public static float[] scn_barge2_wpt1() { return new float[] {50.0f, 0.0f, 4.0f, 180.0f}; }
	public static float[] scn_barge2_wpt2() { return new float[] {50.0f, 0.0f, 40.0f, 180.0f}; }
	public static float[] scn_barge3_wpt1() { return new float[] {52.0f, 0.0f, 5.0f, 180.0f}; }
	public static float[] scn_barge3_wpt2() { return new float[] {52.0f, 0.0f, 40.0f, 180.0f}; }
	public static float[] scn_barge4_wpt1() { return new float[] {54.0f, 0.0f, 4.0f, 180.0f}; }
	public static float[] scn_barge4_wpt2() { return new float[] {54.0f, 0.0f, 40.0f, 180.0f}; }
	public static float[] scn_barge5_wpt1() { return new float[] {56.0f, 0.0f, 5.0f, 180.0f}; }
	public static float[] scn_barge5_wpt2() { return new float[] {56.0f, 0.0f, 40.0f, 180.0f}; }

	/**
	 * The two P-40s come north off the tail at the barges, where the assault cutscene leaves them,
	 * the second 10 units behind the first so that their dives do not fall together.
	 */
	public static float[] scn_fighter1() { return new float[] {52.0f, 4.5f, 44.0f, 0.0f}; }
	public static float[] scn_fighter2() { return new float[] {56.0f, 4.7f, 54.0f, 0.0f}; }
}
