/*
 * Draws one font character as a textured quad scaled to a requested height with its aspect kept,
 * optionally with an offset shadow drawn beneath it.
 */
package com.telrafen.splash;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Vector;

public class Glyph {
   private float w, h;
   private Matrix matrix;
   private Matrix uv_matrix;
   
   public Glyph(float u, float v, float w, float h) {
      this.w = w;
      this.h = h;
      matrix = new Matrix();
      uv_matrix = new Matrix();
      uv_matrix.setIdentity();
      uv_matrix.translate(u, v, 0.0f);
      // The UV matrix maps the unit quad onto the glyph's cell in the texture and is built once
      // per glyph.
      uv_matrix.scale(this.w, this.h, 0.0f);
   }

   public float getWidth(float height) {
      // Keeps the cell's aspect: w=0.1, h=0.2 at height 40 gives width 20.
      return w * height / h;
   }
   public float getHeight(float height) {
      return height;
   }
   
   public void draw(SplashContext context, float x, float y, float height, Vector fg_color, Vector shadow) {
      if (shadow != null) {
         // The shadow offset grows with screen size and is drawn before the foreground so the
         // foreground covers it.
         float off = context.getScreenSize() / 600.0f;
         matrix.setIdentity();
         matrix.translate(x + off, y + off, 0.0f);
         // The negative y scale flips the quad vertically.
         matrix.scale(w * height/h, -height, 0.0f);
         context.drawQuad(matrix, uv_matrix, shadow);
      }
      matrix.setIdentity();
      matrix.translate(x, y, 0.0f);
      matrix.scale(w * height/h, -height, 0.0f);
      context.drawQuad(matrix, uv_matrix, fg_color);
   }
}
