/*
 * Asks the calendar currently open in CalendarApp to reorder its doors within the main screen's
 * layout, so a calendar must already be open.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;

class RandomizeClickListener implements View.OnClickListener {

	final MainActivity activity;

	RandomizeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		CalendarApp.openCalendar.reorderDoors(R.id.actMainRelativeLayout);
	}

}
