package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for the Bombing Run, as {x, y, z, heading}, on Tarawa (g/tarawa_hgm: Betio at
 * x 20 to 68, z 36 to 54, 0.15 high inland). The player comes south (heading 0) over the lagoon
 * to the targets: the guns and gun tanks on the island, the barges off its south beach and the
 * ships in the ocean beyond (heading 180, as their boxes stand), whose fighters come north at it.
 * Each call gives a fresh array.
 */
public class ScenarioBombing {

	public static float[] scn_player() { return new float[] {44.0f, 4.5f, 90.0f, 0.0f}; }

	public static float[] scn_fighter1() { return new float[] {34.0f, 5.0f, 4.0f, 180.0f}; }
	public static float[] scn_fighter2() { return new float[] {44.0f, 5.5f, 0.0f, 180.0f}; }
	public static float[] scn_fighter3() { return new float[] {54.0f, 5.0f, 4.0f, 180.0f}; }

	public static float[] scn_bb1() { return new float[] {32.0f, 0.0f, 24.0f, 180.0f}; }
	public static float[] scn_dd1() { return new float[] {44.0f, 0.0f, 20.0f, 180.0f}; }
	public static float[] scn_dd2() { return new float[] {56.0f, 0.0f, 24.0f, 180.0f}; }

	public static float[] scn_barge1() { return new float[] {38.0f, 0.0f, 33.0f, 180.0f}; }
	public static float[] scn_barge2() { return new float[] {44.0f, 0.0f, 32.5f, 180.0f}; }
	public static float[] scn_barge3() { return new float[] {50.0f, 0.0f, 33.0f, 180.0f}; }

	public static float[] scn_cannon1() { return new float[] {26.0f, 0.15f, 44.0f, 90.0f}; }
	public static float[] scn_cannon2() { return new float[] {62.0f, 0.15f, 44.0f, -90.0f}; }
	public static float[] scn_cannon3() { return new float[] {44.0f, 0.12f, 50.0f, 0.0f}; }

	public static float[] scn_etank1() { return new float[] {34.0f, 0.146f, 42.0f, 180.0f}; }
	public static float[] scn_etank2() { return new float[] {44.0f, 0.15f, 46.0f, 180.0f}; }
	public static float[] scn_etank3() { return new float[] {54.0f, 0.146f, 42.0f, 180.0f}; }

	public static float[] scn_coastal1() { return new float[] {58.0f, 0.137f, 49.0f, 0.0f}; }
}
