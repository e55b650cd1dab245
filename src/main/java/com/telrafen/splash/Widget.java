/*
 * Contract for nodes of a splash tree: layout gets a rectangle to fill, draw gets elapsed time,
 * and the getters report the last laid-out rectangle.
 */
package com.telrafen.splash;

import com.telrafen.putils.ArrayObjectable;
import com.telrafen.putils.Listable;

public interface Widget extends Listable, ArrayObjectable
{
	void layout(SplashContext context, float x, float y, float w, float h);
	
	void draw(SplashContext context, float t);
	
	float getX();
	
	float getY();
	
	float getWidth();
	
	float getHeight();
	
	void addChild(Widget c);
	
	void show();
	
	void hide();
	
	boolean isShown();
	

}
