/*
 * Dialog button handler that finishes the delete-calendar activity, whatever button index it
 * receives.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class DeleteCalendarFinishListener implements DialogInterface.OnClickListener
{
	final DeleteCalendarActivity	owner;

	DeleteCalendarFinishListener(DeleteCalendarActivity deleteCalendarActivity)
	{
		owner = deleteCalendarActivity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		owner.finish();
	}
}
