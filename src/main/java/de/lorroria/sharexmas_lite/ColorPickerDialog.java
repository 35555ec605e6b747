/*
 * Builds an AlertDialog for picking a color: a hue slider on top, a black-framed shade slider
 * below it, and a black-framed preview strip at the bottom. Moving the hue slider resets the shade
 * slider's color, and each shade change stores the color and repaints the preview, so color holds
 * the last shade chosen or the initial color. OK passes that color to the callback.
 */
package de.lorroria.sharexmas_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {
	private HueSlider hueSlider;
	ShadeSlider shadeSlider;
	int color;
	
	final ColorCallback callback;
	private DialogInterface.OnClickListener buttonListener = new ColorPickerClickListener(this);
	
	View preview;
	
	public ColorPickerDialog(Context context, int color, ColorCallback colorCallback) {
		super(context);
		this.color = color;
		callback = colorCallback;
		
		hueSlider = new HueSlider(context);
		shadeSlider = new ShadeSlider(context);
		
		// Sizes are given in dp and converted to pixels by density: 20 dp padding and margins, a 1
		// dp frame, and a 50 dp slider and preview height. At density 2 the frame is 2 px and each
		// framed box is 104 px tall.
		int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
		int borderWidth = (int) (context.getResources().getDisplayMetrics().density * 1);
		
		RelativeLayout mLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lparams.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 20);
		
		hueSlider.setOnColorChangedListener(new ColorSelectListener(this));
		hueSlider.setColor(color);
		// Ids 1 and 2 let the RelativeLayout BELOW rules stack the views, so they must stay
		// distinct within this layout.
		hueSlider.setId(1);
		mLayout.addView(hueSlider, lparams);
		
		int sliderHeight = (int) (context.getResources().getDisplayMetrics().density * 50);
		FrameLayout mSliderLayout = new FrameLayout(context);
		mSliderLayout.setBackgroundColor(Color.BLACK);
		mSliderLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
		mSliderLayout.setId(2);
		// The frame height adds the border on both sides, so the slider keeps its full height
		// inside the padding.
		lparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderWidth * 2 + sliderHeight);
		lparams.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 20);
		lparams.addRule(RelativeLayout.BELOW, 1);
		mLayout.addView(mSliderLayout, lparams);
		
		shadeSlider.setColor(color, false);
		shadeSlider.setOnColorChangedListener(new PreviewColorListener(this));
		mSliderLayout.addView(shadeSlider);
		
		FrameLayout mPreviewLayout = new FrameLayout(context);
		mPreviewLayout.setBackgroundColor(Color.BLACK);
		lparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, sliderHeight + borderWidth * 2);
		mPreviewLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
		lparams.addRule(RelativeLayout.BELOW, 2);
		mLayout.addView(mPreviewLayout, lparams);
		
		preview = new View(context);
		preview.setBackgroundColor(color);
		mPreviewLayout.addView(preview);
		
		setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);
		
		setView(mLayout, padding, padding, padding, padding);	
	}

}
