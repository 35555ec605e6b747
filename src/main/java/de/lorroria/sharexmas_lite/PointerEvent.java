/*
 * Supplies per-pointer coordinates for TouchEventBase by reading them directly from the wrapped
 * MotionEvent at the given pointer index.
 */
package de.lorroria.sharexmas_lite;

import android.view.MotionEvent;

public class PointerEvent extends TouchEventBase {
	protected PointerEvent(MotionEvent event) {
		super(event);
	}
	
	@Override
	public float getX(int index) {
		return event.getX(index);
	}
	
	@Override
	public float getY(int index) {
		return event.getY(index);
	}
}
