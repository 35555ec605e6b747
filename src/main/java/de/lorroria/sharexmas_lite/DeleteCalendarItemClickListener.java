/*
 * When a calendar in the list is tapped, shows a confirmation dialog naming it. Yes hands the
 * list, position and adapter to CalendarDeleteListener, and no just closes the dialog.
 */
package de.lorroria.sharexmas_lite;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

class DeleteCalendarItemClickListener implements AdapterView.OnItemClickListener
{
	final DeleteCalendarActivity owner;
	/**
	 * The click position indexes into this list, so its order must match the rows shown.
	 */
	private final List names;
	private final ArrayAdapter adapter;

	DeleteCalendarItemClickListener(DeleteCalendarActivity deleteCalendarActivity, List names, ArrayAdapter adapter)
	{
		owner = deleteCalendarActivity;
		this.names = names;
		this.adapter = adapter;
	}

	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3)
	{
		AlertDialog.Builder myDialog = new AlertDialog.Builder(owner.activity);
		myDialog.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.dialogDeleteCalendarTitle)
				.setMessage(owner.activity.getResources().getString(R.string.dialogDeleteCalendarMessage, names.get(position)))
				.setNegativeButton(R.string.no, null).setPositiveButton(R.string.yes, new CalendarDeleteListener(this, names, position, adapter)).show();
	}
}
