/*
 * Turns Android touch input into two-finger callbacks on the app's TouchDispatcher and hosts the
 * GLES 2 renderer. Each Android pointer id is bound to one of two slots, pointer1 and pointer2,
 * when it goes down, where -1 marks a free slot. Moves and releases go only to the slot that holds
 * their id. Any third finger is ignored. reset() must run before the first touch so that both
 * slots read as free.
 */
package com.telrafen.windsofsteeldemo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.telrafen.splash.TouchDispatcher;

class MyGLSurfaceView extends GLSurfaceView 
{
    private int pointer1;
    private int pointer2;

    /**
     * Sets up the EGL context before attaching the renderer, because GLSurfaceView takes the
     * context version and config chooser only before setRenderer is called.
     */
    public MyGLSurfaceView(Context context, App app)
    {
    	
        super(context);
        this.app = app;

        setEGLContextClientVersion(2);
        mRenderer = new MyGLRenderer(app);
        
        setKeepScreenOn(true);
        setDrawingCacheEnabled(false);
        // Asks for a 5-6-5 RGB colour buffer with no alpha, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(5, 6, 5, 0, 16, 0);
        setRenderer(mRenderer);
    }
    
    /**
     * Both slots start at 0 by Java default, not -1, so this call is what marks them free for the
     * next gesture.
     */
    public void reset()
    {
        pointer1 = -1;
        pointer2 = -1;
    }
    
    /**
     * Always returns true, which consumes every event so the view keeps getting the rest of the
     * gesture.
     */
    public boolean processMotionEvent(MotionEvent event)
    {
    	TouchDispatcher touch_dispatcher;
    	
    	touch_dispatcher = app.getTouchDispatcher();

        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;

        int pointer_index, pointer_id;
        float tx, ty;

        switch (actionCode)
        {
        case MotionEvent.ACTION_DOWN:
            tx = event.getX();
            ty = event.getY();
            pointer_id = event.getPointerId(0);
            // A down fills the first free slot; when both slots are taken, the new finger gets no
            // slot and all its later events are dropped.
            if(pointer1 == -1)
            {
                pointer1 = pointer_id;
                touch_dispatcher.pointer1Down(tx, ty);
            }
            else if(pointer2 == -1)
            {
                pointer2 = pointer_id;
                touch_dispatcher.pointer2Down(tx, ty);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            // A move carries every pointer that is down, so each one is checked against both slots
            // and any unbound id is skipped.
            for (int i=0; i < event.getPointerCount(); i++)
            {
                pointer_id = event.getPointerId(i);
                tx = event.getX(i);
                ty = event.getY(i);
 
                if(pointer1 == pointer_id)
                    touch_dispatcher.pointer1Move(tx, ty);
                else if(pointer2 == pointer_id)
                    touch_dispatcher.pointer2Move(tx, ty);
           }

            break;

        case MotionEvent.ACTION_UP:
            pointer_id = event.getPointerId(0);
            tx = event.getX();
            ty = event.getY();
            if(pointer1 == pointer_id)
            {
                pointer1 = -1;
                touch_dispatcher.pointer1Up(tx, ty);
            }
            else if(pointer2 == pointer_id)
            {
                pointer2 = -1;
                touch_dispatcher.pointer2Up(tx, ty);
            }
            break;

        case MotionEvent.ACTION_POINTER_DOWN:
            // The high byte of the action holds the pointer index, e.g. action 0x0105 shifted
            // right by 8 gives index 1.
            pointer_index = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            pointer_id = event.getPointerId(pointer_index);
            tx = event.getX(pointer_index);
            ty = event.getY(pointer_index);
            if(pointer1 == -1)
            {
                pointer1 = pointer_id;
                touch_dispatcher.pointer1Down(tx, ty);
            }
            else if(pointer2 == -1)
            {
                pointer2 = pointer_id;
                touch_dispatcher.pointer2Down(tx, ty);
            }
 
            break;

        case MotionEvent.ACTION_POINTER_UP:
           pointer_index = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
           pointer_id = event.getPointerId(pointer_index);
           tx = event.getX(pointer_index);
           ty = event.getY(pointer_index);
           if(pointer1 == pointer_id)
           {
              pointer1 = -1;
              touch_dispatcher.pointer1Up(tx, ty);
           }
           else if(pointer2 == pointer_id)
           {
              pointer2 = -1;
              touch_dispatcher.pointer2Up(tx, ty);
           }
           break;

        case MotionEvent.ACTION_CANCEL:
            // The whole gesture is cancelled, so every held slot is released and cancelled.
            pointer_index = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            tx = event.getX(pointer_index);
            ty = event.getY(pointer_index);
            if(pointer1 != -1)
            {
                pointer1 = -1;
                touch_dispatcher.pointer1Cancel(tx, ty);
            }
            if(pointer2 != -1)
            {
                pointer2 = -1;
                touch_dispatcher.pointer2Cancel(tx, ty);
            }
            break;

        default:
            break;
        
        }

    	return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return processMotionEvent(event);
    }
    
    private App app;
    /**
     * Built once in the constructor and handed to setRenderer; GLSurfaceView runs it on its own
     * render thread.
     */
    private final MyGLRenderer mRenderer;
}
