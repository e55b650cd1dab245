/*
 * Marker interface with no methods; List and its iterators hold values of this type.
 */
package com.telrafen.putils;

public interface Listable {
    
}
