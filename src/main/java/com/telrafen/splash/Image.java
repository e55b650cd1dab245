/*
 * Widget that draws a region of a texture as a quad, either stretched over its area, fitted inside
 * it with the aspect kept, or scaled to cover it with the overflow past the edges. ImagePool
 * builds the regions; the public constructor copies one by name from a pool.
 */
package com.telrafen.splash;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Texture;

public class Image implements Widget {
   private WidgetHelper helper;   
   private Texture texture;
   private Matrix matrix;
   private Matrix uv_matrix;
   /**
    * prop takes precedence over clip when both are set.
    */
   private boolean prop, clip;
   /**
    * Size of the region in texture coordinates; sx/sy gives the image's aspect ratio.
    */
   private float sx,sy;
   
   public Image(ImagePool pool, String name, boolean prop, boolean clip) {
      helper = new WidgetHelper(this);
      matrix = new Matrix();
      uv_matrix = new Matrix();
      set(pool.get(name));
      this.prop = prop;
      this.clip= clip;
   }
   /**
    * Leaves the texture null, so the image skips layout and drawing until set gives it one.
    */
   protected Image() {
      helper = new WidgetHelper(this);
      matrix = new Matrix();
      uv_matrix = new Matrix();
   }
   
   protected void set(Texture tex, float u, float v, float sx, float sy) {
      texture = tex;
      this.sx = sx;
      this.sy = sy;
      uv_matrix.setIdentity();
      uv_matrix.translate(u, v, 0.0f);
      uv_matrix.scale(this.sx, this.sy, 1.0f);
   }
   /**
    * A null image is ignored and leaves the current region; prop and clip are not changed.
    */
   public void set(Image img) {
      if (img != null) {
         texture = img.getTexture();
         sx = img.getSx();
         sy = img.getSy();
         uv_matrix.copy(img.getUVMatrix());
      }
   }
   protected Texture getTexture() {
      return texture;
   }
   protected float getSx() {
      return sx;
   }
   protected float getSy() {
      return sy;
   }
   
   /**
    * The next layout rebuilds the matrix from identity, so a matrix applied here lasts only until
    * then.
    */
   public void applyMatrix(Matrix matrix) {
      this.matrix.copy(matrix);
   }
   
   public Matrix getUVMatrix() {
      return uv_matrix;
   }
   
   @Override
   public void layout(SplashContext context, float x, float y, float w, float h) {
      // Without a texture the helper bounds are not updated either.
      if (texture == null)
         return;
      helper.layout(x, y, w, h);
      matrix.setIdentity();
      if (prop) {
         float oratio = sx / sy;
         // Fit: a region with ratio 2 in a 300 by 300 area becomes 300 by 150, moved down by 75.
         if (oratio > w/h) {
            float rh = w / oratio;
            y = y + (h - rh) / 2.0f;
            h = rh;
         }
         else {
            float rw = oratio * h;
            x = x + (w - rw) / 2.0f;
            w = rw;
         }
      }
      else if (clip) {
         float oratio = sx / sy;
         // Cover: a region with ratio 2 in a 300 by 300 area becomes 600 by 300, moved left by
         // 150, so it extends past both sides.
         if (oratio < w/h) {
            float rh = w / oratio;
            y = y + (h - rh) / 2.0f;
            h = rh;
         }
         else {
            float rw = oratio * h;
            x = x + (w - rw) / 2.0f;
            w = rw;
         }
      }
      matrix.translate(x, y, 1.0f);
      // The negative height flips the quad vertically.
      matrix.scale(w, -h, 1.0f);
   }
   @Override
   public void draw(SplashContext context, float dt) {
      if (texture == null)
         return;
      texture.bind();
      context.drawQuad(matrix, uv_matrix);
   }
   
   @Override
   public float getX() {
      return helper.getX();
   }
   @Override
   public float getY() {
      return helper.getY();
   }
   @Override
   public float getWidth() {
      return helper.getWidth();
   }
   @Override
   public float getHeight() {
      return helper.getHeight();
   }
   @Override
   public void show() {
      helper.show();
   }
   @Override
   public void hide() {
      helper.hide();
   }
   @Override
   public boolean isShown() {
      return helper.isShown();
   }

   /**
    * Images take no children; added widgets are dropped.
    */
   @Override
   public void addChild(Widget child) {
   }
}
