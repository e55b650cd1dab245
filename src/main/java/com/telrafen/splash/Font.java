/*
 * Loads a glyph table from a resource into a map keyed by one-character strings and pairs it with
 * a texture that must be bound before glyphs are drawn.
 */
package com.telrafen.splash;

import com.telrafen.mermaid.Texture;
import com.telrafen.putils.MapObject;
import com.telrafen.putils.PFunc;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

public class Font {
   private Texture texture;
   private MapObject glyphes;
   
   public Font(String rname, Texture texture) {
      this.texture = texture;
      glyphes = new MapObject();
      PResource res = PResourceManager.getResource(rname);
      // Layout: a short glyph count, then per glyph an int character code and four floats u, v, w
      // and h.
      int nrg = res.readShort();
      for (int i=0; i<nrg; i++) {
         int ord = res.readInt();
         float u = res.readFloat();
         float v = res.readFloat();
         float w = res.readFloat();
         float h = res.readFloat();
         // Keys are one-character strings, matching the strings getGlyph is called with.
         glyphes.put(PFunc.ord2str(ord), new Glyph(u,v,w,h));
      }
      res.close();
   }
   public Glyph getGlyph(String letter) {
      Glyph glyph = (Glyph)glyphes.get(letter);
      if (glyph == null) {
         glyph = (Glyph)glyphes.get("\u00a4");
      }
      return glyph;
   }
   public void bind() {
      texture.bind();
   }
}
