/*
 * Button handler that saves the current image through the selection activity, the same call the
 * confirm dialog makes.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;

class SelectImageDoneListener implements View.OnClickListener {

	final SelectImageActivity activity;
	SelectImageDoneListener(SelectImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Save current image
		activity.saveImage();
	}
	
}
