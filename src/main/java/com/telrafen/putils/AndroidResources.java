/*
 * Holds a process-wide asset manager and context that are set at startup and read from anywhere,
 * such as PFile finding its files directory; both stay null until their setter runs.
 */
package com.telrafen.putils;

import android.content.Context;
import android.content.res.AssetManager;

public class AndroidResources {
    
    private static AssetManager asset_manager;
    
    public static void setAssetManager(AssetManager am) {
        asset_manager = am;
    }
    
    public static AssetManager getAssets() {
        return asset_manager;
    }
    
    private static Context context;
    
    public static void setContext(Context c) {
        context = c;
    }
    
    public static Context getContext() {
        return context;
    }
    
    public static boolean isUsingAssets() { return true; }
}
