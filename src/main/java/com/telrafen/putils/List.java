package com.telrafen.putils;

/**
 * Doubly linked list of Listable objects built from ListContainer nodes, with first, last and
 * count kept in step by the add and remove methods. getIterator hands out independent iterators.
 * The list also owns one built-in ListIterator, driven by hasNext, next and restart. Adding does
 * not move that built-in iterator, so a loop over the list itself needs restart first.
 */
public class List {
    
    private ListContainer first;
    private ListContainer last;
    private int count;
    private ListIterator iterator = new ListIterator(this);
    
    public List() {
        reset();
    }
    
    public void reset() {
        first = null;
        last = null;
        count = 0;
        // The field initializer runs before the constructor calls reset, so iterator already
        // exists here.
        iterator.initStart();
    }
    
    public int size() {
        return count;
    }
    
    public boolean isEmpty() {
        return (count == 0);
    }
    
    public void addFirst(Listable obj) {
        ListContainer c = new ListContainer(obj);
        if (count == 0) {
            first = c;
            last = c;
        } else {
            c.setNext(first);
            first.setPrevious(c);
            first = c;
        }
        count++;
    }
    
    public void addLast(Listable obj) {
        ListContainer c = new ListContainer(obj);
        if (count == 0) {
            first = c;
            last = c;
        } else {
            c.setPrevious(last);
            last.setNext(c);
            last = c;
        }
        count++;
    }
    
    protected void removeContainer(ListContainer c) {
        if (c == null)
            return;
        
        count--;
        
        // count is decremented first, so zero here means c was the only node. In the other
        // branches at least one neighbour exists to relink.
        if (count == 0) {
            first = null;
            last = null;
        } else if (c == first) {
            first = c.getNext();
            c.getNext().setPrevious(null);
        } else if (c == last) {
            last = c.getPrevious();
            c.getPrevious().setNext(null);
        } else {
            c.getNext().setPrevious(c.getPrevious());
            c.getPrevious().setNext(c.getNext());
        }
    }
    
    public void remove(Listable obj) {
        ListContainer c = first;
        while (c != null) {
            // Identity comparison; only the first matching node is unlinked.
            if (obj == c.get()) {
                removeContainer(c);
                return;
            }
            c = c.getNext();
        }
    }
    
    public Listable getFirst() {
        if (first == null)
            return null;
        return first.get();
    }
    
    protected ListContainer getFirstContainer() {
        return first;
    }
    
    protected ListContainer getLastContainer() {
        return last;
    }
    
    public Listable getLast() {
        if (last == null)
            return null;
        return last.get();
    }
    
    public Listable get(int pos) {
        ListContainer c = null;
        // Walks from whichever end is nearer: with count 10 and pos 7 it starts at last and steps
        // back twice. Any pos at or past count returns null.
        if (pos >= (count / 2)) {
            if (pos >= count)
                return null;
            c = last;
            for (int i = pos + 1; i < count; i++) {
                c = c.getPrevious();
                if (c == null)
                    return null;
            }
        } else {
            c = first;
            for (int i = pos; i > 0; i--) {
                c = c.getNext();
                if (c == null)
                    return null;
            }
        }
        if (c == null)
            return null;
        return c.get();
    }
    
    public Listable popFirst() {
        if (count == 0) {
            return null;
        }
        count--;
        Listable o = first.get();
        // When the popped node was the only one, last is cleared and first becomes null from
        // getNext.
        if (first.getNext() != null)
            first.getNext().setPrevious(null);
        else
            last = null;
        first = first.getNext();
        return o;
    }
    
    /**
     * A fresh iterator with its own position, unaffected by the built-in one.
     */
    public ListIterator getIterator() {
        ListIterator it = new ListIterator(this);
        it.initStart();
        return it;
    }
    
    public boolean hasNext() {
        return iterator.hasNext();
    }
    
    public Listable next() {
        return iterator.next();
    }
    
    public void restart() {
        iterator.initStart();
    }
}
