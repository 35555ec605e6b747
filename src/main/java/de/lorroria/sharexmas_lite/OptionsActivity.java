/*
 * Options screen that shows the default calendar's background and wires styled text buttons for
 * music, background change, calendar creation, the parent zone and deletion. openBackgroundPicker
 * starts BackgroundPickActivity with request code 0. onActivityResult stores the chosen number on
 * the default calendar, saves it, and copies it onto the open calendar when that calendar is the
 * default.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class OptionsActivity extends BaseActivity {

	public void openBackgroundPicker(){
		Intent backgroundPickerIntent = new Intent(this, BackgroundPickActivity.class);
		startActivityForResult(backgroundPickerIntent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		if(data == null)
		{
			return;
		}
	    Bundle extras = data.getExtras(); 
	    if (extras == null)
	    {
	      return; 
	    }
	    
	    if (requestCode == 0)
	    {
	    	// A number of 0, which Bundle.getInt also returns for a missing extra, means nothing
	    	// was chosen, and both calendars stay unchanged.
	    	if(extras.getInt("background") != 0)
	    	{
	    		//store the selected background in the default calendar
	    	    CalendarApp.defaultCalendar.defaultBackground = true;
	    	    CalendarApp.defaultCalendar.defaultBackgroundNumber = extras.getInt("background");
	    	    CalendarApp.defaultCalendar.showBackground((RelativeLayout) findViewById(R.id.actOptionsRelativeLayout), false);
	    	    
	    	    CalendarApp.defaultCalendar.save(false, null);
	    	    // The open calendar is updated only in memory here; it is saved elsewhere, for
	    	    // example in MainActivity.onDestroy.
	    	    if(CalendarApp.openCalendar.isDefault)
	    	    {
	    	    	CalendarApp.openCalendar.defaultBackground = true;
	    	    	CalendarApp.openCalendar.defaultBackgroundNumber = extras.getInt("background");	    	    	
	    	    }
	    	}
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options);
		
		if(savedInstanceState != null)
		{
			CalendarApp.initialize(this);
		}
		
		// Built from calendarDir/default/ when missing, so showBackground below has a calendar to
		// draw.
		if(CalendarApp.defaultCalendar == null)
			CalendarApp.defaultCalendar = new AdventCalendar(new File(CalendarApp.calendarDir, "default/"), this); 	
		
		CalendarApp.defaultCalendar.showBackground((RelativeLayout) findViewById(R.id.actOptionsRelativeLayout), false);
		
		
		//Setting the font type
		Typeface typeface = Typeface.createFromAsset(getAssets(), "font/SF_Wonder_Comic.ttf");
		
		// connect to the button in the layout
		TextView buttonMusic = (TextView) findViewById(R.id.btnBackgroudMusic);
		buttonMusic.setTypeface(typeface);
		
		// The label follows CalendarApp.musicStopped, which Music sets to false when created and
		// true when destroyed.
		if(CalendarApp.musicStopped == false)
		{
			buttonMusic.setText(R.string.textBtnBackgroundMusicOn);
		}
		else
		{
			buttonMusic.setText(R.string.textBtnBackgroundMusicOff);
		}
		buttonMusic.setOnClickListener(new MusicToggleListener(this));
		
		TextView btnChangeBackground = (TextView) findViewById(R.id.btnChangeBackground);
		btnChangeBackground.setTypeface(typeface);
		btnChangeBackground.setOnClickListener(new ChangeBackgroundListener(this));
		
		TextView buttonCreateCalendar = (TextView) findViewById(R.id.btnCreateCalendar);
		buttonCreateCalendar.setTypeface(typeface);

		buttonCreateCalendar.setOnClickListener(new OptionsCreateListener(this));
		
		TextView buttonParentsZone = (TextView) findViewById(R.id.btnParentsZone);
		buttonParentsZone.setTypeface(typeface);
		buttonParentsZone.setOnClickListener(new ParentZoneListener(this));

		TextView buttonDeleteCalendar = (TextView) findViewById(R.id.btnDeleteCalendar);
		buttonDeleteCalendar.setTypeface(typeface);
		buttonDeleteCalendar.setOnClickListener(new OptionsDeleteListener(this));
			
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Redrawn on resume so that a background change shows when this screen returns to the
		// front.
		CalendarApp.defaultCalendar.showBackground((RelativeLayout) findViewById(R.id.actOptionsRelativeLayout), false);
	}
}
