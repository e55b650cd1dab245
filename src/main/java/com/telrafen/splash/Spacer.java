/*
 * Insets its children from the given area by four margins, each a Dimension parsed from a spec
 * string. When all is given, it overrides the four separate specs. Left and right default to 0% of
 * width, and top and bottom to 0% of height. Each child is laid out in the inset rectangle while
 * the helper keeps the full outer area, and only shown children are drawn.
 */
package com.telrafen.splash;

import com.telrafen.putils.List;

public class Spacer implements Widget {
    
    private WidgetHelper helper;
    
    private List children;
    
    private Dimension d_l;
    private Dimension d_r;
    private Dimension d_t;
    private Dimension d_b;
    
    private float diag;
    
    public Spacer(SplashContext cxt, String left, String right, String top, String bottom, String all) {
        helper = new WidgetHelper(this);
        children = new List();
        
        if (all != null) {
            d_l = new Dimension(all, "w0", true);
            d_r = new Dimension(all, "w0", true);
            d_t = new Dimension(all, "h0", false);
            d_b = new Dimension(all, "h0", false);
        } else {
            d_l = new Dimension(left, "w0", true);
            d_r = new Dimension(right, "w0", true);
            d_t = new Dimension(top, "h0", false);
            d_b = new Dimension(bottom, "h0", false);
        }
    }
    
    @Override
    public void addChild(Widget wc) {
        children.addLast(wc);
    }
    
    @Override
    public void layout(SplashContext cxt, float lx, float ly, float lw, float lh) {
        // Diagonal-based margins get the context's screen size here rather than this area's
        // diagonal, so they do not depend on the size of the area passed in.
        diag = cxt.getScreenSize();
        
        d_l.layout(lx, ly, lw, lh, diag);
        d_r.layout(lx, ly, lw, lh, diag);
        
        d_t.layout(lx, ly, lw, lh, diag);
        d_b.layout(lx, ly, lw, lh, diag);
        
        children.restart();
        
        while (children.hasNext() == true) {
            Widget c = (Widget) children.next();
            // Example: an area 400 wide with left 20 and right 30 gives the child lx + 20 and
            // width 350. Hidden children are laid out too.
            c.layout(cxt, lx + d_l.value(), ly + d_t.value(), lw - d_r.value() - d_l.value(), lh - d_b.value() - d_t.value());
        }
        
        helper.layout(lx, ly, lw, lh);
    }
    
    @Override
    public void draw(SplashContext cxt, float dt) {
        children.restart();
        
        while (children.hasNext() == true) {
            Widget c = (Widget) children.next();
            if (c.isShown() == true) {
                c.draw(cxt, dt);
            }
        }
    }
    
    @Override
    public float getX() {
        return helper.getX();
    }
    
    @Override
    public float getY() {
        return helper.getY();
    }
    
    @Override
    public float getWidth() {
        return helper.getWidth();
    }
    
    @Override
    public float getHeight() {
        return helper.getHeight();
    }
    
    @Override
    public void show() {
        helper.show();
    }
    
    @Override
    public void hide() {
        helper.hide();
    }
    
    @Override
    public boolean isShown() {
        return helper.isShown();
    }
}
