/*
 * Forward cursor over a List that keeps the next node to return and the last returned node, so
 * remove can unlink it.
 */
package com.telrafen.putils;

public class ListIterator {
    
    private List list;
    private int next_index;
    private ListContainer next_container;
    private ListContainer last_returned;
    
    protected ListIterator(List l) {
        list = l;
        initStart();
    }
    
    public void restart() {
        initStart();
    }
    
    public void initStart() {
        next_container = list.getFirstContainer();
        next_index = 0;
    }
    
    /**
     * next still follows forward links, so from here only the last element is returned before the
     * end.
     */
    public void initEnd() {
        next_container = list.getLastContainer();
        next_index = list.size() - 1;
    }
    
    public boolean hasNext() {
        return (next_container != null);
    }
    
    public int nextIndex() {
        return next_index;
    }
    
    public Listable next() {
        if (next_container == null) {
            last_returned = null;
            return null;
        } else {
            last_returned = next_container;
            next_container = next_container.getNext();
            // next_index counts returned elements, so nextIndex gives the position of the element
            // the following next call would return.
            next_index++;
            return last_returned.get();
        }
    }
    
    public void remove() {
        list.removeContainer(last_returned);
        last_returned = null;
        // The removed element's successor is already in next_container, so iteration continues;
        // the index steps back to keep matching positions.
        next_index--;
    }
}
