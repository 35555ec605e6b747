/*
 * Forwards a click on the options screen's button straight to the activity's openBackgroundPicker.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;

class ChangeBackgroundListener implements View.OnClickListener {

	final OptionsActivity activity;

	ChangeBackgroundListener(OptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.openBackgroundPicker();
	}

}
