package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class BaseActivity extends Activity {

	/**
	 * Loads an image from the assets.
	 * 
	 * @return the image, or null if it can't be read
	 */
	protected Drawable getDrawableFromAssets(String assetPath, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		try {
			InputStream stream = getAssets().open(assetPath);
			bitmap = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
		} catch (IOException e) {
			Log.e("ERROR", "Fehler beim Laden des Assets.");
		}
		return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
	}

	/**
	 * Loads an image file.
	 * 
	 * @return the image, or null if it can't be read
	 */
	protected Drawable getDrawableFromFile(String filePath, BitmapFactory.Options options) {
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
	}

	protected void setAssetBackground(String assetPath, View view) {
		CalendarApp.setViewBackground(getDrawableFromAssets(assetPath, null), view);
	}

	protected void setFileBackground(String filePath, View view) {
		CalendarApp.setViewBackground(getDrawableFromFile(filePath, null), view);
	}
}
