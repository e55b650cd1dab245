/*
 * Destroy callback that at once respawns the destroyed sender, cast to SimpleShipBarge; any other
 * sender type throws ClassCastException.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SimpleShipBarge;

public class SceneInstantAmphibious1 implements OnDestroyListener
{
	@Override
	public void onDestroy(Programmable sender)
	{
		((SimpleShipBarge) sender).respawn();
	}
}
