package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Pearl Harbor, as {x, y, z, heading}. The hills of g/pearl_hgm lie north
 * (z < 24); the harbour, Hickam field east of it and the coast south of them lie at 0. Heading 180
 * flies or faces along +z, 0 along -z, 90 along -x, 270 along +x. Each call gives a fresh array.
 */
public class ScenarioPearlHarbor {

	/**
	 * The player comes over the hills from the north, 28 units from the field; after the P-40s
	 * have scrambled it starts again west of the harbour, flying at them.
	 */
	public static float[] scn_player() { return new float[] {64.0f, 3.5f, 22.0f, 180.0f}; }
	public static float[] scn_player2() { return new float[] {30.0f, 4.0f, 41.0f, 270.0f}; }

	/**
	 * Five Warhawks parked in a row on Hickam field, 2 units apart (one bomb, one Warhawk), their
	 * wheels on the ground.
	 */
	public static float[] scn_warhawk1() { return new float[] {60.0f, 0.06f, 50.0f, 0.0f}; }
	public static float[] scn_warhawk2() { return new float[] {62.0f, 0.06f, 50.0f, 0.0f}; }
	public static float[] scn_warhawk3() { return new float[] {64.0f, 0.06f, 50.0f, 0.0f}; }
	public static float[] scn_warhawk4() { return new float[] {66.0f, 0.06f, 50.0f, 0.0f}; }
	public static float[] scn_warhawk5() { return new float[] {68.0f, 0.06f, 50.0f, 0.0f}; }

	/**
	 * The fleet at anchor, bows north: the battleships along Battleship Row, the destroyers in a
	 * line east of them, the nearest within reach of their guns (15) over the field's west end.
	 */
	public static float[] scn_bb1() { return new float[] {40.0f, 0.0f, 38.0f, 0.0f}; }
	public static float[] scn_bb2() { return new float[] {40.0f, 0.0f, 44.0f, 0.0f}; }
	public static float[] scn_dd1() { return new float[] {46.0f, 0.0f, 35.0f, 0.0f}; }
	public static float[] scn_dd2() { return new float[] {46.0f, 0.0f, 40.0f, 0.0f}; }
	public static float[] scn_dd3() { return new float[] {46.0f, 0.0f, 45.0f, 0.0f}; }

	/**
	 * Where g/pearl_anim_warhawk_anm leaves the two P-40s after their take-off westward from the
	 * field, 28 units ahead of the player's second start.
	 */
	public static float[] scn_fighter1() { return new float[] {58.0f, 4.0f, 40.0f, 90.0f}; }
	public static float[] scn_fighter2() { return new float[] {60.0f, 4.2f, 42.5f, 90.0f}; }
}
