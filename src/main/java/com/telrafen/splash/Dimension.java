/*
 * Parses a size expression such as "w50" or "w-d10" once and turns it into a concrete length each
 * layout, as a percentage of the width, the height or a third reference size d, or as the width or
 * height minus such a percentage.
 */
package com.telrafen.splash;

import com.telrafen.putils.PFunc;

public class Dimension {
   public static final int DIMENSION_W    = 0;
   public static final int DIMENSION_H    = 1;
   public static final int DIMENSION_D    = 2;
   public static final int DIMENSION_RD   = 3;
   public static final int DIMENSION_WMH  = 4;
   public static final int DIMENSION_WMD  = 5;
   
   private float val;
   private int type;
   private float sc;
   private boolean horizontal;
   
   /**
    * A null def falls back to hdef, so at least one must be non-null or strStartsWith fails.
    */
   public Dimension(String def, String hdef, boolean horizontal) {
      this.horizontal = horizontal;
      if (def == null)
         def = hdef;
      // The longer "w-h" and "w-d" prefixes are tested before "w", which would otherwise match
      // them too.
      if (PFunc.strStartsWith(def, "w-h")) {
         type = DIMENSION_WMH;
         // "w-h50" gives sc 50; an unparseable number leaves sc 0. A def matching no prefix keeps
         // type 0 and sc 0, so the value comes out as 0.
         sc = PFunc.toFloat(PFunc.substring(def, 3), 0.0f);
      }
      else if (PFunc.strStartsWith(def, "w-d")) {
         type = DIMENSION_WMD;
         sc = PFunc.toFloat(PFunc.substring(def, 3), 0.0f);
      }
      else if (PFunc.strStartsWith(def, "w")) {
         type = DIMENSION_W;
         sc = PFunc.toFloat(PFunc.substring(def, 1), 0.0f);
      }
      else if (PFunc.strStartsWith(def, "h")) {
         type = DIMENSION_H;
         sc = PFunc.toFloat(PFunc.substring(def, 1), 0.0f);
      }
      else if (PFunc.strStartsWith(def, "d")) {
         type = DIMENSION_D;
         sc = PFunc.toFloat(PFunc.substring(def, 1), 0.0f);
      }
      else if (PFunc.strStartsWith(def, "-d")) {
         type = DIMENSION_RD;
         sc = PFunc.toFloat(PFunc.substring(def, 2), 0.0f);
      }
   }
   
   public void layout(float x, float y, float w, float h, float d) {
      if (type == DIMENSION_W) {
         // For example w=300 with "w50" gives 150.
         val = w * sc / 100.0f;
      }
      else if (type == DIMENSION_H) {
         val = h * sc / 100.0f;
      }
      else if (type == DIMENSION_D) {
         val = d * sc / 100.0f;
      }
      else if (type == DIMENSION_RD) {
         // horizontal picks w or h as the full size. For example, horizontal false, h=200, d=100
         // and sc=10 give 190.
         if (horizontal)
            val = w - d * sc / 100.0f;
         else
            val = h - d * sc / 100.0f;
      }
      else if (type == DIMENSION_WMH) {
         // "w-h50" with w=400 and h=100 gives 400 - 50 = 350.
         val = w - h * sc / 100.0f;
      }
      else if (type == DIMENSION_WMD) {
         val = w - d * sc / 100.0f;

      }
   }
   
   /**
    * Holds the result of the last layout call and stays 0 until layout has run.
    */
   public float value() {
      return val;
   }
}
