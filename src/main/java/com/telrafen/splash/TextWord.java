/*
 * Holds one word's glyphs with their colour indexes, a position and a font size. layout stores the
 * position and sums the glyph widths, and draw places the glyphs left to right from that position,
 * so Text calls layout before draw and before getWidth.
 */
package com.telrafen.splash;

import com.telrafen.putils.List;
import com.telrafen.putils.Listable;

public class TextWord implements Listable
{
	private List glyphes;
	private float font_size;
	private float px, py;
	private float text_width;
	private int bg_color;
	private boolean should_return;
	
	public TextWord(int bg_color)
	{
		this.glyphes = new List();
		
		this.bg_color = bg_color;
		
		this.should_return = false;
	}
	
	public void setReturn(boolean should_return)
	{
		this.should_return = should_return;
	}
	
	public boolean shouldReturn()
	{
		return this.should_return;
	}
	
	public void add(GlyphAttribute glyph)
	{
		this.glyphes.addLast(glyph);
	}
	
	public void layout(float x, float y, float font_size)
	{
		this.px = x;
		this.py = y;
		this.font_size = font_size;
		
		// Reset so a repeated layout doesn't accumulate; glyphs 5 and 7 wide give 12.
		this.text_width = 0.0f;
		
		this.glyphes.restart();
		while (this.glyphes.hasNext())
		{
			this.text_width += ((GlyphAttribute)this.glyphes.next()).getGlyph().getWidth(this.font_size); 
		}
	}
	
	public float getWidth()
	{
		return this.text_width;
	}
	
	public void draw(SplashContext context)
	{
		float index_x;
		
		if (this.glyphes == null)
			return;
		
		index_x = 0.0f;
		
		GlyphAttribute glyph;
		
		this.glyphes.restart();
		while (this.glyphes.hasNext())
		{
			glyph = (GlyphAttribute)this.glyphes.next();
			// Foreground comes from each glyph, background from the word, both looked up in the
			// palette, where a negative index gives null.
			glyph.getGlyph().draw(context, this.px + index_x, this.py, this.font_size, 
				context.getColor(glyph.getFgColor()),
				context.getColor(this.bg_color));
			
			index_x += glyph.getGlyph().getWidth(this.font_size);
		}
	}
}
