package com.telrafen.splash;

import com.telrafen.putils.ArrayObject;
import com.telrafen.putils.PFunc;

/**
 * Draws one line of glyphs from the context font. Within the text, "[" plus the single character
 * after it is not drawn; that character sets the color of the glyphs that follow.
 */
public class Label implements Widget {
    
    private WidgetHelper helper;
    
    // SPLASH
    private SplashContext splash_context;
    
    // GLYPHES
    private ArrayObject glyphes;
    private int size;
    
    private float font_size;
    private Dimension font_size_dimension;
    
    // ALIGNMENT
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;
    private int alignment;
    
    // TEXT WIDTH
    private float text_width;
    
    // POSITION
    private float px;
    private float py;
    
    // COLOR
    private int fg_color;
    private int bg_color;
    
    public Label(SplashContext cxt, String value, String fs, String ta, String fg, String bg) {
        splash_context = cxt;
        
        helper = new WidgetHelper(this);
        
        // FONT SIZE
        font_size_dimension = new Dimension(fs, "w5", false);
        
        // Text alignment
        alignment = ALIGN_LEFT;
        // A null alignment centers the text, while any unknown value stays left-aligned.
        if (ta == null) {
            alignment = ALIGN_CENTER;
        } else if (PFunc.strEquals(ta, "center")) {
            alignment = ALIGN_CENTER;
        } else if (PFunc.strEquals(ta, "right")) {
            alignment = ALIGN_RIGHT;
        }
        
        // Colors
        fg_color = 0x00000000;
        if (fg != null) {
            // The color is parsed as a float and cast to int, so a value that fails to parse
            // becomes 0.
            fg_color = (int) PFunc.toFloat(fg, 0);
        }
        
        bg_color = 0xffffffff;
        if (bg != null) {
            bg_color = (int) PFunc.toFloat(bg, 0);
        }
        
        // TEXT
        if (value != null) {
            setText(value);
        } else {
            setText(" ");
        }
    }
    
    public void setText(String value) {
        // The first pass counts only drawable glyphs, so each "[" and the character after it are
        // left out. For example "a[5bc" gives size 3.
        size = 0;
        boolean skip_char = false;
        int cur_fg_color = fg_color;
        
        for (int i = 0 ; i < PFunc.strlen(value) ; i++) {
            if (skip_char == true) {
                skip_char = false;
            } else {       
                if (PFunc.strEquals(PFunc.unicharAt(value, i), "[")) {
                    skip_char = true;
                } else {
                    size++;
                }
            }
        }

        // To avoid the creation of GlyphAttributes every time the text
        // is changed, we store old glyph attributes and reuse them. If
        // the text has been modified to have more glyphs than previously,
        // we create new attributes but don't destroy the previous ones.
        if (glyphes == null) {
            // Label text never set.
            glyphes = new ArrayObject(size);
        } else if (glyphes.length() < size) {
            // New text has more caracters than previous, we have to create new
            // attributes. Old ones are fortunately no more referenced.
            glyphes = new ArrayObject(size);
        }
        
        // This pass must skip exactly the same characters as the counting pass, so logical_pos
        // never goes past size. The array may be longer than size, so only the first size entries
        // are current.
        skip_char = false;
        int logical_pos = 0;
        
        for (int i = 0 ; i < PFunc.strlen(value) ; i++) {
            // Special caracters to set color.
            if (skip_char == true) {
                // Only the one character after "[" is parsed as the new color, and it applies to
                // every later glyph.
                cur_fg_color = (int) PFunc.toFloat(PFunc.unicharAt(value, i), 0);
                skip_char = false;
            } else {
                if (PFunc.strEquals(PFunc.unicharAt(value, i), "[")) {
                    skip_char = true;
                } else {
                    // We ask the SplashContext for the glyph
                    GlyphAttribute cur_att = (GlyphAttribute) glyphes.get(logical_pos);
                    if (cur_att == null) {
                        // That's the first time we set a character in the array. Create the object
                        // and set it in the array.
                        cur_att = new GlyphAttribute();
                        glyphes.set(logical_pos, cur_att);
                    }
                    
                    cur_att.set(splash_context.getFont().getGlyph(PFunc.unicharAt(value, i)), cur_fg_color);
                    logical_pos++;
                }
            }
        }
    }
    
    // CHANGE COLORS ON THE FLY
    public void setColor(int fg, int bg) {
        // Every glyph takes fg here, so colors set with "[" in the text are lost.
        fg_color = fg;
        bg_color = bg;
        // We have to change the color of each glyph attribute right now.
        for (int i = 0 ; i < size ; i++) {
            ((GlyphAttribute) glyphes.get(i)).setFgColor(fg);
        }
    }
    
    @Override
    public void layout(SplashContext cxt, float lx, float ly, float lw, float lh) {
        if (glyphes == null) {
            return;
        }
        
        font_size_dimension.layout(lx, ly, lw, lh, cxt.getScreenSize());
        // Each layout recomputes font_size, so a scale from setScale lasts only until the next
        // layout.
        font_size = font_size_dimension.value();
        
        // Measure text width.
        text_width = 0;
        for (int i = 0 ; i < size ; i++) {
            text_width += ((GlyphAttribute) glyphes.get(i)).getGlyph().getWidth(font_size);
        }
        
        // ALIGNMENT
        if (alignment == ALIGN_LEFT) {
            px = lx;
        } else if (alignment == ALIGN_RIGHT) {
            // Text wider than lw starts left of lx. In the centered case lx 0, lw 100 and
            // text_width 40 give px 30.
            px = lx + lw - text_width;
        } else if (alignment == ALIGN_CENTER) {
            px = lx + lw / 2 - text_width / 2;
        }
        
        // The first glyph's height is used as the line height for vertical centering; an empty
        // text keeps its last py, since it draws nothing.
        if (size > 0)
            py = ly + lh / 2 - ((GlyphAttribute) glyphes.get(0)).getGlyph().getHeight(font_size) / 2;

        // The helper records the whole layout area, not the text bounds; getTextWidth gives the
        // text width.
        helper.layout(lx, ly, lw, lh);
    }
    
    // Some widgets can check the size of the text.
    public float getTextWidth() {
        return text_width;
    }
    
    // Change the position of the text on the fly.
    public void setPos(float px, float py) {
        // The next layout overwrites this position.
        this.px = px;
        this.py = py;
    }
    
    // Change the scale of the text on the fly.
    public void setScale(float s) {
        // We take the originally computed font size and multiply it by the given scale.
        font_size = font_size_dimension.value() * s;
    }
    
    @Override
    public void draw(SplashContext cxt, float dt) {
        if (glyphes == null) {
            return;
        }
        
        // SET FONT TEXTURE
        cxt.bindFont();
        
        // Glyphs advance by their width at font_size, the same sum that layout used for
        // text_width.
        float move = 0;
        for (int i = 0 ; i < size ; i++) {
            GlyphAttribute g = (GlyphAttribute) glyphes.get(i);
            
            g.getGlyph().draw(cxt, px + move, py, font_size, cxt.getColor(g.getFgColor()), cxt.getColor(bg_color));
            
            move += g.getGlyph().getWidth(font_size);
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

    /**
     * A label has no children, so added widgets are ignored.
     */
    @Override
    public void addChild(Widget w) {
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
