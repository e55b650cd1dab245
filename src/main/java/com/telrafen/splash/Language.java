/*
 * Holds a table of translated strings keyed by id, filled from a binary resource read in a fixed
 * order: a name string, an int count, then that many id and value string pairs. loadLanguage picks
 * the resource from a language code, and getTranslation falls back to the id itself when the table
 * has no entry for it.
 */
package com.telrafen.splash;

import com.telrafen.putils.MapObject;
import com.telrafen.putils.PFunc;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

public class Language {
    
    private String name;
    private MapObject strings;
    
    public Language() {
        strings = new MapObject();
    }
    
    protected void load(String path) {
        strings.reset();
        
        PResource r = PResourceManager.getResource(path);
        
        name = r.readString();
        
        int size = r.readInt();
        
        for (int i = 0 ; i < size ; i++) {
            String id = r.readString();
            String value = r.readString();
            strings.put(id, value);
        }
    }
    
    /**
     * Codes other than "EN" and "FR" load nothing, so the current table and name stay as they
     * were.
     */
    public void loadLanguage(String lang) {
        if (PFunc.strEquals(lang, "EN")) {
            load("ui/english.lang");
        } else if (PFunc.strEquals(lang, "FR")) {
            load("ui/french.lang");
        }
    }
    
    public String getName() {
        return name;
    }
    
    public String getTranslation(String id) {
        if (id == null) {
            // A null id yields a single space rather than null.
            return " ";
        }
        
        String trans = (String) strings.get(id);
        
        if (trans == null) {
            return id;
        }
        
        return trans;
    }
    
}
