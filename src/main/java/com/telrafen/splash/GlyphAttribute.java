/*
 * Pairs a glyph with an int foreground color so a character and its color can be stored in the
 * program's list and array containers.
 */
package com.telrafen.splash;

import com.telrafen.putils.ArrayObjectable;
import com.telrafen.putils.Listable;

public class GlyphAttribute implements Listable, ArrayObjectable {
   private int fgcolor;
   private Glyph glyph;
   
   /**
    * Replaces both fields, so one instance can be reused for another character.
    */
   public void set(Glyph glyph, int fgcolor) {
      this.glyph = glyph;
      this.fgcolor = fgcolor;
   }
   
   public void setFgColor(int color) {
      fgcolor = color;
   }
   public int getFgColor() {
      return fgcolor;
   }
   public Glyph getGlyph() {
      return glyph;
   }
}
