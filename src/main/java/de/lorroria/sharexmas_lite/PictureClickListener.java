/*
 * Opens the system picker over images in external storage for any activity. The chosen image is
 * handled in that activity's result callback, not here.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PictureClickListener implements View.OnClickListener {

	final Activity activity;

	PictureClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// the result comes back to onActivityResult with request code 1
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 1);
	}

}
