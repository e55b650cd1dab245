/*
 * Holds at most one destroy, one trigger and one end listener. Each trigger_ method passes this
 * object to its listener, or does nothing when none is set. Setting a listener replaces the
 * previous one.
 */
package com.telrafen.windsofsteeldemo;

public class Programmable {
	 
	private OnDestroyListener dl = null;
	private OnTriggerListener tl = null;
	private OnEndListener el = null;	
	
	
	public void setOnDestroyListener(OnDestroyListener dl)
	{
		this.dl = dl;
	}

	public void trigger_destroy()
	{
		if (dl != null) dl.onDestroy(this);
	}
	
	public void setOnTriggerListener(OnTriggerListener tl)
	{
		this.tl = tl;
	}
	
	public void trigger_trigger()
	{
		if (tl != null) tl.onTrigger(this);
	}
	
	public void setOnEndListener(OnEndListener el)
	{
		this.el = el;
	}
	
	public void trigger_end()
	{
		if (el != null) el.onEnd(this);
	}
	
	/**
	 * What kind of object this is: ships answer "DD", "BB" or "CV", anything else "".
	 */
	public String getType()
	{
		return "";
	}
	
	/**
	 * Drops all three listeners, so later trigger_ calls do nothing until new listeners are set.
	 */
	public void trigger_reset()
	{
		dl = null;
		tl = null;
		el = null;
	}
	
}
