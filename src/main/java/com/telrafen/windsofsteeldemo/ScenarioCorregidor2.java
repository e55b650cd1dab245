package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Return to Corregidor, as {x, y, z, heading}, on the map of the Battle of
 * Corregidor (g/corregidor_hgm: the island along x at z = 44, Topside from x 12 to 42, the tail
 * east to x 77, sea all around). The US fleet lies south of it (high z). Heading 0 goes -z, 180
 * goes +z, 90 goes -x. Ground units stand on the heightmap. Each call gives a fresh array.
 */
public class ScenarioCorregidor2 {

	/**
	 * The player escorts the transports from the south, its wing in the slot AIFollow keeps
	 * (1.5 behind, 1.5 to the left). For the ground attack it comes in from the fleet toward
	 * Middleside; against the kamikazes it starts north of the battleship they dive at.
	 */
	public static float[] scn_player() { return new float[] {23.5f, 4.2f, 57.5f, 0.0f}; }
	public static float[] scn_wing1() { return new float[] {22.0f, 4.2f, 59.0f, 0.0f}; }
	public static float[] scn_player2() { return new float[] {62.0f, 3.5f, 60.0f, 45.0f}; }
	public static float[] scn_wing1_001() { return new float[] {62.0f, 3.5f, 62.12f, 45.0f}; }
	public static float[] scn_player3() { return new float[] {48.0f, 3.5f, 60.0f, 0.0f}; }

	/**
	 * The three transports fly north to Topside; each drops its paratroopers over its waypoint
	 * _001 (16 to 17 units on) and leaves north of the island at its waypoint _002.
	 */
	public static float[] scn_skytrain1() { return new float[] {20.0f, 3.2f, 61.0f, 0.0f}; }
	public static float[] scn_skytrain1_001() { return new float[] {22.0f, 3.2f, 45.0f, 0.0f}; }
	public static float[] scn_skytrain1_002() { return new float[] {24.0f, 3.2f, 30.0f, 0.0f}; }
	public static float[] scn_skytrain2() { return new float[] {25.0f, 3.5f, 60.0f, 0.0f}; }
	public static float[] scn_skytrain2_001() { return new float[] {27.0f, 3.5f, 43.0f, 0.0f}; }
	public static float[] scn_skytrain2_002() { return new float[] {29.0f, 3.5f, 28.0f, 0.0f}; }
	public static float[] scn_skytrain3() { return new float[] {30.0f, 3.8f, 63.0f, 0.0f}; }
	public static float[] scn_skytrain3_001() { return new float[] {32.0f, 3.8f, 46.0f, 0.0f}; }
	public static float[] scn_skytrain3_002() { return new float[] {34.0f, 3.8f, 31.0f, 0.0f}; }

	/**
	 * The Zeros come at the transports from the north-east, 36 to 41 units from Topside (some 20 s
	 * between the waves).
	 */
	public static float[] scn_zero1() { return new float[] {56.0f, 5.0f, 22.0f, 127.0f}; }
	public static float[] scn_zero2() { return new float[] {60.0f, 5.2f, 20.0f, 126.0f}; }
	public static float[] scn_zero3() { return new float[] {52.0f, 5.4f, 18.0f, 136.0f}; }

	/**
	 * The landing: six tanks on the tail's south beach facing Topside; the Japanese cannons on
	 * Middleside, within 15 of the tanks they fire at (1-2 tank1, 3-5 tank3, 6-7 tank6); the
	 * pillboxes on Topside, out of range (15) of the cannons, so each group is fought apart.
	 */
	public static float[] scn_tank1() { return new float[] {50.0f, 0.273f, 46.5f, 90.0f}; }
	public static float[] scn_tank2() { return new float[] {52.0f, 0.251f, 46.5f, 90.0f}; }
	public static float[] scn_tank3() { return new float[] {54.0f, 0.23f, 46.5f, 90.0f}; }
	public static float[] scn_tank4() { return new float[] {56.0f, 0.209f, 46.5f, 90.0f}; }
	public static float[] scn_tank5() { return new float[] {58.0f, 0.188f, 46.5f, 90.0f}; }
	public static float[] scn_tank6() { return new float[] {60.0f, 0.167f, 46.5f, 90.0f}; }
	public static float[] scn_cannon1() { return new float[] {40.0f, 0.314f, 43.0f, 270.0f}; }
	public static float[] scn_cannon2() { return new float[] {41.5f, 0.462f, 45.0f, 270.0f}; }
	public static float[] scn_cannon3() { return new float[] {43.0f, 0.562f, 43.0f, 270.0f}; }
	public static float[] scn_cannon4() { return new float[] {44.5f, 0.537f, 45.0f, 270.0f}; }
	public static float[] scn_cannon5() { return new float[] {46.0f, 0.511f, 43.0f, 270.0f}; }
	public static float[] scn_cannon6() { return new float[] {47.5f, 0.484f, 45.0f, 270.0f}; }
	public static float[] scn_cannon7() { return new float[] {49.0f, 0.458f, 43.0f, 270.0f}; }
	public static float[] scn_pillbox1() { return new float[] {18.0f, 0.354f, 40.0f, 270.0f}; }
	public static float[] scn_pillbox2() { return new float[] {18.0f, 0.354f, 48.0f, 270.0f}; }
	public static float[] scn_pillbox3() { return new float[] {22.0f, 0.589f, 44.0f, 270.0f}; }

	/**
	 * The fleet lies still south of the island, bow north; bb2 is the kamikazes' target.
	 */
	public static float[] scn_bb1() { return new float[] {38.0f, 0.0f, 66.0f, 0.0f}; }
	public static float[] scn_bb2() { return new float[] {46.0f, 0.0f, 68.0f, 0.0f}; }
	public static float[] scn_dd1() { return new float[] {54.0f, 0.0f, 64.0f, 0.0f}; }
	public static float[] scn_dd2() { return new float[] {30.0f, 0.0f, 62.0f, 0.0f}; }

	/**
	 * The six kamikazes head for bb2 from the north, 32 to 65 units out, so that they arrive
	 * about 6 units (120 ticks) apart.
	 */
	public static float[] scn_kam1() { return new float[] {46.0f, 5.0f, 36.0f, 180.0f}; }
	public static float[] scn_kam2() { return new float[] {56.0f, 5.0f, 30.0f, 165.3f}; }
	public static float[] scn_kam3() { return new float[] {32.0f, 5.5f, 24.0f, 197.7f}; }
	public static float[] scn_kam4() { return new float[] {64.0f, 5.5f, 20.0f, 159.4f}; }
	public static float[] scn_kam5() { return new float[] {22.0f, 6.0f, 14.0f, 204.0f}; }
	public static float[] scn_kam6() { return new float[] {70.0f, 6.0f, 8.0f, 158.2f}; }
}
