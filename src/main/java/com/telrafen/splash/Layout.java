/*
 * Places its children inside a sub-rectangle of the area given by the parent. x and y are
 * Positions and width and height are Dimensions, each parsed from a spec string and resolved again
 * against the parent area and its diagonal on every layout. All shown children receive the same
 * resolved rectangle, and the helper stores it for the getters. Drawing visits shown children in
 * the order they were added.
 */
package com.telrafen.splash;

import com.telrafen.putils.List;
import com.telrafen.putils.PFunc;

public class Layout implements Widget {
    
    private WidgetHelper helper;
    private List children;
    
    private Position d_x;
    private Position d_y;
    private Dimension d_width;
    private Dimension d_height;
    
    /**
     * The defaults cover the whole parent area.
     */
    public Layout(String x, String y, String width, String height) {        
        helper = new WidgetHelper(this);
        children = new List();

        // Empty, created default position
        d_x = new Position(x, "w0", true);
        d_y = new Position(y, "h0", false);
        d_width = new Dimension(width, "w100", true);
        d_height = new Dimension(height, "h100", false);
    }
    
    public void reset() {
        children.reset();
    }
    
    @Override
    public void addChild(Widget wc) {
        children.addLast(wc);
    }
    
    @Override
    public void layout(SplashContext cxt, float lx, float ly, float lw, float lh) {
        // The diagonal lets "d" specs scale with the parent's size; for example, a 300x400 area
        // gives 500.
        float diag = PFunc.sqrt(lw * lw + lh * lh);
        
        d_x.layout(lx, ly, lw, lh, diag);
        d_y.layout(lx, ly, lw, lh, diag);
        
        d_width.layout(lx, ly, lw, lh, diag);
        d_height.layout(lx, ly, lw, lh, diag);
        
        children.restart();
        
        // Hidden children are skipped, so they keep whatever rectangle they had from their last
        // layout.
        while (children.hasNext() == true) {
            Widget c = (Widget) children.next();
            if (c.isShown() == true) {
                c.layout(cxt, d_x.value(), d_y.value(), d_width.value(), d_height.value());
            }
        }
        
        // The helper records the resolved rectangle, not the parent's, so the getters report this
        // layout's own area.
        helper.layout(d_x.value(), d_y.value(), d_width.value(), d_height.value());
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
