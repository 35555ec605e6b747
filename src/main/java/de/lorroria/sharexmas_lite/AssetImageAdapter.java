package de.lorroria.sharexmas_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid adapter that shows asset images by file name, each decoded at a reduced size for its cell.
 */
public class AssetImageAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Holds asset file names as Strings; getView casts each entry back to String.
	 */
	ArrayList items = new ArrayList();
	
	public AssetImageAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Berechnet den InSampleSize-Wert, der in den BitmapFactory.Options bei der
	 * decodeStream-Methode verwendet werden kann, um das Bild gleichzeitig
	 * herunterzurechnen.
	 * 
	 * @param options
	 *            In-/Outputparameter der decodeStream-Methode
	 * @param reqWidth
	 *            Gewuenschte Breite des Bitmaps
	 * @param reqHeight
	 *            Gewuenschte Hoehe des Bitmaps
	 * @return Berechneter InSampleSize-Wert
	 * 
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
	    // Rohbildgroeße
	    final int height = options.outHeight;
	    final int width = options.outWidth;

	    int inSampleSize = 1;

	    // Example: a 400x300 image for 100x140 takes the height branch, round(300/140) = 2, so it
	    // decodes at 200x150. If neither side is too large, it stays 1.
	    if (height > reqHeight || width > reqWidth) 
	    {
	        // Verwende die kleinere der beiden Seiten, damit das Bild in jedem
	        // Fall mindestens so gross ist wie ImageView es braucht.
	        if (width > height)
	        {
	            inSampleSize = Math.round((float)height / reqHeight);
	        }
	        else
	        {
	            inSampleSize = Math.round((float)width / reqWidth);
	        }
	    }

	    return inSampleSize;
	}
	
	/**
	 * Laedt ein Bitmap in einer Groeße ein, die fuer ImageView
	 * sinnvoll ist. So wird kein Heap-Speicher verschwendet.
	 * 
	 * @param asset
	 *            Name der Asset-Datei, die das Bild enthaelt
	 * @param reqWidth
	 *            Benoetigte Breite der ImageView fuer das Bitmap
	 * @param reqHeight
	 *            Benoetigte Hoehe der ImageView fuer das Bitmap
	 * @return Das dekodierte Bitmap mit optimaler Aufloesung
	 */
	public Bitmap loadScaledBitmap(String asset, int reqWidth, int reqHeight)
	{
		Bitmap image = null;
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    // The first pass reads only outWidth and outHeight, so the full image is not allocated
	    // yet.
	    options.inJustDecodeBounds = true;
	    InputStream is;
		try {
			is = context.getAssets().open(asset);
			BitmapFactory.decodeStream(is, null, options);

		    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		    // The first decode has already consumed the stream, so the asset is opened again for
		    // the real decode.
		    is.close();
			is = context.getAssets().open(asset);
		    options.inJustDecodeBounds = false;
		    image = BitmapFactory.decodeStream(is, null, options);
		    is.close();
		} catch (IOException e) {
			Log.e("ERROR", "Load image error.");
		}	
		// Stays null if the asset cannot be opened or read; the error is only logged.
		return image;
	}

	public void addItem(String fileName) {
		items.add(fileName);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		// With the initial imageScale of 5, globalScale is about 1.667. Cells are then 183x258 px,
		// and bitmaps are decoded for about 166x233.
		float globalScale = CalendarApp.imageScale / 3.0f;
		ImageView imageView;
		if (view == null) {
			imageView = new ImageView(this.context);
			imageView.setLayoutParams(new AbsListView.LayoutParams((int) (110.0f*globalScale), (int) (155.0f*globalScale)));
			// Scaletype festlegen
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Padding festlegen
			imageView.setPadding(8, 8, 8, 8);
			
		} else {
			imageView = (ImageView) view;
		}
		
		// Runs for recycled views too, so a reused ImageView always gets the bitmap for its
		// current index.
		Bitmap newBitmap = loadScaledBitmap(
				(String) items.get(index), 
				(int)(100.0f*globalScale), (int)(140.0f*globalScale));
		imageView.setImageBitmap(newBitmap);
		
		return imageView;
	}
}
