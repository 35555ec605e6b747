/*
 * Lists the saved calendars for deletion, leaving out the first name in CalendarApp.calendarNames.
 * Taps go to DeleteCalendarItemClickListener together with the list and adapter, so it can drop
 * entries. If nothing is left, an alert appears whose only button uses
 * DeleteCalendarFinishListener.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class DeleteCalendarActivity extends BaseActivity {

	Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deletecalendar);
		
		activity = this;

		// A restored state means the process may have been recreated, so CalendarApp is
		// initialized again first.
		if(savedInstanceState != null)
		{
			CalendarApp.initialize(this);
		}
		
		CalendarApp.defaultCalendar.showBackground((RelativeLayout) findViewById(R.id.actDeleteCalRelativeLayout), false);
		
		CalendarApp.loadCalendarList(this);
		
		// Copied so that removing the first entry leaves CalendarApp.calendarNames untouched.
		// remove(0) throws if no names were loaded.
		List<String> list = new ArrayList<String>(CalendarApp.calendarNames);
		list.remove(0);
		// The adapter below is still built when the dialog shows, so the empty list sits behind
		// it.
		if(list.isEmpty()){
			new AlertDialog.Builder(activity)
		    .setIcon(android.R.drawable.ic_dialog_alert)
		    .setTitle(R.string.dialogDeleteCalendarTitle)
		    .setMessage(activity.getResources().getString(R.string.dialogDeleteCalendarNoItemMessage))
		    .setPositiveButton(R.string.ok, new DeleteCalendarFinishListener(this)).show();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.listview_layout, list);
		
		ListView calendarList = (ListView) findViewById(R.id.listViewDeleteCal);
		calendarList.setAdapter(adapter);
		calendarList.setClickable(true);
		
		calendarList.setOnItemClickListener(new DeleteCalendarItemClickListener(this, list, adapter));


	}
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
}
