/*
 * Node of List holding one Listable and links to its neighbours; its members are protected, so
 * only the putils package and subclasses use them.
 */
package com.telrafen.putils;

public class ListContainer {
  
  private Listable obj;
  private ListContainer next;
  private ListContainer previous;
  
  protected ListContainer(Listable o) {
    obj = o;
  }
  
  protected Listable get() {
    return obj;
  }
  
  protected void setPrevious(ListContainer c) {
    previous = c;
  }
  
  protected void setNext(ListContainer c) {
    next = c;
  }
  
  protected ListContainer getPrevious() {
    return previous;
  }
  
  protected ListContainer getNext() {
    return next;
  }
}
