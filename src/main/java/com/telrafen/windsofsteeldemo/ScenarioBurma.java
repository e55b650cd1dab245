package com.telrafen.windsofsteeldemo;

/**
 * Fixed placements for Burma Road, as {x, y, z, heading}. The road runs north along z at
 * x = 34.375 on the valley floor (height 0) of g/burma_hgm; heading 180 drives or flies along +z,
 * heading 0 along -z. Each call gives a fresh array.
 */
public class ScenarioBurma {

	/**
	 * The player starts 12 units behind the last truck, 3 units above the road; its wing in the
	 * slot AIFollow keeps, 1.5 behind and 1.5 to the left.
	 */
	public static float[] scn_player() { return new float[] {34.375f, 3.0f, 4.0f, 180.0f}; }
	public static float[] scn_wing() { return new float[] {35.875f, 3.0f, 2.5f, 180.0f}; }

	/**
	 * The convoy: truck1 leads, the others follow 2 units apart. Each truck drives from its w1
	 * to its w2, 60 units further along the road, and a new wave starts again from w1.
	 */
	public static float[] scn_truck1_w1() { return new float[] {34.375f, 0.0f, 24.0f, 180.0f}; }
	public static float[] scn_truck1_w2() { return new float[] {34.375f, 0.0f, 84.0f, 180.0f}; }
	public static float[] scn_truck2_w1() { return new float[] {34.375f, 0.0f, 22.0f, 180.0f}; }
	public static float[] scn_truck2_w2() { return new float[] {34.375f, 0.0f, 82.0f, 180.0f}; }
	public static float[] scn_truck3_w1() { return new float[] {34.375f, 0.0f, 20.0f, 180.0f}; }
	public static float[] scn_truck3_w2() { return new float[] {34.375f, 0.0f, 80.0f, 180.0f}; }
	public static float[] scn_truck4_w1() { return new float[] {34.375f, 0.0f, 18.0f, 180.0f}; }
	public static float[] scn_truck4_w2() { return new float[] {34.375f, 0.0f, 78.0f, 180.0f}; }
	public static float[] scn_truck5_w1() { return new float[] {34.375f, 0.0f, 16.0f, 180.0f}; }
	public static float[] scn_truck5_w2() { return new float[] {34.375f, 0.0f, 76.0f, 180.0f}; }

	/**
	 * The fight with the Flying Tigers: the player and the wing fly north from the middle of the
	 * map, the two tigers come south at them from 40 units ahead, where their cutscene ends.
	 */
	public static float[] scn_player2() { return new float[] {44.0f, 3.5f, 30.0f, 180.0f}; }
	public static float[] scn_wing2() { return new float[] {45.5f, 3.5f, 28.5f, 180.0f}; }
	public static float[] scn_tiger1() { return new float[] {43.0f, 4.5f, 70.0f, 0.0f}; }
	public static float[] scn_tiger2() { return new float[] {46.0f, 4.7f, 72.0f, 0.0f}; }
}
