/*
 * Decodes images from app assets or files at reduced resolution. Each loader first reads only the
 * image bounds, derives a sample size from them and the requested size, then decodes again with
 * that size. ImageSource builds on this.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapLoader {
	/**
	 * Returns 1 when the image fits both requested sizes; otherwise it divides the shorter side by
	 * its requested size and rounds. For example, a 2000x1000 image for 400x300 gives
	 * round(1000/300) = 3. BitmapFactory treats a result of 0 like 1.
	 */
	private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		//Rohe Bildgröße
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / reqHeight);
			} else {
				inSampleSize = Math.round(((float) width) / reqWidth);
			}
		}
		return inSampleSize;
	}
	
	protected Bitmap loadAsset(String assetPath, int reqWidth, int reqHeight, Activity activity) {
		Bitmap output = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass fills only outWidth and outHeight and returns no bitmap.
		options.inJustDecodeBounds = true;
		try {
			InputStream stream;
			stream = activity.getAssets().open(assetPath);
			BitmapFactory.decodeStream(stream, null, options);
			options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			stream.close();
			// The asset is opened again because the bounds pass already consumed the first stream.
			stream = activity.getAssets().open(assetPath);
			output = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
		} catch (IOException e) {
			// On an IO error the method returns null.
			Log.e("ERROR", "Fehler beim Laden des Assets.");
		}
		return output;
	}
	
	protected Bitmap loadFile(String filePath, int reqWidth, int reqHeight, Activity activity) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		File imageFile = new File(filePath);
		// A missing or undecodable file makes the second decode return null.
		BitmapFactory.decodeFile(imageFile.getPath(), options);
		options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imageFile.getPath(), options);
	}
}
