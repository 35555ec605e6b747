/*
 * Resets the calendar being created. It replaces the shared new calendar and clears the layout
 * back to ads and footer before redrawing the doors. It then clears the activity's flags and
 * stored per-door flags and deletes the files in the new-calendar directory.
 */
package de.lorroria.sharexmas_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;

class ResetCalendarClickListener implements android.view.View.OnClickListener
{
	final CreateCalendarActivity	owner;

	ResetCalendarClickListener(CreateCalendarActivity createCalendarActivity)
	{
		owner = createCalendarActivity;
	}

	@Override
	public void onClick(View v)
	{
		RelativeLayout ll = (RelativeLayout) owner.findViewById(R.id.actCreateCalLayout);
		LinearLayout footer = (LinearLayout) owner.findViewById(R.id.actCreateCalFooter);
		LinearLayout adsLayout = (LinearLayout) owner.findViewById(R.id.createCalendarAds);
		CalendarApp.newCalendar = new AdventCalendar(null, owner.activity, false, true);
		CalendarApp.newCalendar.showBackground(ll, true);
		// removeAllViews also drops the ads and footer, so they are added back first and the doors
		// go after them.
		ll.removeAllViews();
		ll.addView(adsLayout);
		ll.addView(footer);

		CalendarApp.newCalendar.updateDoors(R.id.actCreateCalLayout);

		// A null button makes the next special-door open create a new "+" button.
		owner.actionButton = null;
		owner.backgroundSet = false;
		owner.doorNumber = 0;
		SharedPreferences prefs = owner.getSharedPreferences("pref_new_calendar", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("background_SET", false).commit();
		// Clears keys 1_SET through 24_SET, committing each one separately.
		for(int i = 1; i <= 24; i++)
			prefs.edit().putBoolean(i + "_SET", false).commit();
		File cal = new File(CalendarApp.newCalendarDir);
		File[] entries = cal.listFiles();
		for(File s : entries)
			s.delete();
	}

}
