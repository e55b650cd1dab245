package com.telrafen.splash;

import com.telrafen.mermaid.RenderUtils;
import com.telrafen.putils.List;
import com.telrafen.putils.PFunc;

/**
 * A horizontal strip of equal-width items that can be dragged, keeps sliding after release, and
 * can be centered on an item.
 */
public class Slider implements Widget, TouchListener {
    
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
    
    // LAST DECAL FOR SLIDE EFFECT
    private float old_dec;
    private float speed;
    private float active_speed;
    
    // ITEMS REQUESTED SIZE
    private Dimension iwidth;
    private Dimension imargin;
    private float imarg; // Computed from imargin
    
    // ITEMS SIZE
    private float isize;
    
    // EXTERNAL MOVEMENT
    private int wanted_id;
    
    public Slider(String item_width, String item_margin) {
        helper = new WidgetHelper(this);
        children = new List();
        
        // By default an item is as wide as the area is high, and the margin is 5% of the width.
        iwidth = new Dimension(item_width, "h100", true);
        imargin = new Dimension(item_margin, "w5", true);
        
        speed = 0;
        active_speed = 0;
        
        // -1 means no slide to an item is pending.
        wanted_id = -1;
    }
    
    @Override
    public void addChild(Widget wc) {
        children.addLast(wc);
    }
    
    public void reset() {
        children.reset();
    }
    
    public void resetSlideSpeed() {
        speed = 0;
        active_speed = 0;
    }
    
    public void resetSlide() {
        resetSlideSpeed();
        dec = 0;
        wanted_dec = 0;
    }
    
    public void slide(int id) {
        wanted_id = id;
    }
    
    @Override
    public void layout(SplashContext cxt, float x, float y, float w, float h) {
        float diag = PFunc.sqrt(w * w + h * h);
        
        iwidth.layout(x, y, w, h, diag);
        imargin.layout(x, y, w, h, diag);
        
        imarg = imargin.value();
        
        // A slot is the item width plus the margin, and children get isize - imarg, so the gap
        // sits right of each item. For example width 100 and margin 10 give a slot of 110.
        isize = iwidth.value() + imarg;
        
        float px = x + dec;
        
        children.restart();
        
        int i = 0;
        
        while (children.hasNext() == true) {
            Widget wc = (Widget) children.next();
            wc.layout(cxt, px + wanted_dec + i * isize, y, isize - imarg, h);
            i++;
        }
        
        lx = x;
        ly = y;
        lw = w;
        lh = h;
        
        // Slide to element ?
        if (wanted_id >= 0) {
            // This centers the slot of item wanted_id. For example isize 110, id 3 and w 400 give
            // dec -185. Children are already placed for this call, so the shift shows at the next
            // layout.
            dec = -isize * wanted_id + w / 2 - isize / 2;
            
            wanted_id = -1;
            
            // Clamps so the last item does not come off the right edge, and dec is never positive.
            if (dec < -(isize * children.size() - lw - imarg)) {
                dec = -isize * children.size() + lw + imarg;
            }
                    
            if (dec > 0) {
                dec = 0;
            }
        }
    }
    
    @Override
    public void draw(SplashContext cxt, float dt) {
        // Set scissor
        RenderUtils.enableScissor(lx, ly, lw, lh, cxt.getScreenHeight());
        
        children.restart();

        // CALCULATE SLIDE SPEED
        speed = ((dec + wanted_dec) - old_dec) / dt;
        old_dec = dec + wanted_dec;
        
        // APPLY MOVEMENT NEEDED
        if (active_speed != 0) {
            // Momentum loses 2 per unit of dt toward zero and stops at zero instead of crossing
            // it.
            if (active_speed < 0) {
                // Negative active speed
                active_speed += (2.0f * dt);
                
                if (active_speed > 0) {
                    active_speed = 0;
                }
            } else if (active_speed > 0) {
                // Positive active speed
                active_speed -= (2.0f * dt);
                
                if (active_speed < 0) {
                    active_speed = 0;
                }
            }
            
            // The momentum step uses the same clamps as layout.
            dec += (active_speed * dt);
            
            if (dec < -(isize * children.size() - lw - imarg)) {
                dec = -isize * children.size() + lw + imarg;
            }
                    
            if (dec > 0) {
                dec = 0;
            }
        }
        
        int i = 0;
        
        while (children.hasNext() == true) {
            Widget wc = (Widget) children.next();
            // Drawing only decides visibility; item positions come from the last layout.
            float px = dec + wanted_dec;
            // Display only visible items
            if (px + i * isize + isize > 0 &&
                px + i * isize < lw) {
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
            // Stop slide effect
            active_speed = 0;
            return true;
        }
        
        return false;
    }
    
    @Override
    public void drag(float x, float y, float dx, float dy) {
        // dx replaces wanted_dec, so it is treated as the total offset since the drag started.
        wanted_dec = dx;
        // Check that we are not too much left or right
        float a = -wanted_dec - dec;
        // a above the limit = past the last item
        // a positive offset, tested last as in layout = past the first item, so items that all
        // fit stay in place
        if (a > isize * children.size() - lw - imarg) {
            wanted_dec = -isize * children.size() + lw - dec + imarg;
        }
        if (wanted_dec + dec > 0) {
            wanted_dec = -dec;
        }
    }
    
    @Override
    public void drag_end(float x, float y) {
        dec += wanted_dec;
        wanted_dec = 0;
        
        // On release, the last frame's speed carries on as momentum.
        active_speed = speed;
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
