/*
 * Lets the user pick the new calendar's background from three sources: a bundled numbered asset, a
 * solid color, or a gallery picture shown in a full-height ZoomableImageView. The fields
 * backgroundSet and backgroundNumber hold the current choice: true means asset number
 * backgroundNumber, and false means a custom color or picture that has to be rendered from the
 * view. Button listeners, the color callback and picker results (request code 0 for assets, 1 for
 * the gallery) update that state. saveBackground then writes it to CalendarApp.newCalendar and the
 * "pref_new_calendar" preferences and finishes. Pressing back first asks whether to apply or
 * discard.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SelectBackgroundActivity extends BaseActivity implements ColorCallback {

	Activity hostActivity;

	private ZoomableImageView backgroundView;
	private int backgroundNumber;
	/**
	 * Boxed so that null can mean no background was chosen, in which case saveBackground only
	 * shows a toast and saves nothing.
	 */
	private Boolean backgroundSet;
	private LinearLayout footerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbackground);

		hostActivity = this;

		if (savedInstanceState != null) {
			CalendarApp.initialize(this);
		}

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.actSelectBackgroundLayout);

		footerLayout = (LinearLayout) findViewById(R.id.actSelectBackgroundFooter);

		backgroundView = new ZoomableImageView(hostActivity
				.getApplicationContext(), mainLayout, true);
		mainLayout.addView(backgroundView);

		// The height is the full display height in pixels, not the space left beside the footer,
		// so the view spans the whole screen behind it. The same params are rebuilt after every
		// color or picture change.
		RelativeLayout.LayoutParams backgroundViewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, CalendarApp.displayMetrics.heightPixels);
		backgroundView.setLayoutParams(backgroundViewLayoutParams);
		backgroundView.resetMatrix();

		// show the currently chosen background
		if (CalendarApp.newCalendar.defaultBackground == null || CalendarApp.newCalendar.defaultBackground) {
			// A null defaultBackground is treated like true, so a fresh calendar starts on its
			// numbered asset; for example defaultBackgroundNumber 3 loads
			// "backgrounds/background3.png". enabled is false while an asset is shown and true for
			// colors and pictures.
			backgroundView.enabled = false;
			CalendarApp.setViewBackground(getDrawableFromAssets("backgrounds/background"
					+ CalendarApp.newCalendar.defaultBackgroundNumber + ".png", null), backgroundView);
			backgroundSet = true;
			backgroundNumber = CalendarApp.newCalendar.defaultBackgroundNumber;
		} else {
			// Otherwise the view starts on the winter color and the choice counts as custom, so
			// saving without any change renders that color into the PNG.
			backgroundView.enabled = true;
			CalendarApp.setViewBackground(new ColorDrawable(getResources().getColor(R.color.winter_color)),
					backgroundView);
			backgroundSet = false;
		}
		// The zoomable view was added to mainLayout after inflation and so lies above the footer;
		// raising the footer keeps its buttons visible and clickable.
		footerLayout.bringToFront();

		ImageButton okButton = (ImageButton) findViewById(R.id.btnSelectBackgroundOK);
		okButton.setOnClickListener(new SelectBackgroundDoneListener(this));

		ImageButton colorButton = (ImageButton) findViewById(R.id.btnSelectBackgroundColor);
		colorButton.setOnClickListener(new SelectBackgroundColorListener(this));

		ImageButton pictureButton = (ImageButton) findViewById(R.id.btnSelectBackgroundFromPicture);
		pictureButton.setOnClickListener(new PictureClickListener(this));

		ImageButton defaultButton = (ImageButton) findViewById(R.id.btnSelectBackgroundFromDefault);
		defaultButton.setOnClickListener(new SelectBackgroundPickListener(this));
	}

	/**
	 * Commits the choice. The boolean goes to newCalendar.defaultBackground and to
	 * "background_DEF" in both cases, and then either the asset number or the rendered picture is
	 * stored, depending on that boolean. commit() writes synchronously, so the values are stored
	 * before finish().
	 */
	final void saveBackground() {
		if (backgroundSet == null) {
			Toast.makeText(hostActivity.getApplicationContext(),
					R.string.ToastNoBackgroundSet, Toast.LENGTH_SHORT).show();
		} else {
			CalendarApp.newCalendar.defaultBackground = backgroundSet;
			SharedPreferences prefs = getSharedPreferences("pref_new_calendar",
					MODE_PRIVATE);
			prefs.edit().putBoolean("background_DEF", backgroundSet).commit();

			if (!backgroundSet) {
				// a custom background has to be saved into a file
				int targetWidth = backgroundView.getWidth();
				int targetHeight = backgroundView.getHeight();
				// The view is drawn as it appears on screen, including its background color and
				// the current zoom and pan of any picture, into a bitmap of its laid-out size.
				Bitmap backgroundImage = Bitmap.createBitmap(targetWidth,
						targetHeight, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(backgroundImage);
				backgroundView.draw(canvas);
				// scale the image to 768 x 1086
				Matrix scaleMatrix = new Matrix();
				// Each axis is scaled separately to a fixed 768 x 1086, whatever the screen ratio;
				// for example a 1080 x 1920 view gives factors of about 0.711 and 0.566.
				scaleMatrix.postScale(
						768.0F / targetWidth,
						1086.0F / targetHeight);
				Bitmap scaledDrawing = Bitmap.createBitmap(backgroundImage, 0, 0,
						targetWidth, targetHeight, scaleMatrix, false);
				File dir = new File(CalendarApp.newCalendarDir);
				dir.mkdirs();
				File png = new File(dir, "Hintergrundbild.png");
				// A write failure is only logged; the activity still finishes, with background_DEF
				// already stored as false.
				try (OutputStream out = new FileOutputStream(png)) {
					scaledDrawing.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} catch (Exception e) {
					Log.e("ERROR", "Fehler beim Speichern des PNG.");
				}
			} else {
				// The number is stored only for asset backgrounds; a custom choice leaves the
				// earlier "background" preference value as it was.
				CalendarApp.newCalendar.defaultBackgroundNumber = backgroundNumber;
				prefs.edit().putInt("background", backgroundNumber).commit();
			}
			finish();
		}
	}

	@Override
	public void onColorChanged(Integer color) {
		// Choosing a color always makes the choice custom. If an asset was shown, its image is
		// removed so that the color fills the view.
		backgroundSet = false;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, CalendarApp.displayMetrics.heightPixels);
		// reset the view to full size
		backgroundView.setLayoutParams(layoutParams);

		if (!backgroundView.enabled) {
			backgroundView.enabled = true;
			backgroundView.setImageDrawable(null);
		}

		CalendarApp.setViewBackground(new ColorDrawable(color), backgroundView);

		// The ads are raised first and the footer last, so the footer ends up topmost.
		LinearLayout adsLayout = (LinearLayout) findViewById(R.id.selectBackgroundAds);
		adsLayout.bringToFront();
		footerLayout.bringToFront();
	}

	/**
	 * resultCode is not checked. A null data intent changes nothing except the z-order at the end.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// leave the view at full size
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, CalendarApp.displayMetrics.heightPixels);
		backgroundView.setLayoutParams(layoutParams);

		if (data != null) {
			Bundle extras = data.getExtras();
			if (requestCode == 0) {
				if (extras != null) {
					// getInt returns 0 when the key is missing, so 0 means no asset was picked and
					// the current state stays. The image, background and zoom matrix are cleared
					// before the new asset is set.
					if (extras.getInt("background") != 0) {
						backgroundView.enabled = false;

						backgroundView.setImageBitmap(null);
						CalendarApp.setViewBackground(null, backgroundView);
						backgroundView.resetMatrix();

						backgroundSet = true;
						backgroundNumber = extras.getInt("background");
						CalendarApp.setViewBackground(getDrawableFromAssets(
								"backgrounds/background"
										+ backgroundNumber + ".png", null),
								backgroundView);
					}
				}
			} else if (requestCode == 1) {

				// Switching from an asset to a picture puts the winter color behind it, so any
				// area the picture does not cover shows that color.
				if (!backgroundView.enabled) {
					backgroundView.enabled = true;
					CalendarApp.setViewBackground(null, backgroundView);
					CalendarApp.setViewBackground(new ColorDrawable(getResources().getColor(R.color.winter_color)), backgroundView);
				}

				// Resolves the gallery content URI to a file path through the MediaStore DATA
				// column of the first row, then loads that file.
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver()
						.query(selectedImage,
								filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();

				Drawable drawable = getDrawableFromFile(picturePath, null);
				// On either failure backgroundSet stays as it was, and the view keeps whatever the
				// earlier steps set. The footer is raised before returning because the
				// bringToFront calls at the end are skipped.
				if (drawable == null) {
					Toast.makeText(hostActivity.getApplicationContext(),
							"Picture not found.", Toast.LENGTH_SHORT).show();
					footerLayout.bringToFront();
					return;
				}

				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap == null) {
					Toast.makeText(hostActivity.getApplicationContext(),
							"Picture not found.", Toast.LENGTH_SHORT).show();
					footerLayout.bringToFront();
					return;
				}

				// Fits the picture into screen width by full display height, the same size the
				// layout params above give the view.
				int width = CalendarApp.displayMetrics.widthPixels;
				int height = layoutParams.height;

				backgroundView.fitBitmap(bitmap, width, height);

				backgroundSet = false;

			}
		}
		LinearLayout adsLayout = (LinearLayout) findViewById(R.id.selectBackgroundAds);
		adsLayout.bringToFront();
		footerLayout.bringToFront();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.dialogSetBackgroundTitle)
				.setMessage(R.string.dialogSetBackgroundMessage)
				.setNegativeButton(R.string.discard, new SelectBackgroundCancelListener(this))
				.setPositiveButton(R.string.apply, new SelectBackgroundConfirmListener(this)).show();
	}
}
