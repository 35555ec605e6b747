/*
 * Deletes one calendar after the delete dialog is confirmed. List position p maps to index p+1 in
 * CalendarApp.calendarNames and calendarDirs, because index 0 is not in the list. If the deleted
 * calendar is open, the calendar at index 0 is opened instead. The directory is then removed and
 * the adapter refreshed, and when the list becomes empty a dialog lets the user finish the
 * activity.
 */
package de.lorroria.sharexmas_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.List;

class CalendarDeleteListener implements DialogInterface.OnClickListener {
	final DeleteCalendarItemClickListener owner;
	private final List items;
	private final int position;
	private final ArrayAdapter arrayAdapter;
	
	CalendarDeleteListener(DeleteCalendarItemClickListener owner, List items, int position, ArrayAdapter arrayAdapter) {
		this.owner = owner;
		this.items = items;
		this.position = position;
		this.arrayAdapter = arrayAdapter;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		items.remove(position);
		// The global lists are offset by one, so list position 2 removes global index 3.
		CalendarApp.calendarNames.remove(position + 1);
		File deletedDir = (File) CalendarApp.calendarDirs.get(position + 1);
		// Switches to the index-0 calendar first, redraws the background and stores the default
		// directory under openCalDir so the next start opens it.
		if (deletedDir.toString().equals(CalendarApp.openCalendarPath)) {
			CalendarApp.openCalendar = new AdventCalendar((File) CalendarApp.calendarDirs.get(0), CalendarApp.activity);
			CalendarApp.openCalendarPath = ((File) CalendarApp.calendarDirs.get(0)).toString();
			CalendarApp.openCalendar.showBackground((RelativeLayout) owner.owner.findViewById(R.id.actDeleteCalRelativeLayout), false);
			SharedPreferences pref = owner.owner.getSharedPreferences("preferences", Context.MODE_PRIVATE);
			pref.edit().putString("openCalDir", CalendarApp.calendarDir + "/default/").commit();
		}
		// The files are removed first, because File.delete only removes an empty directory.
		File[] content = deletedDir.listFiles();
		for(File file: content) {
			file.delete();
		}
		deletedDir.delete();
		
		// This entry is removed only after the open-calendar check, which still needs it at this
		// index.
		CalendarApp.calendarDirs.remove(position + 1);
		arrayAdapter.notifyDataSetChanged();
		
		if (items.isEmpty()) {
			new AlertDialog.Builder(owner.owner.activity)
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle(R.string.dialogDeleteCalendarTitle)
	        .setMessage(owner.owner.activity.getResources().getString(R.string.dialogDeleteCalendarNoItemMessage))
	        .setPositiveButton(R.string.ok, new FinishActivityListener(this))
	        .show();
		}
	}
}
