/*
 * Menu entry pairing a name and image with a premium marker and an int flag; it reports itself
 * locked only when it is marked premium and the app is not premium.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.Listable;

public class Launcher implements Listable
{
	private App app;
	private String name;
	private String image;
	private boolean premium;
	private int flag;
	
	public Launcher(App app, String name, String image, boolean premium, int flag)
	{
		this.app = app;
		this.name = name;
		this.image = image;
		this.premium = premium;
		this.flag = flag;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getImage()
	{
		return image;
	}
	
	public boolean isLocked()
	{
		// A premium app unlocks every entry, whatever its own marker.
		if(app.isPremium()) return false;
		return premium;
	}
	
	public int getFlag()
	{
		return flag;
	}
}
