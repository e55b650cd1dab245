/*
 * Clickable widget that draws one background child in its laid-out rectangle and records a tap
 * inside that rectangle as a click. The click stays latched until validateClicked consumes it or
 * resetClick clears it, so a tap is reported once.
 */
package com.telrafen.splash;

public class Button implements Widget, TouchListener {
   private Widget background;
   /**
    * Bounds saved by layout; tap tests against them, so taps before the first layout compare
    * against zeros.
    */
   private float bx,by,bw,bh;
   private boolean clicked;
   private WidgetHelper helper;
   
   public Button() {
      helper = new WidgetHelper(this);
      clicked = false;
   }
   @Override
   public void addChild(Widget child) {
      // Only one background is kept; a later addChild replaces the earlier one.
      background = child;
   }
   @Override
   public void layout(SplashContext context, float x, float y, float w, float h) {
      if (background != null)
         background.layout(context, x, y, w, h);
      bx = x;
      by = y;
      bw = w;
      bh = h;
   }
   @Override
   public void draw(SplashContext context, float dt) {
      if (background != null)
         background.draw(context, dt);
   }
   @Override
   public void down(float x, float y) {
   }
   @Override
   public void up(float x, float y) {
   }
   @Override
   public boolean tap(float x, float y) {
      // A hidden button never claims a tap.
      if (helper.isShown()) {
         // Strict comparisons exclude the edges: with bx=10 and bw=20, x=10 misses while x=15
         // hits.
         if (x > bx && x < bx+bw && y > by && y < by+bh) {
            clicked = true;
            return true;
         }
      }
      return false;
   }
   @Override
   public boolean drag_start(float x, float y) {
      return false;
   }
   @Override
   public void drag(float x, float y, float dx, float dy) {
   }
   @Override
   public void drag_end(float x, float y) {
   }
   @Override
   public float getX() {
      return bx;
   }
   @Override
   public float getY() {
      return by;
   }
   @Override
   public float getWidth() {
      return bw;
   }
   @Override
   public float getHeight() {
      return bh;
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
   
   public void resetClick() {
      clicked = false;
   }
   /**
    * Reads and clears the latch in one step, so a second call after one tap returns false.
    */
   public boolean validateClicked() {
      if (clicked) {
         clicked = false;
         return true;
      }
      return false;
   }
}
