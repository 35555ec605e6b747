/*
 * Holds the images for one month tile: two animation frames, a shared background sprite and a
 * number image. It builds drawables from them for display. When animated, the frames alternate
 * every 500 ms in an endless loop, and the scaled variants apply CalendarApp.imageScale.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

public class MonthImages {

	private ImageSource numberImage = null;
	private ImageSource frameA = null;
	private ImageSource frameB = null;
	private ImageSource backgroundImage = null;
	private String customPath = null;
	private boolean animated;
	private Activity activity;
	/**
	 * Set only when animated; otherwise it keeps the default 0.
	 */
	protected int monthIndex;
	
	public MonthImages(int index, boolean animated, Activity activity, int override) {
		this.animated = animated;
		this.activity = activity;
		if (animated) {
			// An override of 0 means the index is used. For example, index 3 with override 0 loads
			// M3a/M3b and sets monthIndex to 3, while override 7 loads M7a/M7b and sets monthIndex
			// to 7. The number image stays zahl3 in both cases.
			if (override == 0) {
				this.frameA = new ImageSource("M" + index + "a.png", null, activity);
				this.frameB = new ImageSource("M" + index + "b.png", null, activity);
				this.monthIndex = index;
			} else {
				this.frameA = new ImageSource("M" + override + "a.png", null, activity);
				this.frameB = new ImageSource("M" + override + "b.png", null, activity);
				this.monthIndex = override;
			}
		} 
		this.backgroundImage = new ImageSource("spritebackground.png", null, activity);
		this.numberImage = new ImageSource("zahl" + index + ".png", null, activity);
	}
	
	public Bitmap getNumberBitmap() {
		return numberImage.getBitmap();
	}

	/**
	 * Replaces only frameA. An animated tile keeps its asset frameB, and a non-animated tile has
	 * no frameA until this method is called, which getDrawable relies on.
	 */
	public void setCustomImage(String path) {
		customPath = path;
		this.frameA = new ImageSource(null, customPath, activity);
	}

	public Drawable getDrawable() {
		Drawable result;
		if (animated) {
			// Builds a new looping AnimationDrawable on every call; each frame shows for 500 ms.
			AnimationDrawable spriteAnimation = new AnimationDrawable();
			spriteAnimation.addFrame(frameA.getDrawable(), 500);
			spriteAnimation.addFrame(frameB.getDrawable(), 500);
			spriteAnimation.setOneShot(false);
			result = spriteAnimation;	
		} else {
			result = frameA.getDrawable();
		}
		return result;
	}

	public Drawable getScaledDrawable() {
		Drawable result;
		if (animated) {
			AnimationDrawable spriteAnimation = new AnimationDrawable();
			spriteAnimation.addFrame(frameA.getScaledDrawable(CalendarApp.imageScale), 500);
			spriteAnimation.addFrame(frameB.getScaledDrawable(CalendarApp.imageScale), 500);
			spriteAnimation.setOneShot(false);
			result = spriteAnimation;	
		} else {
			result = frameA.getScaledDrawable(CalendarApp.imageScale);
		}
		return result;
	}

	public Drawable getBackgroundDrawable() {
		return backgroundImage.getDrawable();
	}

	public Drawable getScaledBackgroundDrawable() {
		return backgroundImage.getScaledDrawable(CalendarApp.imageScale);
	}

}
