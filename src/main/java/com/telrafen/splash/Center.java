/*
 * Container that fits the largest rectangle of a fixed width-to-height ratio r inside its area,
 * centres it and lays out and draws every shown child in that rectangle.
 */
package com.telrafen.splash;

import com.telrafen.putils.List;

public class Center implements Widget {
   private WidgetHelper helper;
   private List children;
   private float r;

   public Center(float r) {
      helper = new WidgetHelper(this);
      children = new List();
      this.r = r;
   }
   /**
    * Removes all children.
    */
   public void reset() {
      children.reset();
   }
   @Override
   public void addChild(Widget child) {
      children.addLast(child);
   }
   @Override
   public void layout(SplashContext context, float x, float y, float w, float h) {
      float rw, rh;
      // With r=2 and a 400 by 300 area, w/h is 1.33, so the box becomes 400 by 200 and moves down
      // by 50; a narrower ratio instead centres horizontally.
      if (r > w/h) {
         rh = w / r;
         rw = w;
         y = y + (h - rh)/2.0f;
      }
      else {
         rh = h;
         rw = h * r;
         x = x + (w - rw)/2.0f;
      }
      children.restart();
      while (children.hasNext()) {
         Widget w2 = (Widget)children.next();
         // Hidden children are not laid out and keep their previous bounds until shown and laid
         // out again.
         if (w2.isShown())
            w2.layout(context, x, y, rw, rh);
      }
      // The reported bounds are the fitted rectangle, not the full area passed in.
      helper.layout(x, y, rw, rh);
   }
   @Override
   public void draw(SplashContext context, float dt) {
      children.restart();
      while (children.hasNext()) {
         Widget w2 = (Widget)children.next();
         if (w2.isShown())
            w2.draw(context, dt);
      }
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
}
