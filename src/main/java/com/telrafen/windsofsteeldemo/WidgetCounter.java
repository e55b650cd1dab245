/*
 * Animates a label that counts from zero up to a target value. setCounter stores the target and
 * resets the count; each draw call advances the count in proportion to the elapsed time, clamps it
 * to the target and redraws the label as an integer. Position and visibility are delegated to a
 * helper.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;
import com.telrafen.splash.ImagePool;
import com.telrafen.splash.Label;
import com.telrafen.splash.SplashContext;
import com.telrafen.splash.Widget;
import com.telrafen.splash.WidgetHelper;

/**
 * A widget counting up to a target value
 *
 */
public class WidgetCounter implements Widget
{
	/**
	 * Value currently shown; reset by setCounter and advanced in draw.
	 */
	private float count;
	private float target;
	
	/** Label displaying the counter */
	private Label label;
	
	/** Helper managing position and visibility */
	private WidgetHelper helper;
	
	/** Constructor */
	public WidgetCounter(SplashContext context, ImagePool pool, boolean english)
	{
		helper = new WidgetHelper(this);
		
		label = new Label(context, "        ", "h100", "right", "0", "-1");
	}

	/**
	 * Set the counter target and restart counting from zero
	 * @param new_value
	 */
	public void setCounter(float new_value)
	{
		target = new_value;
		count = 0;
	}
	
	/**
	 * Position
	 */
	@Override
	public void layout(SplashContext context,
			float x, float y, float w, float h)
	{
		helper.layout(x, y, w, h);

		label.layout(context, x, y, w, h);
	}

	/**
	 * Draw it
	 * @param time
	 */
	@Override
	public void draw(SplashContext context, float time)
	{
		// A negative time skips both advancing and drawing the label.
		if(time < 0)
			return;
		
		// Each step adds time/60 of the target, so a full count takes a total time of 60 whatever
		// the target; e.g. target 300, time 1 adds 5 per call.
		count = count + time * target / 60;
		
		if(count > target)
			count = target;
		
		// The cast truncates toward zero, so 4.9 shows as "4".
		label.setText(PFunc.int2str((int)count));
		
		label.draw(context, time);
	}

	@Override
	public float getX()
	{
		return helper.getX();
	}

	@Override
	public float getY()
	{
		return helper.getY();
	}

	@Override
	public float getWidth()
	{
		return helper.getWidth();
	}

	@Override
	public float getHeight()
	{
		return helper.getHeight();
	}

	@Override
	public void show()
	{
		helper.show();
	}

	@Override
	public void hide()
	{
		helper.hide();
	}

	@Override
	public boolean isShown()
	{
		return helper.isShown();
	}
	
	@Override
	public void addChild(Widget widget)
	{
		// Nothing
	}
	
	public WidgetCounter copy()
	{
		return null;
	}
}
