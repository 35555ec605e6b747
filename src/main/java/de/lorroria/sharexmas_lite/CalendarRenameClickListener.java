/*
 * Shows the same name dialog as the save flow, prefilled with the default calendar name. Here
 * apply goes to CalendarRenameSaveListener, which exports and shares the calendar.
 */
package de.lorroria.sharexmas_lite;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class CalendarRenameClickListener implements View.OnClickListener
{
	final CreateCalendarActivity owner;

	CalendarRenameClickListener(CreateCalendarActivity createCalendarActivity)
	{
		owner = createCalendarActivity;
	}

	@Override
	public void onClick(View arg0)
	{
		EditText name = new EditText(owner.activity.getApplicationContext());
		name.setText(owner.getResources().getString(R.string.Calendar));
		// The cursor is placed after the prefilled text.
		name.setSelection(name.getText().length());
		AlertDialog.Builder builder = new AlertDialog.Builder(arg0.getContext());
		builder.setIcon(android.R.drawable.ic_dialog_info).setMessage(R.string.dialogCalendarName).setView(name).setNegativeButton(R.string.discard, null)
				.setPositiveButton(R.string.apply, new CalendarRenameSaveListener(this, name)).show();
	}
}
