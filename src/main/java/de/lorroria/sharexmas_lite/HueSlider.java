/*
 * Draws a full-width rainbow bar, 50 dp tall, with a thin black marker at the current hue.
 * setColor moves the marker to a colour's hue without telling the listener. A touch moves the
 * marker and reports a fully saturated, full-brightness colour.
 */
package de.lorroria.sharexmas_lite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/** The colour picker's bar of hues: touching it reports the hue under the finger. */
public class HueSlider extends View {
	/**
	 * Red sits at both ends, so the evenly spaced stops cover the colour wheel from 0 to 360
	 * degrees.
	 */
	private static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED };

	private final Paint paint = new Paint();
	private ColorCallback listener;
	private float hue;

	public HueSlider(Context context) {
		super(context);
	}

	public void setColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hue = hsv[0];
		invalidate();
	}

	public void setOnColorChangedListener(ColorCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (getResources().getDisplayMetrics().density * 50));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setShader(null);
		paint.setColor(Color.BLACK);
		// Hue maps linearly to x: hue 180 on a 300-pixel bar puts the marker at 150.
		float x = hue / 360 * getWidth();
		canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = Math.max(0, Math.min(event.getX(), getWidth()));
		// x is clamped to the bar, then scaled. For example, 150 of 300 pixels gives 180. The cap
		// keeps the right edge below 360, where red would start again.
		hue = Math.min(x / getWidth() * 360, 359.9f);
		invalidate();
		if (listener != null)
			listener.onColorChanged(Color.HSVToColor(new float[] { hue, 1, 1 }));
		return true;
	}
}
