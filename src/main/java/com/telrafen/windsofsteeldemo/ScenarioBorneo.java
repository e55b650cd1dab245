package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Recon over Borneo, as {x, y, z, heading}, on g/guadalcanal_hgm: the island
 * fills the middle of [0, 88] x [0, 88] (coast about 34 units east and west of x = 44, 30 north
 * and south of z = 44), sea at 0 around it, a river along x = 50 south of z = 30. Each call gives
 * a fresh array.
 */
public class ScenarioBorneo {

	/**
	 * The floatplane starts on the water off the north-west coast, facing the oil field (east).
	 */
	public static float[] scn_player() { return new float[] {10.0f, 0.0f, 8.0f, 270.0f}; }

	/**
	 * The oil field off the north coast; the first scouting step is judged around the middle rig,
	 * oil2_2, which the HUD targets.
	 */
	public static float[] scn_oil2_1() { return new float[] {40.0f, 0.0f, 4.0f, 0.0f}; }
	public static float[] scn_oil2_2() { return new float[] {46.0f, 0.0f, 2.0f, 0.0f}; }
	public static float[] scn_oil2_3() { return new float[] {52.0f, 0.0f, 5.0f, 0.0f}; }

	/**
	 * Coastal guns on the north-east shore, on the ground; the bridge over the river.
	 */
	public static float[] scn_coastal1() { return new float[] {66.0f, 0.109f, 24.0f, 0.0f}; }
	public static float[] scn_coastal2() { return new float[] {70.0f, 0.133f, 29.0f, 0.0f}; }
	public static float[] scn_coastal3() { return new float[] {73.0f, 0.151f, 35.0f, 0.0f}; }
	public static float[] scn_bridge1() { return new float[] {50.0f, 0.0f, 50.0f, 0.0f}; }

	/**
	 * The battleship and its two destroyers lie off the south coast, bows south, the destroyers 14
	 * units to each side, beyond the reach (15) of their guns over most of the battleship's zone.
	 */
	public static float[] scn_bb() { return new float[] {46.0f, 0.0f, 82.0f, 180.0f}; }
	public static float[] scn_destroyer1() { return new float[] {32.0f, 0.0f, 88.0f, 180.0f}; }
	public static float[] scn_destroyer2() { return new float[] {60.0f, 0.0f, 88.0f, 180.0f}; }

	/**
	 * The PT boats come up the west coast from the south-west, each heading for the floatplane base
	 * (player2, on the water off the west coast); the player meets them from north-west of the
	 * battleship, out of reach of the ships' guns.
	 */
	public static float[] scn_player2() { return new float[] {0.0f, 0.0f, 40.0f, 0.0f}; }
	public static float[] scn_player3() { return new float[] {30.0f, 4.0f, 72.0f, 140.2f}; }
	public static float[] scn_ptb1() { return new float[] {12.0f, 0.0f, 80.0f, 11.3f}; }
	public static float[] scn_ptb2() { return new float[] {16.0f, 0.0f, 82.0f, 15.9f}; }
	public static float[] scn_ptb3() { return new float[] {20.0f, 0.0f, 84.0f, 20.0f}; }
	public static float[] scn_ptb4() { return new float[] {24.0f, 0.0f, 86.0f, 23.5f}; }
}
