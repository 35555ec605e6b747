/*
 * Asks the calendar currently open in CalendarApp to reset its doors within the main screen's
 * layout, so a calendar must already be open.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final MainActivity activity;

	ReloadClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		CalendarApp.openCalendar.resetDoors(R.id.actMainRelativeLayout);
	}

}
