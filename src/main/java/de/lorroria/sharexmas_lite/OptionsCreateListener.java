/*
 * Click handler that opens the calendar creation screen with REORDER_TO_FRONT, so an instance of
 * it already in the task is brought forward rather than a second one started.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.view.View;

class OptionsCreateListener implements View.OnClickListener {

	final OptionsActivity activity;
	
	OptionsCreateListener(OptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
	    Intent intent = new Intent(activity, CreateCalendarActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}

}
