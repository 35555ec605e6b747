package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;
import android.widget.EditText;

class CalendarRenameSaveListener implements DialogInterface.OnClickListener
{
	final CalendarRenameClickListener auswerter;
	private final EditText	name;

	CalendarRenameSaveListener(CalendarRenameClickListener calendarRenameClickListener, EditText editText)
	{
		auswerter = calendarRenameClickListener;
		name = editText;
	}

	public void onClick(DialogInterface dialog, int whichButton)
	{
		if (!auswerter.owner.saveName(name))
			return;
		CalendarApp.newCalendar.exportArchive();
		auswerter.owner.shareByEmail();
	}
}
