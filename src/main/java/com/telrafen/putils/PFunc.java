/*
 * Gathers small static helpers used across the program: float math wrappers, string building and
 * lookup, number parsing and formatting, a millisecond clock and fixed platform answers.
 */
package com.telrafen.putils;

import android.opengl.Matrix;
import android.util.Log;

import java.util.Locale;

public class PFunc {

   public static void logDebug(String str) {
      Log.d("DEBUG", str);
   }

   public static float random() {
      // Maps the [0, 1) result of Math.random onto [-1, 1); for example 0.25 becomes -0.5.
      return (float)Math.random() * 2.0f - 1.0f;
   }
   public static float random1() {
      return (float)Math.random();
   }
   public static float tan(float v) {
      return (float)Math.tan(v);
   }
   public static float abs(float val) {
      return Math.abs(val);
   }
   public static float sqrt(float val) {
      return (float)Math.sqrt(val);
   }
   public static float length(float x, float y, float z) {
      return Matrix.length(x,y,z);
   }
   public static float atan2(float y, float x) {
      return (float)Math.atan2(y,x);
   }
   
   public static String strcat(String a, String b) {
      return a + b;
   }
   public static String strcat(String a, String b, String c) {
      return a + b + c;
   }
   public static String strcat(String a, String b, String c, String d) {
      return a + b + c + d;
   }
   public static char charAt(String str, int i) {
      return str.charAt(i);
   }
   public static String int2str(int val) {
      return "" + val;
   }
   public static String float2str(float val, String format) {
      // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, so "%.1f" of
      // 2.5 gives "2.5", never "2,5".
      return String.format(Locale.ENGLISH, format, val);
   }
   public static String ord2str(int ord) {
      // The int is cast to char, so only its low 16 bits survive; code points above 0xFFFF do not
      // come back intact.
      return String.valueOf((char)ord);
   }
   public static String unicharAt(String text, int i) {
      return String.valueOf(text.charAt(i));
   }
   public static int strlen(String str) {
      return str.length();
   }
   public static boolean strEquals(String a, String b) {
      return a.equals(b);
   }
   public static boolean strStartsWith(String str, String pre) {
      return str.startsWith(pre);
   }
   public static float floor(float v) {
      return (float)Math.floor(v);
   }
   public static float ceil(float v) {
      return (float)Math.ceil(v);
   }
   public static String substring(String str, int i) {
      return str.substring(i);
   }
   /**
    * Any parse failure, including a null string or text such as "abc", returns def instead of
    * throwing.
    */
   public static float toFloat(String str, float def) {
      try {
         return Float.parseFloat(str);
      }
      catch (Exception e) {
         return def;
      }
   }
   public static double milliTime() {
      // nanoTime has an arbitrary origin, so only differences between two calls are meaningful, in
      // milliseconds with a fractional part.
      return System.nanoTime() / 1000000.0;
   }
   public static float PI() {
      return (float)Math.PI;
   }
   public static String detectLanguage() {
      return "EN";
   }
   public static float fmax(float a, float b) {
      // When either argument is NaN the comparison is false and b is returned; fmin behaves the
      // same way.
      return (a > b) ?a : b;
   }
   public static float fmin(float a, float b) {
      return (a < b) ?a : b;
   }
   public static boolean hardwareLandscape() {
      return false;
   }

}
