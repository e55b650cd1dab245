package com.telrafen.windsofsteeldemo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by PacificActivity.showCorrupted: a single screen telling the player that the game's
 * files are damaged.
 */
public class CorruptedActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.corrupted);
	}
}
