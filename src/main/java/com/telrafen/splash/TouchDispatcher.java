/*
 * Turns raw pointer events into taps, drags, up/down notices and two-finger pinch and rotate
 * gestures. The pointer methods only update volatile state and set pending flags; compute, called
 * every tick with the elapsed time, delivers the events, so listeners run on the thread that calls
 * compute. Up, down and tap go to the touch listeners in order, with tap stopping at the first
 * listener that accepts it. A drag stays with the first listener that accepts drag_start, and
 * gestures go to a single gesture listener.
 */
package com.telrafen.splash;

import com.telrafen.putils.List;
import com.telrafen.putils.ListIterator;
import com.telrafen.putils.PFunc;

public class TouchDispatcher
{
	/**
	 * Moving more than 30 units on either axis from the press point turns a pending tap into a
	 * drag.
	 */
	private static final float DRAG_THRESHOLD = 30.0f;
	/**
	 * Compared against the summed dt values, so it is in whatever unit the caller passes to
	 * compute.
	 */
	private static final float SHORT_TAP_DURATION = 500.0f;
	
	// Pointer 1
	private volatile float p1_x, p1_y;
	private volatile float p1_sx, p1_sy;
	private volatile float p1_dx, p1_dy;
	
	// Pointer 2
	private volatile float p2_x, p2_y;
	
	/**
	 * Time elapsed since the press while a tap is still pending.
	 */
	private volatile float tap_t;
	
	private volatile boolean tap_to_send;
	/**
	 * Only read and written inside compute, unlike the flags set by the pointer methods.
	 */
	private boolean drag_end_to_send = false;
	private volatile boolean down_to_send;
	private volatile boolean up_to_send;
	
	private volatile boolean tap_state = false;
	private volatile boolean drag_state = false;
	
	
	// Private gesture pinch and rotate values
	private volatile boolean gesture_state = false;
	private boolean gesture_end_to_send = false;
	private volatile float pinch_start = 0.0f;
	private volatile float pinch;
	private volatile float rotate_start = 0.0f;
	private volatile float rotate;

	
	// Forced gesture values, sent on the next compute
	private volatile float force_pinch;
	private volatile float force_rotate;
	private volatile boolean send_force_pinch;
	private volatile boolean send_force_rotate;
	
	private List listeners = new List();
	private GestureListener gesture_grabber = null;
	
	private TouchListener grabber;
	/**
	 * One iterator is shared by tap, up, down and drag_start, so these deliveries must not run
	 * inside one another.
	 */
	private ListIterator iterator_listeners;
	
	
	public TouchDispatcher()
	{
		this.iterator_listeners = listeners.getIterator();
	}


	public boolean isDown()
	{
		return this.drag_state;
	}


	public float getDownX()
	{
		return this.p1_x;
	}

	public float getDownY()
	{
		return this.p1_y;
	}

	public void forcePinch(float value)
	{
		this.force_pinch = value;
		this.send_force_pinch = true;
	}

	public void forceRotate(float value)
	{
		this.force_rotate = value;
		this.send_force_rotate = true;
	}
	
	
	public void compute(float dt)
	{
		// A forced value is delivered as a single gesture call followed right away by gesture_end.
		if (this.send_force_pinch)
		{
			this.send_force_pinch = false;
			gesture(this.force_pinch, 0.0f);
			gesture_end();
		}

		if (this.send_force_rotate)
		{
			this.send_force_rotate = false;
			gesture(0.0f, this.force_rotate);
			gesture_end();
		}
		
		// While two pointers are down, every compute sends the current deltas with pinch negated:
		// fingers going from 100 apart to 150 give pinch 50, and the listener receives -50.
		if (this.gesture_state)
		{
			this.gesture_end_to_send = true;
			gesture(-pinch, rotate);
		}
		else if (this.gesture_end_to_send)
		{
			gesture_end();
			this.gesture_end_to_send = false;
		}
		
		if (this.tap_state)
		{
			this.tap_t += dt;
			// Holding past the tap duration without moving also becomes a drag.
			if (this.tap_t > SHORT_TAP_DURATION)
			{
				this.tap_state = false;
				this.drag_state = true;
			}
		}
		else if (this.drag_state)
		{
			// The first compute in drag state sends drag_start at the press point, then each
			// compute sends drag with the press point and the current offset.
			if (!drag_end_to_send)
				this.drag_start(p1_sx, p1_sy);
			this.drag_end_to_send = true;
			this.drag(p1_sx, p1_sy, p1_dx, p1_dy);
		}
		else if (this.drag_end_to_send)
		{
			// The end point is the press point plus the last offset.
			this.drag_end(p1_sx + p1_dx, p1_sy + p1_dy);
			this.drag_end_to_send = false;
		}
		else if (this.tap_to_send)
		{
			this.tap_to_send = false;
			this.tap(p1_x, p1_y);
		}
		
		
		// When both are pending, up is delivered before down, whichever came first. Each flag is
		// cleared before delivery, so a pointer event arriving meanwhile is sent next time.
		if (this.up_to_send)
		{
			this.up_to_send = false;
			up(p1_x, p1_y);
		}
		if (this.down_to_send)
		{
			this.down_to_send = false;
			down(p1_x, p1_y);
		}
		
		
	}
	
	
	// Pointer events
	
	public void pointer1Down(float x, float y)
	{
		this.down_to_send = true;
		
		// A press while a gesture is active starts no tap.
		if (gesture_state)
		{
			drag_state = false;
		}
		else
		{
			this.tap_state = true;
			this.tap_t = 0.0f;
			this.p1_dx = 0;
			this.p1_dy = 0;
		}
		
		// The press point becomes both the current point and the start point for drag offsets.
		p1_x = x;
		p1_y = y;
		p1_sx = x;
		p1_sy = y;
	}
	
	public void pointer1Up(float x, float y)
	{	
		this.up_to_send = true;
		// Only a quick release still in the tap state becomes a tap; moved or long presses have
		// already left it.
		if (this.tap_state && this.tap_t < SHORT_TAP_DURATION)
		{
			this.tap_to_send = true;
			this.tap_state = false;
		}	
		
		this.drag_state = false;
		
		p1_x = x;
		p1_y = y;
	}
	
	/**
	 * Sends up but never a tap and also ends any gesture; a running drag still gets its drag_end
	 * on the next compute.
	 */
	public void pointer1Cancel(float x, float y)
	{	
		this.up_to_send = true;
		this.tap_to_send = false;
		this.tap_state = false;
		this.drag_state = false;
		this.gesture_state = false;
		
		p1_x = x;
		p1_y = y;
	}
	
	public void pointer1Move(float x, float y)
	{
		p1_x = x;
		p1_y = y;
		// Offsets are measured from the press point, not from the previous move.
		p1_dx = p1_x - p1_sx;
		p1_dy = p1_y - p1_sy;
		
		if (this.tap_state)
		{
			if (PFunc.abs(p1_dx) > DRAG_THRESHOLD || PFunc.abs(p1_dy) > DRAG_THRESHOLD)
			{
				this.tap_state = false;
				this.drag_state = true;
				this.tap_t = 0.0f;
			}
		}
		else if (this.gesture_state)
		{
			this.drag_state = false;
			float fdx = this.p2_x - this.p1_x;
			float fdy = this.p2_y - this.p1_y;
			float p = PFunc.length(fdx, fdy, 0.0f);
			this.pinch = p - this.pinch_start;

			// Note : rotate_start is in radians, rotate required is in degrees
			float r = 0.0f;
			// When the pointers coincide the angle is undefined, so rotate keeps its previous
			// value.
			if (p > 0.0f)
			{
				r = PFunc.atan2(fdy, fdx);
				// Angle change in degrees; going from 0 to PI/2 radians gives 90.
				this.rotate = (r - this.rotate_start) * 180.0f / PFunc.PI();
			}
		}
	}
	
	
	public void pointer2Down(float x, float y)
	{
		this.p2_x = x;
		this.p2_y = y;
		
		this.gesture_state = true;
		
		float r = 0.0f;
		this.pinch = 0.0f;
		this.rotate = 0.0f;
		
		float fdx = this.p2_x - this.p1_x;
		float fdy = this.p2_y - this.p1_y;
		// The starting distance and angle are baselines; pinch and rotate are reported as changes
		// from them.
		this.pinch_start = PFunc.length(fdx, fdy, 0.0f);
		
		if (this.pinch_start > 0.0f)
		{
			r = PFunc.atan2(fdy, fdx);
			this.rotate_start = r;
		}
		else
			this.rotate_start = 0.0f;
	}
	
	public void pointer2Up(float x, float y)
	{
		// compute notices the cleared state on its next call and sends gesture_end.
		this.gesture_state = false;
		this.pinch = 0.0f;
		this.rotate = 0.0f;
	}
	
	
	public void pointer2Cancel(float x, float y)
	{
		this.gesture_state = false;
		this.pinch = 0.0f;
		this.rotate = 0.0f;
	}
	
	
	public void pointer2Move(float x, float y)
	{
		this.p2_x = x;
		this.p2_y = y;
		
		if (this.gesture_state)
		{
			this.drag_state = false;
			float fdx = this.p2_x - this.p1_x;
			float fdy = this.p2_y - this.p1_y;
			float p = PFunc.length(fdx, fdy, 0.0f);
			this.pinch = p - this.pinch_start;

			// Note : rotate_start is in radians, rotate required is in degrees
			float r = 0.0f;
			if (p > 0.0f)
			{
				r = PFunc.atan2(fdy, fdx);
				this.rotate = (r - this.rotate_start) * 180.0f / PFunc.PI();
			}
		}
	}
	
	


	
	// Listeners management
	
	public void addTouchListener(TouchListener item)
	{
		// null is ignored.
		if (item == null)
			return;
		
		this.listeners.addLast(item);
	}
	
	public void resetListeners()
	{
		this.listeners.reset();
		this.gesture_grabber = null;
	}
	
	public void addGestureListener(GestureListener item)
	{
		// Only one gesture listener is kept; a new one replaces the old.
		this.gesture_grabber = item;
	}


	
	/*
	 * One shot events, will bubble through siblings
	 */
	public boolean tap(float x, float y)
	{
		TouchListener l;
		this.iterator_listeners.initStart();
		while (this.iterator_listeners.hasNext())
		{
			l = (TouchListener) this.iterator_listeners.next();
			// The first listener returning true consumes the tap; later ones never see it.
			if (l.tap(x, y))
				return true;
		}
		
		return false;
	}


	
	public boolean up(float x, float y)
	{
		TouchListener l;
		this.iterator_listeners.initStart();
		while (this.iterator_listeners.hasNext())
		{
			l = (TouchListener) this.iterator_listeners.next();
			// Every listener receives up regardless of its result, and the method always returns
			// false.
			l.up(x, y);
		}
		
		return false;
	}
	
	public boolean down(float x, float y)
	{
		TouchListener l;
		this.iterator_listeners.initStart();
		while (this.iterator_listeners.hasNext())
		{
			l = (TouchListener) this.iterator_listeners.next();
			l.down(x, y);
		}
		
		return false;
	}

	/************************** N shot  *************************************/
	
	public boolean drag_start(float x, float y)
	{
		this.grabber = null;
		TouchListener l;
		this.iterator_listeners.initStart();
		while (this.iterator_listeners.hasNext())
		{
			l = (TouchListener) this.iterator_listeners.next();
			// The listener that accepts here receives all following drag calls until drag_end.
			if (l.drag_start(x, y))
			{
				this.grabber = l;
				return true;
			}
		}
		
		return false;
	}

	public void drag(float x, float y, float dx, float dy)
	{
		TouchListener current = this.grabber;
		if (current != null)
			current.drag(x, y, dx, dy);
	}
	
	public void drag_end(float x, float y)
	{
		TouchListener current = this.grabber;
		if (current != null)
			current.drag_end(x, y);
		// Cleared so a later drag has to be claimed again through drag_start.
		this.grabber = null;
	}
	
	public void gesture(float pinch_value, float rotate_value)
	{
		GestureListener current = this.gesture_grabber;
		if (current != null)
			current
				.gesture(pinch_value, rotate_value);
	}
	
	public void gesture_end()
	{
		GestureListener current = this.gesture_grabber;
		if (current != null)
			current.gesture_end();
	}
}
