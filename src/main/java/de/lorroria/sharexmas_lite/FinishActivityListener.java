/*
 * Closes the activity that owns the delete list once the user acknowledges that no calendars are
 * left, reaching it through the chain of owner fields.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
	final CalendarDeleteListener parent;

	FinishActivityListener(CalendarDeleteListener calendarDeleteListener) {
		this.parent = calendarDeleteListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		parent.owner.owner.finish();
	}
}
