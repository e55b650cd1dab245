/*
 * Holds fixed placements for the training scenario, each a four-float array, and exposes most of
 * them through static accessors of the same name. Ships and targets carry 0 in the second and
 * fourth entries, while the player and instructor placements carry non-zero values there.
 */
package com.telrafen.windsofsteeldemo;

public class ScenarioTraining {
	
	public static final float scn_instructor[] = {-0.7311826f, 2.4800322f, -0.015517831f, -89.99996f};
	public static final float scn_player[] = {-0.046885014f, 2.4931707f, -0.03680101f, 90.00003f};
	
	public static final float scn_player2[] = {18.733923f, 2.7410629f, 13.529373f, 179.99998f};
	
	public static final float scn_ship1[] = {16.017807f, 0.0f, 29.142168f, 0.0f};
	public static final float scn_ship2[] = {18.502604f, 0.0f, 34.864727f, 0f};
	
	/**
	 * The three targets share their first two entries and differ only in the third (0.33, -5.53,
	 * 6.35), spaced about 5.9 apart.
	 */
	public static final float scn_target1[] = {14.505864f, 0.000000f, 0.32808807f, 0.0f};
	public static final float scn_target2[] = {14.505864f, 0.000000f, -5.5259633f, 0.0f};
	public static final float scn_target3[] = {14.505864f, 0.000000f, 6.3514724f, 0.0f};
	
	public static final float scn_bal1[] = {-8.950129f, 2.3781495f, 2.4121952f, 0.0f};
	public static final float scn_bal2[] = {-11.119072f, 2.1238873f, 0.79587394f, 0.0f};
	public static final float scn_bal3[] = {-9.072570f, 2.3302245f, -0.3268615f, 0.0f};
	public static final float scn_bal4[] = {-11.3064785f, 2.2568827f, -2.2028368f, 0.0f};
	public static final float scn_bal5[] = {-8.920406f, 2.2349129f, -3.6539626f, 0.0f};

	/**
	 * The placements above as the training listeners ask for them.
	 */
	public static float[] scn_player() { return scn_player; }
	/**
	 * Each accessor returns the shared array itself, not a copy; final fixes only the reference,
	 * so a caller writing into the result changes the placement for every later caller.
	 */
	public static float[] scn_player2() { return scn_player2; }
	public static float[] scn_ship1() { return scn_ship1; }
	public static float[] scn_ship2() { return scn_ship2; }
	public static float[] scn_bal1() { return scn_bal1; }
	public static float[] scn_bal2() { return scn_bal2; }
	public static float[] scn_bal3() { return scn_bal3; }
	public static float[] scn_bal4() { return scn_bal4; }
	public static float[] scn_bal5() { return scn_bal5; }
}
