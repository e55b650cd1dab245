/*
 * Converts a spec string into an absolute coordinate along one axis. The prefix chooses the base:
 * "w", "h" or "d" give that percentage of the parent width, height or diagonal, and "-w", "-h" or
 * "-d" give the axis length minus that percentage. layout computes the value and then offsets it
 * by the parent's x or y according to the horizontal flag. value returns the result of the last
 * layout.
 */
package com.telrafen.splash;

import com.telrafen.putils.PFunc;

public class Position {

    public static final int POSITION_W = 0;
    public static final int POSITION_H = 1;
    public static final int POSITION_D = 2;
    public static final int POSITION_RW = 3;
    public static final int POSITION_RH = 4;
    public static final int POSITION_RD = 5;
    
    private int type;
    private float scale;
    private float val;
    
    private boolean horizontal;
    
    public Position(String pos, String def, boolean h) {
        horizontal = h;
        
        if (pos == null) {
            pos = def;
        }
        
        // A string that starts with "-" never starts with "w", "h" or "d", so the order of these
        // tests does not matter. A spec that matches no prefix leaves type at its default of 0 and
        // scale at 0, so it acts as POSITION_W with a value of zero.
        if (PFunc.strStartsWith(pos, "w")) {
            // POSITION + WIDTH%
            type = POSITION_W;
            scale = PFunc.toFloat(PFunc.substring(pos, 1), 0);
        } else if (PFunc.strStartsWith(pos, "h")) {
            // POSITION + HEIGHT%
            type = POSITION_H;
            scale = PFunc.toFloat(PFunc.substring(pos, 1), 0);
        } else if (PFunc.strStartsWith(pos, "d")) {
            // POSITION + DIAG%
            type = POSITION_D;
            scale = PFunc.toFloat(PFunc.substring(pos, 1), 0);
        } else if (PFunc.strStartsWith(pos, "-w")) {
            // POSITION + ( WIDTH or HEIGHT - WIDTH% )
            type = POSITION_RW;
            scale = PFunc.toFloat(PFunc.substring(pos, 2), 0);
        } else if (PFunc.strStartsWith(pos, "-h")) {
            // POSITION + ( WIDTH or HEIGHT - HEIGHT% )
            type = POSITION_RH;
            scale = PFunc.toFloat(PFunc.substring(pos, 2), 0);
        } else if (PFunc.strStartsWith(pos, "-d")) {
            // POSITION + ( WIDTH or HEIGHT - DIAG% )
            type = POSITION_RD;
            scale = PFunc.toFloat(PFunc.substring(pos, 2), 0);
        }
    }
    
    public void layout(float lx, float ly, float lw, float lh, float diag) {
        if (type == POSITION_W) {
            val = lw * scale / 100.0f;
        } else if (type == POSITION_H) {
            val = lh * scale / 100.0f;
        } else if (type == POSITION_D) {
            val = diag * scale / 100.0f;
        } else if (type == POSITION_RW) {
            // Example for a vertical "-w10" with lw 200 and lh 300: 300 - 200*10/100 = 280, before
            // ly is added.
            float s = scale;
            if (horizontal == true) {
                s = lw - (lw * s / 100.0f);
            } else {
                s = lh - (lw * s / 100.0f);
            }
            val = s;
        } else if (type == POSITION_RH) {
            float s = scale;
            if (horizontal == true) {
                s = lw - (lh * s / 100.0f);
            } else {
                s = lh - (lh * s / 100.0f);
            }
            val = s;
        } else if (type == POSITION_RD) {
            float s = scale;
            if (horizontal == true) {
                s = lw - (diag * s / 100.0f);
            } else {
                s = lh - (diag * s / 100.0f);
            }
            val = s;
        }
        
        if (horizontal == true) {
            val += lx;
        } else {
            val += ly;
        }
    }
    
    public float value() {
        return val;
    }
    
}
