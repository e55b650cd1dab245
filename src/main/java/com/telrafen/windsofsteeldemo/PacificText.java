/*
 * Draws and measures text built from one mesh per glyph, all textured from one font texture. load
 * must run before any drawing, because it fills the uppercase, lowercase and digit arrays by index
 * along with a colon mesh. draw and getLength walk a string with the same advance rules, so a
 * measured width matches the drawn one. The glyph widths come from fixed tables, and one unit of
 * space separates glyphs.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.ArrayObject;
import com.telrafen.putils.PFunc;

public class PacificText
{
	private static final int TEXT_HEIGHT = 27;
	
	public PacificText()
	{
		letters = new ArrayObject(26);
		lletters = new ArrayObject(26);
		numbers = new ArrayObject(10);
	}
	
	/**
	 * Fills every slot each array reports, using the index-to-path tables, so slot n of letters
	 * holds the mesh for 'A' + n.
	 */
	public void load(GLAdapter adapter)
	{
		for(int n = 0; n < letters.length(); n++)
			letters.set(n, adapter.loadMesh(getUpper(n), false));
		
		for(int n = 0; n < lletters.length(); n++)
			lletters.set(n, adapter.loadMesh(getLower(n), false));
		
		for(int n = 0; n < numbers.length(); n++)
			numbers.set(n, adapter.loadMesh(getNumber(n), false));
		
		twopoints = adapter.loadMesh("g/twopoints.me", false);
		
		fonts_texture = adapter.loadTexture("g/fonts");
	}
	
	/**
	 * Each glyph is drawn at the current origin, which then moves right by its width plus 1. For
	 * example, "Ab" draws A, moves 20, then draws b and moves 17. Space and ':' move 15. Any other
	 * character is skipped without moving. The push/pop pair leaves the caller's matrix unchanged.
	 */
	public void draw(GLAdapter adapter, String string, float x, float y, float text_scale)
	{
		int letter;
		
		adapter.glPushMatrix();
		adapter.glTranslatef(x, y, 0.0f);
		adapter.glScalef(text_scale, text_scale, 0.0f);
		
		for(int n = 0; n < PFunc.strlen(string); n++)
		{
			letter = PFunc.charAt(string, n);
			
			if(letter == ' ')
				adapter.glTranslatef(15.0f, 0.0f, 0.0f);
			else
			if(letter >= 'A' && letter <= 'Z')
			{
				int l = letter - 'A';
				adapter.draw(fonts_texture, (Mesh)letters.get(l));
				adapter.glTranslatef(getLetterSize(l) + 1.0f, 0.0f, 0.0f);
			}
			else
			if(letter >= 'a' && letter <= 'z')
			{
				int l = letter - 'a';
				adapter.draw(fonts_texture, (Mesh)lletters.get(l));
				adapter.glTranslatef(getLLetterSize(l) + 1.0f, 0.0f, 0.0f);
			}
			else
			if(letter >= '0' && letter <= '9')
			{
				int num = letter - '0';
				adapter.draw(fonts_texture, (Mesh)numbers.get(num));
				adapter.glTranslatef(getNumberSize(num) + 1.0f, 0.0f, 0.0f);
			}
			else
			if(letter == ':')
			{
				adapter.draw(fonts_texture, twopoints);
				adapter.glTranslatef(15.0f, 0.0f, 0.0f);
			}
		}
		
		adapter.glPopMatrix();
	}

	/**
	 * The colour is set back to opaque white afterwards, not to whatever it was before the call.
	 */
	public void drawRed(GLAdapter adapter, String string, float x, float y, float text_scale)
	{
		adapter.glColor4f(1.0f, 0.0f, 0.0f, 1.0f);
		draw(adapter, string, x, y, text_scale);
		adapter.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	/**
	 * Takes digit values, not characters: each entry 0 to 9 becomes '0' + value, and any other
	 * value is skipped without moving. It reads the first size entries, so size must not exceed
	 * the array length.
	 */
	public void drawWithSize(GLAdapter adapter, int[] string, int size, float x, float y, float text_scale)
	{
		int letter;
		
		adapter.glPushMatrix();
		adapter.glTranslatef(x, y, 0.0f);
		adapter.glScalef(text_scale, text_scale, 0.0f);
		
		for(int n = 0; n < size; n++)
		{
			letter = (char)(string[n] + '0');
				
			if(letter >= '0' && letter <= '9')
			{
				int num = letter - '0';
				adapter.draw(fonts_texture, (Mesh)numbers.get(num));
				adapter.glTranslatef(getNumberSize(num) + 1.0f, 0.0f, 0.0f);
			}
		}
		
		adapter.glPopMatrix();
	}
	
	/**
	 * Adds up the same advances that draw uses and truncates after scaling: "Ab" totals 37, so at
	 * scale 0.5 it returns 18.
	 */
	public int getLength(String string, float text_scale)
	{
		int letter;
		float total = 0.0f;
		
		for(int n = 0; n < PFunc.strlen(string); n++)
		{
			letter = PFunc.charAt(string, n);
			if(letter == ' ')
				total += 15.0f;
			else
			if(letter >= 'A' && letter <= 'Z')
			{
				int l = letter - 'A';
				total += getLetterSize(l) + 1.0f;
			}
			else
			if(letter >= 'a' && letter <= 'z')
			{
				int l = letter - 'a';
				total += getLLetterSize(l) + 1.0f;
			}
			else
			if(letter >= '0' && letter <= '9')
			{
				int num = letter - '0';
				total += getNumberSize(num) + 1.0f;
			}
			else
			if(letter == ':')
			{
				total += 15.0f;
			}
		}
		
		return (int)(total * text_scale);
	}
	
	public int getLength(String string)
	{
		return getLength(string, 1.0f);
	}

	public int getHeight()
	{
		return getHeight(1.0f);
	}
	
	public int getHeight(float text_scale)
	{
		// Every glyph shares the fixed height of 27, scaled and truncated, e.g. 13 at scale 0.5.
		return (int) (TEXT_HEIGHT * text_scale);
	}

	/**
	 * Any index outside 0 to 24, including negative ones, falls through to the 'z' mesh.
	 */
	public String getLower(int index)
	{
		switch(index)
		{
		case 0: return "g/la.me";
		case 1: return "g/lb.me";
		case 2: return "g/lc.me";
		case 3: return "g/ld.me";
		case 4: return "g/le.me";
		case 5: return "g/lf.me";
		case 6: return "g/lg.me";
		case 7: return "g/lh.me";
		case 8: return "g/li.me";
		case 9: return "g/lj.me";
		case 10: return "g/lk.me";
		case 11: return "g/ll.me";
		case 12: return "g/lm.me";
		case 13: return "g/ln.me";
		case 14: return "g/lo.me";
		case 15: return "g/lp.me";
		case 16: return "g/lq.me";
		case 17: return "g/lr.me";
		case 18: return "g/ls.me";
		case 19: return "g/lt.me";
		case 20: return "g/lu.me";
		case 21: return "g/lv.me";
		case 22: return "g/lw.me";
		case 23: return "g/lx.me";
		case 24: return "g/ly.me";
		default: return "g/lz.me";
		}
	}
	
	public String getUpper(int index)
	{
		switch(index)
		{
		case 0: return "g/a.me";
		case 1: return "g/b.me";
		case 2: return "g/c.me";
		case 3: return "g/d.me";
		case 4: return "g/e.me";
		case 5: return "g/f.me";
		case 6: return "g/g.me";
		case 7: return "g/h.me";
		case 8: return "g/i.me";
		case 9: return "g/j.me";
		case 10: return "g/k.me";
		case 11: return "g/l.me";
		case 12: return "g/m.me";
		case 13: return "g/n.me";
		case 14: return "g/o.me";
		case 15: return "g/p.me";
		case 16: return "g/q.me";
		case 17: return "g/r.me";
		case 18: return "g/s.me";
		case 19: return "g/t.me";
		case 20: return "g/u.me";
		case 21: return "g/v.me";
		case 22: return "g/w.me";
		case 23: return "g/x.me";
		case 24: return "g/y.me";
		default: return "g/z.me";
		}
	}
	
	public String getNumber(int index)
	{
		switch(index)
		{
		case 0: return "g/d0.me";
		case 1: return "g/d1.me";
		case 2: return "g/d2.me";
		case 3: return "g/d3.me";
		case 4: return "g/d4.me";
		case 5: return "g/d5.me";
		case 6: return "g/d6.me";
		case 7: return "g/d7.me";
		case 8: return "g/d8.me";
		default: return "g/d9.me";
		}
	}
	
	/**
	 * Width in font units before the 1-unit gap; an out-of-range index gives 0.
	 */
	public float getNumberSize(int index)
	{
		switch(index)
		{
		case 0: return 14.0f;
		case 1: return 15.0f;
		case 2: return 15.0f;
		case 3: return 15.0f;
		case 4: return 14.0f;
		case 5: return 14.0f;
		case 6: return 15.0f;
		case 7: return 14.0f;
		case 8: return 14.0f;
		case 9: return 15.0f;
		default: return 0.0f;
		}
	}
	
	public float getLetterSize(int index)
	{
		switch(index)
		{
		case 0: return 19.0f;
		case 1: return 19.0f;
		case 2: return 18.0f;
		case 3: return 19.0f;
		case 4: return 17.0f;
		case 5: return 16.0f;
		case 6: return 20.0f;
		case 7: return 19.0f;
		case 8: return 7.0f;
		case 9: return 14.0f;
		case 10: return 19.0f;
		case 11: return 16.0f;
		case 12: return 22.0f;
		case 13: return 19.0f;
		case 14: return 20.0f;
		case 15: return 17.0f;
		case 16: return 20.0f;
		case 17: return 19.0f;
		case 18: return 18.0f;
		case 19: return 17.0f;
		case 20: return 19.0f;
		case 21: return 19.0f;
		case 22: return 25.0f;
		case 23: return 18.0f;
		case 24: return 18.0f;
		case 25: return 15.0f;
		default: return 0.0f;
		}
	}
	
	public float getLLetterSize(int index)
	{
		switch(index)
		{
		case 0: return 15.0f;
		case 1: return 16.0f;
		case 2: return 14.0f;
		case 3: return 16.0f;
		case 4: return 15.0f;
		case 5: return 9.0f;
		case 6: return 16.0f;
		case 7: return 16.0f;
		case 8: return 7.0f;
		case 9: return 9.0f;
		case 10: return 15.0f;
		case 11: return 7.0f;
		case 12: return 24.0f;
		case 13: return 16.0f;
		case 14: return 16.0f;
		case 15: return 16.0f;
		case 16: return 16.0f;
		case 17: return 12.0f;
		case 18: return 14.0f;
		case 19: return 9.0f;
		case 20: return 16.0f;
		case 21: return 15.0f;
		case 22: return 21.0f;
		case 23: return 15.0f;
		case 24: return 15.0f;
		case 25: return 13.0f;
		default: return 0.0f;
		}
	}
	
	private Texture fonts_texture;
	private ArrayObject letters;
	private ArrayObject lletters;
	private ArrayObject numbers;
	private Mesh twopoints;
}
