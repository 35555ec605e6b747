/*
 * Builds the picture for one calendar door, identified by "calendarNumber" from the "param" bundle
 * of the starting intent. The shared CalendarApp.imageView is sized to one tile scaled by
 * imageScale and centred over the calendar background. Its own background is the sprite graphic,
 * scaled the same way. The user can choose a bundled image (request code 0), a gallery picture
 * (request code 1), or a color that tints the sprite. saveImage returns the result either as a
 * bundled image id or by rendering, scaling and masking the view into a thumbnail PNG named after
 * the door.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SelectImageActivity extends BaseActivity implements ColorCallback {

	private RelativeLayout.LayoutParams imageLayoutParams;
	/**
	 * Set only when a bundled image is picked; saveImage sends it only while
	 * CalendarApp.defaultImageChosen is true.
	 */
	private int defaultImageId;
	Activity hostActivity;
	private int doorNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectimage);

		hostActivity = this;

		if (savedInstanceState != null) {
			CalendarApp.initialize(this);
		}

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.actSelectImageLayout);
		CalendarApp.newCalendar.showBackground(mainLayout, true);

		Bundle bundle = getIntent().getBundleExtra("param");
		// Doors are counted from 1 here; saveImage subtracts one for the file name, so door 1 is
		// saved as "bild0.png".
		doorNumber = bundle.getInt("calendarNumber");

		CalendarApp.imageView = new ZoomableImageView(hostActivity.getApplicationContext(), mainLayout, true);
		Drawable transparency = new ImageSource("spritebackground.png", null,
				hostActivity).getScaledDrawable(CalendarApp.imageScale);
		CalendarApp.setViewBackground(transparency, CalendarApp.imageView);

		// Centring example: a 200 x 250 tile at imageScale 2 gives 400 x 500, and on a 1080 x 1920
		// screen the margins are (1080-400)/2 = 340 and (1920-500)/2 = 710.
		imageLayoutParams = new RelativeLayout.LayoutParams(Math.round(CalendarApp.tileWidth
				* CalendarApp.imageScale), Math.round(CalendarApp.tileHeight * CalendarApp.imageScale));
		imageLayoutParams.leftMargin = (CalendarApp.displayMetrics.widthPixels - imageLayoutParams.width) / 2;
		imageLayoutParams.topMargin = (CalendarApp.displayMetrics.heightPixels - imageLayoutParams.height) / 2;
		CalendarApp.imageView.setLayoutParams(imageLayoutParams);
		mainLayout.addView(CalendarApp.imageView);

		ImageButton okButton = (ImageButton) findViewById(R.id.btnSelectImageOK);
		okButton.setOnClickListener(new SelectImageDoneListener(this));

		ImageButton colorButton = (ImageButton) findViewById(R.id.btnSelectImageColor);
		colorButton.setOnClickListener(new SelectImageColorListener(this));

		ImageButton pictureButton = (ImageButton) findViewById(R.id.btnSelectImageFromPicture);
		pictureButton.setOnClickListener(new PictureClickListener(this));

		ImageButton picButton = (ImageButton) findViewById(R.id.btnSelectImageFromDefault);
		picButton.setOnClickListener(new SelectImagePickListener(this));
	}

	/**
	 * Draws the given image into a new square Bitmap of thumbnail size and
	 * masks it with the sprite background, scaled to the image's width.
	 * 
	 * @param image
	 *            the image the user created
	 * @return the masked image in thumbnail size
	 */
	private Bitmap maskBitmap(Bitmap image) {
		Canvas canvas = new Canvas();
		// Scaling the sprite by image width / tileWidth makes it as wide as the image, which after
		// saveImage's scaling is thumbnailSize.
		Bitmap defaultImage = new ImageSource("spritebackground.png", null, hostActivity).getScaledBitmap((float) image.getWidth() / CalendarApp.tileWidth);
		Bitmap mutableBitmap = Bitmap.createBitmap(CalendarApp.thumbnailSize,
				CalendarApp.thumbnailSize, Bitmap.Config.ARGB_8888);
		canvas.setBitmap(mutableBitmap);
		Paint paint = new Paint();
		paint.setFilterBitmap(false);
		canvas.drawBitmap(image, 0, 0, paint);
		// DST_IN keeps the image already drawn only where the sprite is opaque and takes the
		// sprite's alpha, so the result has the sprite's outline with transparent surroundings.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(defaultImage, 0, 0, paint);

		paint.setXfermode(null);
		return mutableBitmap;
	}

	/**
	 * The returned intent reports isImageSet true unless writing the PNG fails. For a bundled
	 * image only its id is passed and no file is written.
	 */
	final void saveImage() {
		Intent intent = new Intent(this, CreateCalendarActivity.class);
		intent.putExtra("isImageSet", true);
		if (CalendarApp.defaultImageChosen) {
			intent.putExtra("defaultImage", defaultImageId);
		} else {
			// a custom image was created by the user

			// create a bitmap and draw the user created image into it
			int targetWidth = CalendarApp.imageView.getWidth();
			int targetHeight = CalendarApp.imageView.getHeight();
			Bitmap image = Bitmap.createBitmap(targetWidth,
					targetHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			// Draws the view as it is shown, including its sprite background, color tint and the
			// zoom and pan of any picture.
			CalendarApp.imageView.draw(canvas);

			// scale the image to thumbnailSize x thumbnailSize
			float scaling_factor_x = (float) CalendarApp.thumbnailSize / targetWidth;
			float scaling_factor_y = (float) CalendarApp.thumbnailSize / targetHeight;
			Matrix scaleMatrix = new Matrix();
			scaleMatrix.postScale(scaling_factor_x, scaling_factor_y);

			Bitmap scaledDrawing = Bitmap.createBitmap(image, 0, 0,
					targetWidth, targetHeight, scaleMatrix, false);

			// mask the scaled image with the sprite background
			Bitmap maskedImage = maskBitmap(scaledDrawing);

			// save the masked image as "bild[door number - 1].png"
			File png = new File(CalendarApp.newCalendarDir, "bild"
					+ (doorNumber - 1) + ".png");
			// The file goes straight into newCalendarDir. On failure isImageSet is overwritten
			// with false, so the intent reports that no image was set.
			try (OutputStream out = new FileOutputStream(png)) {
				maskedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			} catch (Exception e) {
				Log.e("ERROR", "Fehler beim Speichern des PNG.");
				intent.putExtra("isImageSet", false);
			}
		}
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public void onColorChanged(Integer color) {
		// The sprite background is recoloured with SRC_IN, which keeps its alpha and replaces its
		// color, so the tint follows the sprite's shape. A new color replaces the previous filter
		// instead of stacking on it.
		Drawable background = CalendarApp.imageView.getBackground();
		background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		CalendarApp.setViewBackground(background, CalendarApp.imageView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Bundle extras = data.getExtras();
			// Disabled when a bundled image is chosen and enabled again when a gallery picture is
			// loaded.
			ImageButton colorButton = (ImageButton) findViewById(R.id.btnSelectImageColor);
			if (requestCode == 0) {
				if (extras != null) {
					// 0 is what getInt returns for a missing key, so only a real id switches to a
					// bundled image. For example, id 5 loads "M5a.png" at imageScale and fits it
					// to the view's measured size.
					if (extras.getInt("defaultImage") != 0) {
						if (CalendarApp.imageView.enabled) {
							CalendarApp.imageView.enabled = false;
						}
						CalendarApp.imageView.resetMatrix();

						defaultImageId = extras.getInt("defaultImage");
						CalendarApp.defaultImageChosen = true;

						Drawable scaled = new ImageSource("M" + defaultImageId + "a.png", null, hostActivity)
								.getScaledDrawable(CalendarApp.imageScale);
						Bitmap bitmap = ((BitmapDrawable) scaled).getBitmap();

						CalendarApp.imageView.fitBitmap(bitmap, CalendarApp.imageView.getMeasuredWidth(), CalendarApp.imageView.getMeasuredHeight());
						colorButton.setEnabled(false);
					}
				}
			} else if (requestCode == 1) {
				if (!CalendarApp.imageView.enabled) {
					CalendarApp.imageView.enabled = true;
				}
				// The previous image is cleared before the URI is resolved, so if the file cannot
				// be loaded the view shows only its sprite background.
				CalendarApp.imageView.setImageDrawable(null);
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Reads the file path from the MediaStore DATA column of the first row returned
				// for the picked URI.
				Cursor cursor = getContentResolver()
						.query(selectedImage,
								filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();

				Drawable drawable = getDrawableFromFile(picturePath, null);
				if (drawable == null) {
					Toast.makeText(hostActivity.getApplicationContext(),
							"Picture not found.", Toast.LENGTH_SHORT).show();
					return;
				}
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

				if (bitmap == null) {
					Toast.makeText(hostActivity.getApplicationContext(),
							"Picture not found.", Toast.LENGTH_SHORT).show();
				} else {
					// A gallery picture is set as it is, without fitBitmap, and marks the choice
					// as custom so that saveImage renders the view.
					CalendarApp.imageView.setImageBitmap(bitmap);
					CalendarApp.defaultImageChosen = false;
					colorButton.setEnabled(true);
				}
			}
		}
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
				.setTitle(R.string.dialogSetImageTitle)
				.setMessage(R.string.dialogSetImageMessage)
				.setNegativeButton(R.string.discard, new SelectImageCancelListener(this))
				.setPositiveButton(R.string.apply, new SelectImageConfirmListener(this)).show();
	}
}
