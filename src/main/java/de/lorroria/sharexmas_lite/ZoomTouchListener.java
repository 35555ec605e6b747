/*
 * Turns touches on a ZoomableImageView into panning and pinch zoom by editing that view's
 * package-visible matrix and gesture fields. The first finger down saves the matrix and start
 * point and enters DRAG; a second finger at least 10 px away saves the midpoint and enters ZOOM.
 * Each move rebuilds the matrix from the saved copy, so offsets and ratios are measured from the
 * start of the gesture and do not pile up per event. Every event is consumed.
 */
package de.lorroria.sharexmas_lite;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {

	final ZoomableImageView zoomView;
	
	ZoomTouchListener(ZoomableImageView zoomView) {
		this.zoomView = zoomView;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent rawEvent) {
		// While disabled, every event is consumed with no change, so the view neither pans nor
		// gets a click from this listener.
		if (!zoomView.enabled) {
			return true;
		}
		TouchEventBase event = TouchEventBase.wrap(rawEvent);
		// Handle touch events here...
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		   	zoomView.savedMatrix.set(zoomView.matrix);
		   	zoomView.start.set(event.getX(), event.getY());
		   	zoomView.mode = ZoomableImageView.DRAG;
		   	break;
		case MotionEvent.ACTION_POINTER_DOWN:
			zoomView.oldDist = zoomView.spacing(event);
		   	if (zoomView.oldDist > 10f) {
		   		zoomView.savedMatrix.set(zoomView.matrix);
		   		zoomView.midPoint(zoomView.mid, event);
		   		zoomView.mode = ZoomableImageView.ZOOM;
		   	}
		   	break;
		case MotionEvent.ACTION_UP:
			int xDiff, yDiff;
			xDiff = (int) Math.abs(event.getX() - zoomView.start.x);
			yDiff = (int) Math.abs(event.getY() - zoomView.start.y);
			// A lift within 8 px of the start on both axes counts as a tap: moving 5 and 3 px
			// clicks, moving 10 and 0 px does not.
			if (xDiff < 8 && yDiff < 8) {
				zoomView.performClick();
			}
			
		// ACTION_UP has no break and falls through to here, so mode returns to NONE when any
		// finger lifts.
		case MotionEvent.ACTION_POINTER_UP:
			zoomView.mode = ZoomableImageView.NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (zoomView.mode == ZoomableImageView.DRAG) {
				// Translates by the total offset since the finger went down; a finger now 30 px
				// right of start gives a 30 px shift whatever the number of move events.
				zoomView.matrix.set(zoomView.savedMatrix);
				zoomView.matrix.postTranslate(event.getX() - zoomView.start.x, event.getY() - zoomView.start.y);
			} 
			else if (zoomView.mode == ZoomableImageView.ZOOM) {
				float newDist = zoomView.spacing(event);
			    if (newDist > 10f) {
			    	zoomView.matrix.set(zoomView.savedMatrix);
			    	// For example, fingers that started 100 px apart and are now 150 px apart give
			    	// 1.5, applied around the saved midpoint. The 10 px guards keep the ratio away
			    	// from near-zero spacings.
			    	float scale = newDist / zoomView.oldDist;
			    	zoomView.matrix.postScale(scale, scale, zoomView.mid.x, zoomView.mid.y);
					}
				}
			break;
		}
		// Perform the transformation
		zoomView.setImageMatrix(zoomView.matrix);

		return true;
	}
	
}
