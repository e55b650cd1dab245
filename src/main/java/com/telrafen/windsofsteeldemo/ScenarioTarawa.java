package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Tarawa Attol, as {x, y, z, heading}. Betio lies at x 20 to 68, z 36 to 54
 * on g/tarawa_hgm (0.15 high inland); the US fleet lies in the ocean south of it (z < 36), the
 * lagoon is north of it. Heading 0 goes -z, 180 goes +z (toward the island from the fleet), 90
 * goes -x, -90 goes +x. Each call gives a fresh array.
 */
public class ScenarioTarawa {

	/**
	 * The Enterprise heads for the island; the player and its wing stand at the back of her deck
	 * (0.35 high), side by side, ready to take off.
	 */
	public static float[] scn_enterprise() { return new float[] {44.0f, 0.0f, 10.0f, 180.0f}; }
	public static float[] scn_player() { return new float[] {43.8f, 0.41f, 8.5f, 180.0f}; }
	public static float[] scn_wing1() { return new float[] {44.2f, 0.41f, 9.4f, 180.0f}; }

	/**
	 * The rest of the fleet, shelling the island.
	 */
	public static float[] scn_bb1() { return new float[] {22.0f, 0.0f, 22.0f, 180.0f}; }
	public static float[] scn_dd1() { return new float[] {64.0f, 0.0f, 22.0f, 180.0f}; }
	public static float[] scn_dd2() { return new float[] {30.0f, 0.0f, 4.0f, 180.0f}; }

	/**
	 * The marines: their barges off the south beach, their tanks on it.
	 */
	public static float[] scn_barge1() { return new float[] {36.0f, 0.0f, 33.5f, 180.0f}; }
	public static float[] scn_barge2() { return new float[] {44.0f, 0.0f, 33.0f, 180.0f}; }
	public static float[] scn_barge3() { return new float[] {52.0f, 0.0f, 33.5f, 180.0f}; }
	public static float[] scn_tank1() { return new float[] {36.0f, 0.056f, 37.6f, 180.0f}; }
	public static float[] scn_tank2() { return new float[] {40.0f, 0.056f, 37.6f, 180.0f}; }
	public static float[] scn_tank3() { return new float[] {44.0f, 0.056f, 37.6f, 180.0f}; }
	public static float[] scn_tank4() { return new float[] {48.0f, 0.056f, 37.6f, 180.0f}; }
	public static float[] scn_tank5() { return new float[] {52.0f, 0.056f, 37.6f, 180.0f}; }

	/**
	 * The Japanese coastal guns at both ends of the island and along the lagoon shore, facing
	 * the sea; at least 5 units from the marines' tanks.
	 */
	public static float[] scn_cannon1() { return new float[] {22.5f, 0.087f, 45.0f, 90.0f}; }
	public static float[] scn_cannon2() { return new float[] {65.5f, 0.087f, 45.0f, -90.0f}; }
	public static float[] scn_cannon3() { return new float[] {30.0f, 0.09f, 51.5f, 180.0f}; }
	public static float[] scn_cannon4() { return new float[] {44.0f, 0.09f, 51.5f, 180.0f}; }
	public static float[] scn_cannon5() { return new float[] {58.0f, 0.09f, 51.5f, 180.0f}; }

	/**
	 * The AA guns, spread over the middle of the island.
	 */
	public static float[] scn_aacannon1() { return new float[] {26.0f, 0.15f, 43.0f, 0.0f}; }
	public static float[] scn_aacannon2() { return new float[] {30.0f, 0.15f, 47.0f, 0.0f}; }
	public static float[] scn_aacannon3() { return new float[] {34.0f, 0.15f, 43.0f, 0.0f}; }
	public static float[] scn_aacannon4() { return new float[] {38.0f, 0.15f, 47.0f, 0.0f}; }
	public static float[] scn_aacannon5() { return new float[] {42.0f, 0.15f, 43.0f, 0.0f}; }
	public static float[] scn_aacannon6() { return new float[] {46.0f, 0.15f, 47.0f, 0.0f}; }
	public static float[] scn_aacannon7() { return new float[] {50.0f, 0.15f, 43.0f, 0.0f}; }
	public static float[] scn_aacannon8() { return new float[] {54.0f, 0.15f, 47.0f, 0.0f}; }
	public static float[] scn_aacannon9() { return new float[] {58.0f, 0.15f, 43.0f, 0.0f}; }
	public static float[] scn_aacannon10() { return new float[] {62.0f, 0.15f, 47.0f, 0.0f}; }
	public static float[] scn_aacannon11() { return new float[] {44.0f, 0.129f, 49.5f, 0.0f}; }

	/**
	 * The Japanese aircraft come from the north over the lagoon: the Jake fighters straight at the
	 * fleet, the Val dive bombers toward the Enterprise.
	 */
	public static float[] scn_fighter1() { return new float[] {30.0f, 4.0f, 84.0f, 0.0f}; }
	public static float[] scn_fighter2() { return new float[] {44.0f, 4.5f, 88.0f, 0.0f}; }
	public static float[] scn_fighter3() { return new float[] {58.0f, 4.0f, 84.0f, 0.0f}; }
	public static float[] scn_bomber1() { return new float[] {20.0f, 5.0f, 86.0f, -17.5f}; }
	public static float[] scn_bomber2() { return new float[] {68.0f, 5.0f, 86.0f, 17.5f}; }
}
