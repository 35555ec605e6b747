/*
 * Dialog button handler that stores a result with "background" set to true and then calls
 * saveBackground; unlike the cancel path, it does not call finish itself.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class SelectBackgroundConfirmListener implements DialogInterface.OnClickListener {

	final SelectBackgroundActivity activity;
	SelectBackgroundConfirmListener(SelectBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Save current background
		Intent intent = new Intent(activity, OptionsActivity.class);
		intent.putExtra("background", true);
		// The result code is the same as on the cancel path; only the value of the extra differs.
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.saveBackground();
	}
	
}
