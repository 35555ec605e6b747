/*
 * Applies the name entered in the save dialog. If the activity accepts it, the new calendar is
 * copied to the temp directory and a success toast is shown.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class CalendarNameSaveListener implements DialogInterface.OnClickListener
{
	final CalendarNameClickListener	owner;
	private final EditText name;

	CalendarNameSaveListener(CalendarNameClickListener calendarNameClickListener, EditText editText)
	{
		owner = calendarNameClickListener;
		name = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		// When saveName returns false nothing is copied and no toast is shown.
		if (!owner.owner.saveName(name))
			return;
		CalendarApp.newCalendar.copyToTempDirectory();
		Toast.makeText(owner.owner.activity.getApplicationContext(), R.string.ToastMailSavedSuccess, Toast.LENGTH_SHORT).show();
	}
}
