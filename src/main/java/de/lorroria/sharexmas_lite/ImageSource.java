/*
 * Wraps one image that comes from either an asset path or a file path, and loads it as a Bitmap or
 * Drawable sized for a calendar tile, optionally scaled by a factor. The asset path is used when
 * set; otherwise the file path is used. Every call decodes the image again, and nothing is cached.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageSource extends BitmapLoader {
	public String assetPath;
	private String filePath;
	private Activity activity;
	
	public ImageSource(String assetPath, String filePath, Activity activity) {
		this.activity = activity;
		this.assetPath = assetPath;
		this.filePath = filePath;
	}
	
	public Bitmap getBitmap() {
		if (assetPath != null) {
			return super.loadAsset(assetPath, CalendarApp.tileWidth, CalendarApp.tileHeight, activity);
		} else {
			return super.loadFile(filePath, CalendarApp.tileWidth, CalendarApp.tileHeight, activity);
		}
	}
	
	/**
	 * The factor scales the target tile size before the sample size is chosen: factor 0.5 with a
	 * 200x300 tile asks for 100x150, which allows stronger subsampling.
	 */
	public Bitmap getScaledBitmap(float factor) {
		if (assetPath != null) {
			return super.loadAsset(assetPath, Math.round(CalendarApp.tileWidth * factor), Math.round(CalendarApp.tileHeight * factor), activity);
		} else {
			return super.loadFile(filePath, Math.round(CalendarApp.tileWidth * factor), Math.round(CalendarApp.tileHeight * factor), activity);
		}
	}
	
	/**
	 * A failed load yields a BitmapDrawable wrapping a null bitmap rather than null itself.
	 */
	public Drawable getDrawable() {
		Drawable image;
		if (assetPath != null) {
			image = new BitmapDrawable(activity.getResources(), super.loadAsset(assetPath, CalendarApp.tileWidth, CalendarApp.tileHeight, activity));
		} else {
			image = new BitmapDrawable(activity.getResources(), super.loadFile(filePath, CalendarApp.tileWidth, CalendarApp.tileHeight, activity));
		}
		return image;
	}
	
	public Drawable getScaledDrawable(float factor) {
		Drawable image;
		if (assetPath != null) {
			image = new BitmapDrawable(activity.getResources(), super.loadAsset(assetPath, Math.round(CalendarApp.tileWidth * factor), Math.round(CalendarApp.tileHeight * factor), activity));
		} else {
			image = new BitmapDrawable(activity.getResources(), super.loadFile(filePath, Math.round(CalendarApp.tileWidth * factor), Math.round(CalendarApp.tileHeight * factor), activity));
		}
		return image;
	}
}
