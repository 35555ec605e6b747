/*
 * ImageView drawn through an explicit Matrix (ScaleType.MATRIX), whose package-visible gesture
 * fields ZoomTouchListener reads and writes. savedMatrix is the snapshot taken at the start of a
 * gesture, and mode, start, mid and oldDist carry the gesture state between events. fitBitmap
 * scales a bitmap to fit inside a box with its aspect ratio kept and centers it. resetMatrix
 * returns to the starting 1 px translation.
 */
package de.lorroria.sharexmas_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView{
	Context context;
	View parentView;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	
	// We can be in one of these 3 states
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	/**
	 * Holds NONE, DRAG or ZOOM; the touch listener changes it on finger down and up.
	 */
	int mode = NONE;

	// Remember some things for zooming
	PointF start = new PointF();
	PointF mid = new PointF();
	/**
	 * Starts at 1 so it is never zero before the first pinch sets it.
	 */
	float oldDist = 1f;
	
	/**
	 * Read by ZoomTouchListener; when false, touches are swallowed.
	 */
	protected boolean enabled;
	
	public ZoomableImageView(Context context, View parent, boolean enabled) {
	   	super(context);
	   	this.enabled = enabled;
	   	super.setClickable(true);
	   	this.context = context;
	   	this.parentView = parent;
	   	matrix.setTranslate(1f, 1f);
	   	setImageMatrix(matrix);
	   	setScaleType(ScaleType.MATRIX);
	   	this.setOnTouchListener(new ZoomTouchListener( this));
	}
	
	/** Determine the space between the first two fingers */
	final float spacing(TouchEventBase event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
	
	/** Calculate the mid point of the first two fingers */
	final void midPoint(PointF point, TouchEventBase event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
	
	/**
	 * Replaces start and mid with zeroed points, but leaves mode and savedMatrix as they are.
	 */
	protected void resetMatrix() {
	    // Zoom related
	    start = new PointF();
	    mid = new PointF();
	    oldDist = 1f;
		matrix.setTranslate(1f, 1f);
	   	setImageMatrix(matrix);
	   	setScaleType(ScaleType.MATRIX);
	   	invalidate();
	}
	
	public void fitBitmap(Bitmap bitmap, int width, int height) {
    	super.setImageBitmap(bitmap);
    	float scale;
    	// Uses the smaller ratio so the whole bitmap fits. For a 400x200 bitmap in 300x300, the
    	// height ratio 1.5 is at least the width ratio 0.75, so the scale is 0.75 and the bitmap
    	// becomes 300x150.
    	if ((float) height / bitmap.getHeight() >= (float) width / bitmap.getWidth()) {
    		scale = (float) width / bitmap.getWidth();
    	} else {
    		scale = (float) height / bitmap.getHeight();
    	}
        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        // The scale is applied on top of the current matrix, around mid, which stays at 0,0 unless
        // a pinch has set it.
        matrix.postScale(scale, scale, mid.x, mid.y);
        setImageMatrix(matrix);
        
        // The leftover space is split evenly: in the 300x150 example, offsetY is 150, so the
        // picture moves 75 px down and 0 px across.
        float offsetY = height - (bitmap.getHeight() * scale);
        float offsetX = width - (bitmap.getWidth() * scale);
        
        // UpdateMatrix | Move picture
        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        matrix.postTranslate(offsetX/2, offsetY/2);
        setImageMatrix(matrix);
	}
}
