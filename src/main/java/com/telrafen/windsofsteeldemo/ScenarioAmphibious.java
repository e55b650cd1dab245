/*
 * Fixed placements for the amphibious scenario, each {x, y, z, heading in degrees} in the form
 * Renderable.initTransf reads. The accessors return these same arrays, not copies, and initTransf
 * keeps the array it is given as the respawn point. Writing into one would therefore move every
 * object placed from it.
 */
package com.telrafen.windsofsteeldemo;

public class ScenarioAmphibious {
	/**
	 * The player and all six fighters share one height and one heading, so they start level and
	 * facing the same way.
	 */
	public final static float[] scn_player = { 69.43101f, 3.2296276f, 33.99299f, 139.98624f };
	
	public final static float[] scn_fighter1 = { 76.8495f, 3.2296276f, 68.523155f, 139.98624f }; 
	public final static float[] scn_fighter2 = { 76.712555f, 3.2296276f, 72.72288f, 139.98624f };
	public final static float[] scn_fighter3 = { 76.48431f, 3.2296276f, 76.28351f, 139.98624f };
	
	public final static float[] scn_fighter4 = { 72.19329f, 3.2296276f, 79.02245f, 139.98624f };
	public final static float[] scn_fighter5 = { 66.94364f, 3.2296276f, 79.0681f, 139.98624f };
	public final static float[] scn_fighter6 = { 61.328796f, 3.2296276f, 79.0681f, 139.98624f };
	
	/**
	 * The same height as the fighters; under Ry a heading of -64.216896 degrees is the same turn
	 * as 295.783104.
	 */
	public final static float[] scn_zero1 = { 19.504852f, 3.2296276f, 47.57955f, -64.216896f };
	/**
	 * Height 0 and heading 0, so by the world matrix rule both face -z.
	 */
	public final static float[] scn_bb1 = { 40.267128f, 0f, 55.41189f, 0f };
	public final static float[] scn_bb2 = { 29.808008f, 0f, 57.807106f, 0f };
	
	/**
	 * A heading of 89.99999 is just short of 90, so these face almost exactly -x, with y a hair
	 * below zero.
	 */
	public final static float[] scn_barge4 = { 37.90339f, -4.8659616E-3f, 53.947227f, 89.99999f };
	public final static float[] scn_barge5 = { 40.735695f, -4.8660277E-3f, 52.9801f, 89.99999f };
	public final static float[] scn_barge6 = { 43.29168f, -4.8660873E-3f, 53.947227f, 89.99999f };
	
	/**
	 * The same three barges at the same heading, moved about 26 units toward -z (53.947227 to
	 * 28.056458 for the first).
	 */
	public final static float[] scn_barge4_001 = { 38.06214f, -0.0048659956f, 28.056458f, 89.99999f };
	public final static float[] scn_barge5_001 = { 39.835545f, -0.0048660617f, 28.336006f, 89.99999f };
	public final static float[] scn_barge6_001 = { 41.835938f, -0.0048661213f, 28.226284f, 89.99999f };
	
	/**
	 * Each tank sits about 1 unit toward -z from the matching _001 barge at nearly the same x; for
	 * example, z is 27.035027 against 28.056458.
	 */
	public final static float[] scn_tank4 = { 38.064728f, 0.0013607492f, 27.035027f, -3.2692833f };
	public final static float[] scn_tank5 = { 39.831688f, 0.0013607492f, 27.346844f, -3.2692833f };
	public final static float[] scn_tank6 = { 41.747135f, 0.0013607492f, 27.19836f, 6.6209726f };
	
	public final static float[] scn_pillbox1 = { 37.863533f, 0.16929053f, 20.594542f, 22.421457f };
	public final static float[] scn_pillbox2 = { 43.301895f, 0.054868117f, 20.068663f, 22.421457f };
	
	/**
	 * Between the two pillboxes in x, with a heading near 180, so they face nearly +z.
	 */
	public final static float[] scn_aa1 = { 40.070198f, 0.06816326f, 20.952557f, 178.24335f };
	public final static float[] scn_aa2 = { 41.025124f, 0.07007481f, 20.922073f, 178.24335f };
	
	/**
	 * The placements above as SceneInstantAmphibious and its listeners ask for them.
	 */
	public static float[] scn_player() { return scn_player; }
	public static float[] scn_fighter1() { return scn_fighter1; }
	public static float[] scn_fighter2() { return scn_fighter2; }
	public static float[] scn_fighter3() { return scn_fighter3; }
	public static float[] scn_fighter4() { return scn_fighter4; }
	public static float[] scn_fighter5() { return scn_fighter5; }
	public static float[] scn_bb1() { return scn_bb1; }
	public static float[] scn_bb2() { return scn_bb2; }
	public static float[] scn_barge4() { return scn_barge4; }
	public static float[] scn_barge5() { return scn_barge5; }
	public static float[] scn_barge6() { return scn_barge6; }
	public static float[] scn_barge4_001() { return scn_barge4_001; }
	public static float[] scn_barge5_001() { return scn_barge5_001; }
	public static float[] scn_barge6_001() { return scn_barge6_001; }
	public static float[] scn_tank4() { return scn_tank4; }
	public static float[] scn_tank5() { return scn_tank5; }
	public static float[] scn_tank6() { return scn_tank6; }
	public static float[] scn_pillbox1() { return scn_pillbox1; }
	public static float[] scn_pillbox2() { return scn_pillbox2; }
	public static float[] scn_aa1() { return scn_aa1; }
	public static float[] scn_aa2() { return scn_aa2; }
}
