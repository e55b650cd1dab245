/*
 * Stores a widget's last laid-out rectangle and its visibility flag for the widgets that delegate
 * to it; the rectangle is zero until layout runs, and a widget starts shown.
 */
package com.telrafen.splash;

public class WidgetHelper
{
	private Widget parent_widget;
	private float wx;
	private float wy;
	private float ww;
	private float wh;
	private boolean is_shown = true;
	
	/**
	 * The argument is not stored; the parent is only set through setParent.
	 */
	public WidgetHelper(Widget p)
	{	
	}
	
	
	public void setParent(Widget p)
	{
		this.parent_widget = p;
	}
	
	public Widget getParent()
	{
		return this.parent_widget;
	}
	
	
	public void layout(float x, float y, float w, float h)
	{
		this.wx = x;	
		this.wy = y;
		this.ww = w;
		this.wh = h;
	}
	
	public float getX()
	{
		return this.wx;
	}
	
	public float getY()
	{
		return this.wy;
	}
	
	public float getWidth()
	{
		return this.ww;
	}
	
	public float getHeight()
	{
		return this.wh;
	}
	
	
	public void show() { this.is_shown = true; }
	
	public void hide() { this.is_shown = false; }	
	
	public boolean isShown() { return this.is_shown; }
}
