package com.telrafen.putils;

import java.util.HashMap;

/**
 * String-keyed map of any objects. Putting an existing key replaces its value, and an unknown key
 * gives null.
 */
public class MapObject {
    
    private HashMap<String, Object> map = new HashMap<String, Object>();
    
    public Object get(String key) {
        return map.get(key);
    }
    
    public void put(String key, Object obj) {
        map.put(key, obj);
    }
    
    public void reset() {
        map.clear();
    }
}
