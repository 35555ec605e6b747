/*
 * Button counterpart of the confirm dialog handler: it sets a RESULT_CANCELED result with
 * "background" set to true, then calls saveBackground.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SelectBackgroundDoneListener implements View.OnClickListener {

	final SelectBackgroundActivity activity;
	SelectBackgroundDoneListener(SelectBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Save current background
		Intent intent = new Intent(activity, OptionsActivity.class);
		intent.putExtra("background", true);
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.saveBackground();
	}
	
}
