/*
 * Click handler that starts the background picker activity for a result with request code 0, so
 * its answer returns to onActivityResult of the selection activity.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.view.View;

class SelectBackgroundPickListener implements View.OnClickListener {

	final SelectBackgroundActivity activity;
	
	SelectBackgroundPickListener(SelectBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				BackgroundPickActivity.class);
		activity.startActivityForResult(intent, 0);
	}
	
}
