/*
 * A container widget that keeps an ordered list of children and a name-to-widget table for lookup.
 * layout and draw walk the children in insertion order and skip hidden ones, handing every child
 * the same rectangle rather than splitting it. The helper records that rectangle for the geometry
 * getters and holds the visibility flag. The factory registers named widgets from the whole tree
 * here, so they can be fetched by name after loading.
 */
package com.telrafen.splash;

import com.telrafen.putils.List;
import com.telrafen.putils.MapObject;

public class Splash implements Widget
{
	/**
	 * Filled for every named widget in the tree built by the factory, not only for direct
	 * children.
	 */
	private MapObject map_widget;
	private WidgetHelper helper;
	private List children;
	
	public Splash()
	{
		this.map_widget = new MapObject();
		this.helper = new WidgetHelper(this);
		this.children = new List();
	}

	
	public void addWidget(String name, Widget w)
	{
		this.map_widget.put(name, w);
	}
	
	public Widget get(String name)
	{
		return (Widget) this.map_widget.get(name);
	}
	
	public void reset()
	{
		this.children.reset();
	}
	
	
	public void addChild(Widget w)
	{
		this.children.addLast(w);
	}
		
	
	public void layout(SplashContext context, float x, float y, float w, float h)
	{
		// The list keeps a single cursor that draw also uses, so it must be rewound before each
		// walk.
		this.children.restart();
		while (this.children.hasNext())
		{
			Widget comp = (Widget)this.children.next();
			if (comp.isShown())
				comp.layout(context, x, y, w, h);
		}
		
		// Children get the full rectangle first; this widget's own bounds are stored afterwards.
		this.helper.layout(x, y, w, h);
	}
	
	
	public void draw(SplashContext context, float t)
	{
		this.children.restart();
		while (this.children.hasNext())
		{
			Widget comp = (Widget)this.children.next();
			if (comp.isShown())
				comp.draw(context, t);
		}
	}


	@Override
	public float getX()
	{
		return this.helper.getX();
	}



	@Override
	public float getY()
	{
		return this.helper.getY();
	}



	@Override
	public float getWidth()
	{
		return this.helper.getWidth();
	}



	@Override
	public float getHeight()
	{
		return this.helper.getHeight();
	}



	@Override
	public void show() 
	{
		this.helper.show();
	}



	@Override
	public void hide() 
	{
		this.helper.hide();
	}



	@Override
	public boolean isShown() 
	{
		return this.helper.isShown();
	}
	
}
