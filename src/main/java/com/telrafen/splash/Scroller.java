/*
 * Stacks children vertically in equal rows, each row's height a percentage of the screen size, and
 * lets the user drag the stack up and down. dec is the committed offset and wanted_dec the offset
 * of a drag in progress. Their sum shifts every row in layout and decides which rows are drawn.
 * drag clamps wanted_dec so the stack stays between its first and last row, and drag_end folds it
 * into dec. The last layout area is kept for the scissor, the hit test and the getters.
 */
package com.telrafen.splash;

import com.telrafen.mermaid.RenderUtils;
import com.telrafen.putils.List;

public class Scroller implements Widget, TouchListener {
    
    // WIDGET HELPER
    private WidgetHelper helper;
    
    // CHILDREN LIST
    private List children;
    
    // AREA
    private float lw;
    private float lh;
    private float lx;
    private float ly;
    
    // ITEMS DECAL
    private float dec;
    private float wanted_dec;
    
    // ITEMS REQUESTED SIZE
    private float rq_size;
    
    // ITEMS SIZE
    private float isize;
    
    public Scroller(float rqs) {
        helper = new WidgetHelper(this);
        children = new List();
        
        rq_size = rqs;
    }
    
    @Override
    public void addChild(Widget wc) {
        children.addLast(wc);
    }
    
    public void reset() {
        children.reset();
    }
    
    @Override
    public void layout(SplashContext cxt, float x, float y, float w, float h) {
        // Compute item size
        isize = rq_size * cxt.getScreenSize() / 100.0f;
        // Row i starts at y + offset + i*isize; with isize 50 and offset -120, row 3 starts 30
        // below y.
        float py = y + dec + wanted_dec;
        
        children.restart();
        
        int i = 0;
        
        while (children.hasNext() == true) {
            Widget wc = (Widget) children.next();
            // Every child is laid out, and later drawn, whether shown or not.
            wc.layout(cxt, x, py + i * isize, w, isize);
            i++;
        }
        
        lx = x;
        ly = y;
        lw = w;
        lh = h;
    }
    
    @Override
    public void draw(SplashContext cxt, float dt) {
        // Set scissor
        RenderUtils.enableScissor(lx, ly, lw, lh, cxt.getScreenHeight());
        
        children.restart();
        
        int i = 0;
        
        while (children.hasNext() == true) {
            Widget wc = (Widget) children.next();
            // Visibility is tested relative to the top of the area: a row is drawn if any part of
            // it lies between 0 and lh.
            float py = dec + wanted_dec;
            // Display only visible items
            if (py + i * isize + isize > 0 &&
                py + i * isize < lh) {
                wc.draw(cxt, dt);
            }
            i++;
        }
        
        // Remove scissor
        RenderUtils.disableScissor();
    }
    
    @Override
    public boolean drag_start(float x, float y) {
        if (x > lx && x < lx + lw &&
            y > ly && y < ly + lh) {
            return true;
        }
        
        return false;
    }
    
    @Override
    public void drag(float x, float y, float dx, float dy) {
        // dy replaces wanted_dec rather than adding to it, so it counts as the drag's total
        // movement.
        wanted_dec = dy;
        // Check that we are not too much up or down
        float a = -wanted_dec - dec;
        // a negative = past the first item
        // a above the limit = past the last item
        if (isize * children.size() > lh) {
            // We have enough items. Adjust sliding.
            if (a > isize * children.size() - lh) {
                // Example: 10 rows of 50 in an area of 300 allow a scroll of 200; with dec 0, a
                // drag of -250 gives a = 250 and is clamped to wanted_dec -200.
                wanted_dec = -isize * children.size() + lh - dec;
            }
            if (a < 0) {
                wanted_dec = -dec;
            }
        } else {
            // Not enough items to fill the area, no sliding
            wanted_dec = -dec;
        }
    }
    
    @Override
    public void drag_end(float x, float y) {
        dec += wanted_dec;
        wanted_dec = 0;
    }
    
    @Override
    public void down(float x, float y) {
    }
    
    @Override
    public boolean tap(float x, float y) {
        return false;
    }
    
    @Override
    public void up(float x, float y) {
    }
    
    @Override
    public float getX() {
        return lx;
    }
    
    @Override
    public float getY() {
        return ly;
    }
    
    @Override
    public float getWidth() {
        return lw;
    }
    
    @Override
    public float getHeight() {
        return lh;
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
