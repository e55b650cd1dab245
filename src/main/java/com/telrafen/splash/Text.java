/*
 * Renders a string as a list of words made of coloured glyphs, wrapped to the widget width.
 * setText splits the text on spaces into TextWord objects and turns every other character into a
 * glyph tagged with a palette colour index. A "[" starts a two-character code: "[r" forces a line
 * break after the current word, and "[" plus another character sets the colour index for the
 * glyphs that follow. layout sizes the font from the screen diagonal and places each word, and
 * draw binds the font once and lets each word draw itself.
 */
package com.telrafen.splash;

import com.telrafen.putils.List;
import com.telrafen.putils.PFunc;

public class Text implements Widget
{
	private SplashContext splash_context;
	private WidgetHelper helper;
	private List words;
	private float font_size;
	private Dimension fs;
	private int fg_color;
	private int bg_color;
	
	
	public Text(SplashContext context, String text, String size, String color, String bg_color)
	{
		this.splash_context = context;
		this.helper = new WidgetHelper(this);
		this.words = new List();
		this.fs = new Dimension(size, "5", false);
		
		// Colours are palette indexes given as numeric strings and truncated, so "3.7" becomes
		// index 3.
		this.fg_color = 0;
		if (color != null)
			this.fg_color = (int)PFunc.toFloat(color, 0.0f);
		
		// -1 means no background, since the context returns null for negative indexes.
		this.bg_color = -1;
		if (bg_color != null)
			this.bg_color = (int)PFunc.toFloat(bg_color, 0.0f);
		
		if (text != null)
		{
			setText(text);
		}
		else
		{
			// A null text becomes " ", which yields two empty words: one closed by the space and
			// the final one.
			setText(" ");
		}
	}
	
	public void setColor(int fg_color)
	{
		this.fg_color = fg_color;
	}
	
	/**
	 * Every space closes the current word even if it is empty, so "a  b" gives three words, the
	 * middle one empty.
	 */
	public void setText(String text)
	{
		this.words.reset();
		
		// Colour restarts from fg_color on each call, and a colour code stays in effect for the
		// rest of the text, across word breaks.
		int color = this.fg_color;
		int mode;
		
		TextWord word = new TextWord(this.bg_color);
		GlyphAttribute glyph;
		
		mode = 0;
		
		for (int i = 0; i < PFunc.strlen(text); ++i)
		{
			// A space directly after "[" is still a word break and leaves mode at 1, so the next
			// non-space character is read as the code.
			if (PFunc.strEquals(PFunc.unicharAt(text, i), " "))
			{
				this.words.addLast(word);
				word = new TextWord(this.bg_color);
			}
			else if (mode == 1)
			{
				if (PFunc.strEquals(PFunc.unicharAt(text, i), "r"))
				{
					word.setReturn(true);
				}
				else
				{
					// Only one character follows "[", so indexes above 9 can't be written; a
					// non-numeric character gives index 0.
					color = (int)PFunc.toFloat(PFunc.unicharAt(text, i), 0.0f);
				}
				
				mode = 0;
			}
			else if (PFunc.strEquals(PFunc.unicharAt(text, i), "["))
			{
				mode = 1;
			}
			else
			{
				glyph = new GlyphAttribute();
				glyph.set(this.splash_context.getFont().getGlyph(PFunc.unicharAt(text, i)), color);
				word.add(glyph);
			}
		}
		// The last word is always added, even when empty.
		this.words.addLast(word);
	}
	
	@Override
	public void layout(SplashContext context, float x, float y, float w, float h)
	{
		if (this.words == null)
			return;
		
		// Font size is resolved against the screen diagonal from the context.
		this.fs.layout(x, y, w, h, context.getScreenSize());
		this.font_size = this.fs.value();
		
		float line_offset_x = 0.0f;
		float line_offset_y = 0.0f;
		
		this.words.restart();
		TextWord word;
		while (this.words.hasNext())
		{
			word = (TextWord) this.words.next();
			word.layout(x + line_offset_x, y + line_offset_y, this.font_size);
			
			line_offset_x += word.getWidth();
			
			// A word that runs past w moves to the start of the next line; for example with w =
			// 100, offset 80 and a word 30 wide, 110 > 100, so y grows by a space height, the word
			// is placed at x = 0 and the offset becomes 30.
			if (line_offset_x > w)
			{
				line_offset_y += this.splash_context.getFont().getGlyph(" ").getHeight(this.font_size);
				line_offset_x = 0.0f;
				word.layout(x + line_offset_x, y + line_offset_y, this.font_size);
				
				line_offset_x += word.getWidth();
			}
			
			// The width of a space separates this word from the next.
			line_offset_x += this.splash_context.getFont().getGlyph(" ").getWidth(this.font_size);
			
			// A "[r" break takes effect after the word and its trailing space are placed.
			if (word.shouldReturn())
			{
				line_offset_y += this.splash_context.getFont().getGlyph(" ").getHeight(this.font_size);
				line_offset_x = 0.0f;
			}
		}
		
		// The stored bounds are the full given rectangle, not the extent of the laid-out text.
		this.helper.layout(x, y, w, h);
	}

	@Override
	public void draw(SplashContext context, float t)
	{
		if (this.words != null)
		{
			context.bindFont();
			this.words.restart();
			while (this.words.hasNext())
			{
				((TextWord)this.words.next()).draw(this.splash_context);
			}
		}
	}
	
	
	// Widget interface
	
	@Override
	public void addChild(Widget w) {	}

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
