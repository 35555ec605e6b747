/*
 * Draws a bar fading from black through the current colour to white, with a grey marker at the
 * chosen position. A touch moves the marker and reports the mixed shade. setColor swaps the middle
 * colour but keeps the position, and reports only when asked. Unlike HueSlider it has no onMeasure
 * of its own, so the layout decides its size.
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

/** The colour picker's bar of shades, from dark over the colour to light: touching it reports the shade under the finger. */
public class ShadeSlider extends View {
	private final Paint paint = new Paint();
	private ColorCallback listener;
	private int color = Color.RED;
	private float position = 0.5f; // 0 black, 0.5 the colour itself, 1 white

	public ShadeSlider(Context context) {
		super(context);
	}

	/** @param report whether the listener hears of the shade this gives */
	public void setColor(int color, boolean report) {
		this.color = color;
		invalidate();
		if (report)
			reportShade();
	}

	public void setOnColorChangedListener(ColorCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setShader(new LinearGradient(0, 0, getWidth(), 0, new int[] { Color.BLACK, color, Color.WHITE }, null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setShader(null);
		paint.setColor(Color.GRAY);
		float x = position * getWidth();
		canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Dividing by the width gives a fraction from 0 to 1, clamped so that drags past either
		// end stay at that end.
		position = Math.max(0, Math.min(event.getX() / getWidth(), 1));
		invalidate();
		reportShade();
		return true;
	}

	private void reportShade() {
		if (listener == null)
			return;
		// Each half of the bar spans a full mix: position 0.25 gives halfway from black to the
		// colour, and 0.75 gives halfway from the colour to white.
		if (position < 0.5f)
			listener.onColorChanged(mix(Color.BLACK, color, position * 2));
		else
			listener.onColorChanged(mix(color, Color.WHITE, position * 2 - 1));
	}

	/**
	 * Interpolates each channel linearly with rounding, and the result is opaque. For example, red
	 * mixed with white at 0.5 gives 255, 128, 128.
	 */
	private static int mix(int from, int to, float amount) {
		return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * amount),
				Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * amount),
				Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * amount));
	}
}
