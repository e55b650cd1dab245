/*
 * Callbacks the dispatcher calls from compute; true from tap stops delivery, true from drag_start
 * claims the drag.
 */
package com.telrafen.splash;

import com.telrafen.putils.Listable;

public interface TouchListener extends Listable
{
	public boolean tap(float x, float y);
	
	public void up(float x, float y);
	
	public void down(float x, float y);
	
	public boolean drag_start(float x, float y);

	public void drag(float x, float y, float dx, float dy);
	
	public void drag_end(float x, float y);
}
