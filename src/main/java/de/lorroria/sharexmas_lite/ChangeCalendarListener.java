/*
 * Lets the user switch calendars. A click reloads CalendarApp's shared lists and shows the
 * calendar names in a dialog. Picking one opens that folder as the current calendar, stores the
 * folder in the private preferences and redraws the main layout. The dialog index is used directly
 * in calendarDirs, so calendarNames and calendarDirs must stay in the same order.
 */
package de.lorroria.sharexmas_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

class ChangeCalendarListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final MainActivity activity;
	private final RelativeLayout background;

	ChangeCalendarListener(MainActivity activity, RelativeLayout background) {
		this.activity = activity;
		this.background = background;
	}

	@Override
	public void onClick(View arg0) {
		// calendars saved since the start are listed too
		CalendarApp.loadCalendarList(activity);
		String[] names = (String[]) CalendarApp.calendarNames.toArray(new String[0]);
		new AlertDialog.Builder(activity).setTitle(R.string.dialogChangeCalendarTitle)
				.setItems(names, this).setNegativeButton(R.string.discard, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File dir = (File) CalendarApp.calendarDirs.get(which);
		CalendarApp.openCalendar = new AdventCalendar(dir, activity);
		// commit writes synchronously, so the folder is saved under openCalDir before the doors
		// are redrawn.
		activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
				.putString("openCalDir", dir.toString()).commit();
		CalendarApp.openCalendar.showBackground(background, false);
		background.removeAllViews();
		CalendarApp.openCalendar.updateDoors(R.id.actMainRelativeLayout);
	}

}
