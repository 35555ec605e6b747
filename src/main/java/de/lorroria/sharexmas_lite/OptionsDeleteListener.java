/*
 * Click handler that starts the calendar deletion activity from the options screen with a plain
 * intent.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.view.View;

class OptionsDeleteListener implements View.OnClickListener {

	final OptionsActivity activity;
	
	OptionsDeleteListener(OptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
	    Intent intent = new Intent(activity, DeleteCalendarActivity.class);
	    activity.startActivity(intent);
	}

}
