package com.telrafen.putils;

/**
 * Marker interface with no methods; ArrayObject holds values of this type.
 */
public interface ArrayObjectable {
    
}
