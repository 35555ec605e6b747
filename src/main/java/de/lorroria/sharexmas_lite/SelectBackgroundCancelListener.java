/*
 * Dialog button handler that leaves background selection without saving: it sets RESULT_CANCELED
 * with a "background" extra of false and finishes the activity.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class SelectBackgroundCancelListener implements DialogInterface.OnClickListener {

	final SelectBackgroundActivity activity;
	SelectBackgroundCancelListener(SelectBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Return to CreateCalendarActivity without doing anything
		Intent intent = new Intent(activity, CreateCalendarActivity.class);
		intent.putExtra("background", false);
		activity.setResult(Activity.RESULT_CANCELED, intent);
		
		activity.finish();
	}

}
