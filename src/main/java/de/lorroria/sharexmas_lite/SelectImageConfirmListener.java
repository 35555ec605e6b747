/*
 * Dialog button handler whose only effect is asking the image selection activity to save the
 * current image.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class SelectImageConfirmListener implements
		DialogInterface.OnClickListener {

	final SelectImageActivity activity;

	SelectImageConfirmListener(
			SelectImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Save current image
		
		activity.saveImage();
	}

}
