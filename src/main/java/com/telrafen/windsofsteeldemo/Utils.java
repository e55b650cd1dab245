package com.telrafen.windsofsteeldemo;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrator helper. init must run before stopVibrate; it keeps the vibrator in
 * PacificActivity.vibrator.
 */
public class Utils
{
	static public void init(PacificActivity activity)
	{
		PacificActivity.vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	static public void stopVibrate()
	{
		if (PacificActivity.vibrator != null)
			PacificActivity.vibrator.cancel();
	}
}
