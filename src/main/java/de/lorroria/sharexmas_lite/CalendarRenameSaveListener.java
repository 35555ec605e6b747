/*
 * After the activity accepts the name, exports the new calendar as an archive and then starts
 * sharing it by email. A rejected name does neither.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;
import android.widget.EditText;

class CalendarRenameSaveListener implements DialogInterface.OnClickListener
{
	final CalendarRenameClickListener owner;
	private final EditText	name;

	CalendarRenameSaveListener(CalendarRenameClickListener calendarRenameClickListener, EditText editText)
	{
		owner = calendarRenameClickListener;
		name = editText;
	}

	public void onClick(DialogInterface dialog, int whichButton)
	{
		if (!owner.owner.saveName(name))
			return;
		// The export runs before sharing, in this order.
		CalendarApp.newCalendar.exportArchive();
		owner.owner.shareByEmail();
	}
}
