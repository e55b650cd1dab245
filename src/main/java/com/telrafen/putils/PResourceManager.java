/*
 * Builds a name-to-location index from a packed asset at startup and opens named resources either
 * as slices of one packed asset or as files under external storage. init must run before
 * getResource in asset mode, because the index map is created there.
 */
package com.telrafen.putils;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PResourceManager {
   
   /**
    * Directory relative to external storage, used only when assets are not in use.
    */
   private static final String path = "telrafen/mermaid";
   private static MapObject resources;
   
   public static void init() {
      resources = new MapObject();

      try {
         // The index is read into a fixed 100000-byte buffer, so the entries must fit within it.
         byte data[] = new byte[100000];
         BufferedInputStream bis = new BufferedInputStream(AndroidResources.getAssets().open("index.png"));
         bis.read(data);
         bis.close();
         ByteBuffer bb = ByteBuffer.wrap(data);
         bb.order(ByteOrder.LITTLE_ENDIAN);
         bb.position(0);
         // Index layout: an entry count, then per entry an int offset, a length-prefixed name and
         // an int size.
         int nr = bb.getInt();
         for (int i=0; i<nr; i++) {
            int offset = bb.getInt();
            String str = readString(bb);
            int size = bb.getInt();
            resources.put(str, new PResourcePackageId(offset, size));
         }
      }
      catch (IOException e) {}

   }
   /**
    * Same length-prefixed UTF-8 layout that PResourceFile.readString decodes, read here straight
    * from a ByteBuffer.
    */
   public static String readString(ByteBuffer bb) {
      int len = bb.getInt();
      byte data[] = new byte[len];
      for (int i=0; i<len; i++) {
         data[i] = bb.get();
      }
      try {
         return new String(data, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {}
      return "";
   }
   
   /**
    * Returns null whenever the resource cannot be opened, so callers must handle null.
    */
   public static PResource getResource(String name) {
      if (AndroidResources.isUsingAssets()) {
         try {
            PResourcePackageId rid = (PResourcePackageId)resources.get(name);            
            if (rid == null) throw new IOException("no resource " + name);
            InputStream stream = AndroidResources.getAssets().open("data.png");
            // Each lookup opens the packed asset afresh and skips to the entry's offset;
            // PResourceFile then reads exactly size bytes and closes the stream.
            stream.skip(rid.getOffset());
            return new PResourceFile(stream, rid.getSize());
         }
         catch (IOException e) {
            PFunc.logDebug("CAN'T READ FILE: " + e);
            return null;
         }
      }
      else {
         File res_dir = Environment.getExternalStorageDirectory(); 
         File file = new File(res_dir, path + "/" + name);
         // The file length becomes the buffer size; a missing file gives a FileNotFoundException,
         // which is caught and turned into null.
         int size = (int)file.length();
         try {
            return new PResourceFile(new FileInputStream(file), size);
         }
         catch (IOException e) {
            PFunc.logDebug("CAN'T READ FILE: " + e);
            return null;
         }
      }
   }
}
