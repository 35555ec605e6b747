/*
 * Thin wrapper over a MotionEvent. The action and first-pointer coordinates pass straight through,
 * per-pointer coordinates are left to subclasses, and wrap always builds a PointerEvent.
 */
package de.lorroria.sharexmas_lite;

import android.view.MotionEvent;

public abstract class TouchEventBase {
	protected final MotionEvent event;

	protected TouchEventBase(MotionEvent event) {
		this.event = event;
	}

	public static TouchEventBase wrap(MotionEvent event) {
		return new PointerEvent(event);
	}

	public int getAction() {
		return event.getAction();
	}

	public float getX() {
		return event.getX();
	}

	public float getY() {
		return event.getY();
	}

	public abstract float getX(int index);

	public abstract float getY(int index);
}
