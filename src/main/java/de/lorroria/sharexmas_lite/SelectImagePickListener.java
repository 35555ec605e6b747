/*
 * Click handler that starts the image picker for a result with request code 0, delivered back to
 * the image selection activity.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.view.View;

class SelectImagePickListener implements View.OnClickListener {

	final SelectImageActivity activity;
	
	SelectImagePickListener(SelectImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ImagePickActivity.class);
		activity.startActivityForResult(intent, 0);
	}
	
}
