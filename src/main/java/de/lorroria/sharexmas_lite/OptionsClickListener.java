/*
 * Opens the options screen from the main screen with an explicit intent, expecting no result back.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.view.View;

class OptionsClickListener implements View.OnClickListener {

	final MainActivity activity;

	OptionsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, OptionsActivity.class));
	}

}
