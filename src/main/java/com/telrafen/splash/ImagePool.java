/*
 * Loads atlas descriptions that map image names to regions of one shared texture and hands out
 * those regions by name.
 */
package com.telrafen.splash;

import com.telrafen.mermaid.Texture;
import com.telrafen.putils.MapObject;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

public class ImagePool {
   
   private SplashContext context;
   private MapObject pool;

   public ImagePool(SplashContext context) {
      this.context = context;
      pool = new MapObject();
   }
   
   public void load(String name) {
      PResource res = PResourceManager.getResource(name);
      // Layout: a texture name, an int count, then per image a name and four floats u, v, width
      // and height.
      String texture_name = res.readString();
      Texture texture = context.getTexturePool().get(texture_name);
      int nri = res.readInt();
      for (int i=0; i<nri; i++) {
         String img_name = res.readString();
         Image image = new Image();
         // Java evaluates arguments left to right, so the four floats are read in file order.
         image.set(texture, res.readFloat(), res.readFloat(), res.readFloat(), res.readFloat());
         pool.put(img_name, image);
      }
      res.close();
   }
   
   /**
    * Returns null for an unknown name; the Image constructor ignores a null and leaves that image
    * without a texture.
    */
   public Image get(String name) {
      return (Image)pool.get(name);
   }
   
}
