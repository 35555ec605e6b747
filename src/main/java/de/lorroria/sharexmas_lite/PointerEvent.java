package de.lorroria.sharexmas_lite;

import android.view.MotionEvent;

public class PointerEvent extends TouchEventBase {
	protected PointerEvent(MotionEvent event) {
		super(event);
	}
	
	@Override
	public float getPointerX(int index) {
		return event.getX(index);
	}
	
	@Override
	public float getPointerY(int index) {
		return event.getY(index);
	}
}
