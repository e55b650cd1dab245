/*
 * Holds the single four-float placement used for the player in this scenario.
 */
package com.telrafen.windsofsteeldemo;

public class ScenarioWales {
	
	public static final float scn_player[] = {2.230331f, 4.4971104f, -1.0734406f, 0.0f};

}
