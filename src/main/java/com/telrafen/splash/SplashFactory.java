/*
 * Builds a widget tree from a serialized resource read in depth-first order. Each node is a type
 * string, an attribute count followed by that many key/value string pairs, then a child count
 * followed by that many child nodes. createWidget maps the type string to a concrete widget,
 * passing attribute strings through and resolving "content" text through the language. The first
 * node becomes the root, and each node carrying a "name" attribute is registered in that root for
 * lookup.
 */
package com.telrafen.splash;

import com.telrafen.putils.MapObject;
import com.telrafen.putils.PFunc;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

public class SplashFactory
{
	private SplashContext splash_context;
	private ImagePool image_pool;
	private Language language;
	
	public SplashFactory(SplashContext splash_context, ImagePool image_pool, Language language)
	{
		this.splash_context = splash_context;
		this.image_pool = image_pool;
		this.language = language;
	}
	
	public Splash load(String name)
	{
		PResource res;
		Splash splash;
		
		res = PResourceManager.getResource(name);
		// The top node must be of type "Splash", since the result is cast to Splash and used as
		// the root.
		splash = (Splash) buildWidget(null, res);
		// Closed only after the whole tree is read, because the recursion consumes nodes one after
		// another from this same stream.
		res.close();
		
		return splash;
	}
	
	
	/**
	 * root is null only on the top call; the same root is then passed to every descendant.
	 */
	public Widget buildWidget(Splash root, PResource res)
	{
		MapObject attributes;
		String name_attr, key, val;
		String type;
		Widget widget;
		
		int i, sz, as;
		
		type = res.readString();
		
		as = res.readInt();
		attributes = new MapObject();
		for (i = 0; i < as; ++i)
		{
			key = res.readString();
			val = res.readString();
			attributes.put(key, val);
		}
		
		widget = createWidget(type, attributes);
		if (root == null)
			root = (Splash)widget; 
		
		name_attr = (String)attributes.get("name");
		// Names go into the root, so a name on the top node maps the root to itself.
		if (name_attr != null)
			root.addWidget(name_attr, widget);
		
		// The child count follows the attributes, so the stream order has to be type, attributes,
		// children.
		sz = res.readInt();
		for (i = 0; i < sz; ++i)
		{
			// Each recursive call consumes exactly one complete subtree before the next child is
			// read.
			widget.addChild(buildWidget(root, res));
		}
		
		return widget;
	}
	
	
	/**
	 * Returns null for a type string that matches no branch.
	 */
	public Widget createWidget(String type, MapObject attributes)
	{
		boolean proportional;
		float f;
		
		String val;
		
		Widget widget = null;
		
		if (PFunc.strEquals(type, "Splash"))
		{
			widget = new Splash();
		}
		
		else if (PFunc.strEquals(type, "Image"))
		{
			val = (String)attributes.get("proportional");
			// Only the exact string "true" turns this on; an absent or different value means
			// false.
			proportional = val != null && PFunc.strEquals(val, "true");
			
			val = (String)attributes.get("clip");
			boolean clip = val != null && PFunc.strEquals(val, "true");
			
			widget = new Image(image_pool, 
				(String)attributes.get("content"),
				proportional, clip);
		}
		
		else if (PFunc.strEquals(type, "Button"))
		{
			widget = new Button();
		}
		
		else if (PFunc.strEquals(type, "Label"))
		{
			widget = new Label(this.splash_context,
				this.language.getTranslation((String)attributes.get("content")),
				(String)attributes.get("fontsize"),
				(String)attributes.get("align"),
				(String)attributes.get("color"),
				(String)attributes.get("bgcolor"));
		}
		
		else if (PFunc.strEquals(type, "Text"))
		{
			widget = new Text(this.splash_context,
				this.language.getTranslation((String)attributes.get("content")),
				(String)attributes.get("fontsize"),
				(String)attributes.get("color"),
				(String)attributes.get("bgcolor"));
		}
		
		else if (PFunc.strEquals(type, "Layout"))
		{
			widget = new Layout(
				(String)attributes.get("x"),
				(String)attributes.get("y"),
				(String)attributes.get("width"),
				(String)attributes.get("height"));
		}
		
		else if (PFunc.strEquals(type, "Center"))
		{
			val = (String)attributes.get("ratio");
			// A missing ratio gives 1.0, and an unparsable one falls back to 1.0 as well.
			if (val != null)
				f = PFunc.toFloat(val, 1.0f);
			else
				f = 1.0f;
			
			widget = new Center(f);
		}
		
		else if (PFunc.strEquals(type, "Spacer"))
		{
			widget = new Spacer(this.splash_context,
				(String)attributes.get("left"),
				(String)attributes.get("right"),
				(String)attributes.get("top"),
				(String)attributes.get("bottom"),
				(String)attributes.get("size"));
		}
		
		else if (PFunc.strEquals(type, "Scroller"))
		{
			// 20 is the fallback passed for an item_size that cannot be parsed.
			f = PFunc.toFloat((String)attributes.get("item_size"), 20.0f);
			
			widget = new Scroller(f);
		}
		
		else if (PFunc.strEquals(type, "Slider"))
		{
			widget = new Slider((String)attributes.get("item_width"), 
					(String)attributes.get("item_margin"));
		}
		
		return widget;
	}

}
