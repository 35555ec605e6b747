/*
 * Dialog button handler that leaves image selection without saving: it sets RESULT_CANCELED with
 * "isImageSet" false and finishes the activity.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class SelectImageCancelListener implements DialogInterface.OnClickListener {

	final SelectImageActivity activity;
	SelectImageCancelListener(SelectImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Return to CreateCalendarActivity without doing anything
		Intent intent = new Intent(activity, CreateCalendarActivity.class);
		intent.putExtra("isImageSet", false);
		activity.setResult(Activity.RESULT_CANCELED, intent);
		
		activity.finish();
	}

}
