package de.lorroria.sharexmas_lite;

import android.view.View;

class MailShareListener implements View.OnClickListener {

	final MainActivity activity;

	MailShareListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		CalendarApp.openCalendar.exportArchive();
		// the export takes data.plist out of the calendar's folder
		CalendarApp.openCalendar.save(false, null);
		activity.shareByMail();
	}

}
