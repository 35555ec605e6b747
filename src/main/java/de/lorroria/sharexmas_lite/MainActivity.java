/*
 * Home screen that shows the open calendar. onCreate initializes CalendarApp and records today's
 * day of the month, which Reminder reads back. It then loads the open calendar from the directory
 * stored in preferences, falling back to the default folder, loads the default calendar and the
 * calendar list, and wires the share, randomize, reload, change-calendar and options buttons.
 * onResume clears the layout and redraws the doors. onDestroy stops the music service and saves
 * the open calendar.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.GregorianCalendar;

public class MainActivity extends BaseActivity {
	
	Activity activity;
	/**
	 * Starts true in every new instance, and onCreate runs once per instance, so the setup block
	 * runs on each creation.
	 */
	private boolean firstStart = true; 
	
	final Uri saveScreenshot(){
		
		RelativeLayout view = (RelativeLayout) findViewById(R.id.actMainRelativeLayout);
		
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		//Bind a canvas to it
		Canvas c = new Canvas(b);
		//Draw the view on the canvas
		view.draw(c);
		//Write it to disk
		File file = new File(CalendarApp.shareXmasDir, "ShareXmas.png");
		// try-with-resources closes the stream whether compress succeeds or not. Quality 100 is
		// ignored for PNG, which is lossless.
		try (OutputStream fOut = new FileOutputStream(file)) {
	        b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
	        fOut.flush();
	    } catch (Exception e) {
	        Log.e("ERROR","Fehler beim Speichern des PNG.");
	    }
		return Uri.parse("file://"+file.toString());
	}

	final void shareByMail(){
		// Same path scheme as the editor's share, but built from the open calendar's title.
		String filePath = "file://"+CalendarApp.shareXmasDir+CalendarApp.openCalendar.title+".mtp";
		

			
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("application/mtp");
			intent.setPackage("com.google.android.gm");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.shareSubject));
			intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(filePath));
			intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.shareEmailMessage));
			startActivity(Intent.createChooser(intent, "Share via"));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		activity = this;
		CalendarApp.activity = this;
		
		CalendarApp.initialize(this);
		
		// Attempt to access Main Layout
		RelativeLayout background = (RelativeLayout) findViewById(R.id.actMainRelativeLayout);
		
		//Get the preferences from last start
		SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
					
		//Save the last opened day for inactivity reminder
		CalendarApp.saveLastDayOpened(this, GregorianCalendar.getInstance().get(GregorianCalendar.DATE));
		
		// Set up the calendars and buttons on the first start
		if(firstStart)
		{
			new AdventCalendar(getResources().getString(R.string.DefaultCalendar), this, true, false);
			// The stored openCalDir defaults to calendarDir/default/, so without a saved choice
			// the default calendar is opened.
			File ocDir = new File(sp.getString("openCalDir", 
					CalendarApp.calendarDir+"/default/"));
			CalendarApp.openCalendar = new AdventCalendar(ocDir, this);
			CalendarApp.defaultCalendar = new AdventCalendar(new File(CalendarApp.calendarDir, "default/"), this);
			
			// The doors are also drawn in onResume, which runs right after onCreate and first
			// clears this layout.
			CalendarApp.openCalendar.updateDoors(R.id.actMainRelativeLayout);
			
			//remember the directory of the open calendar
			CalendarApp.openCalendarPath = CalendarApp.openCalendar.directory.toString();
			
			CalendarApp.loadCalendarList(this);
			
			ImageButton randomizeButton = (ImageButton) findViewById(R.id.btnRandomize);
			randomizeButton.setOnClickListener(new RandomizeClickListener(this));
			
			ImageButton reloadCalendarButton = (ImageButton) findViewById(R.id.btnReload);
			reloadCalendarButton.setOnClickListener(new ReloadClickListener(this));
			
			ImageButton shareCalFacebook = (ImageButton) findViewById(R.id.btnShareFacebook);
			shareCalFacebook.setOnClickListener(new FacebookShareListener(this));
			
			ImageButton shareCalTwitter = (ImageButton) findViewById(R.id.btnShareTwitter);
			shareCalTwitter.setOnClickListener(new TwitterShareListener(this));
			
			ImageButton shareCalMail = (ImageButton) findViewById(R.id.btnShareMail);
			shareCalMail.setOnClickListener(new MailShareListener(this));

			ImageButton changeCalendarButton = (ImageButton) findViewById(R.id.btnChangeCalendar);
			changeCalendarButton.setOnClickListener(new ChangeCalendarListener(this, background));
			
			ImageButton optionsButton = ((ImageButton) findViewById(R.id.btnOptionsActivity));
			optionsButton.setOnClickListener(new OptionsClickListener(this));
			firstStart = false;
		}
		CalendarApp.openCalendar.showBackground(background, false);
		
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Stopping through CalendarApp.musicIntent ends the Music service, whose onDestroy sets
		// musicStopped.
		stopService(CalendarApp.musicIntent);
		
		// Saves the open calendar when this activity is destroyed.
		CalendarApp.openCalendar.save(false, null);
		
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	

	@Override
	public void onResume(){
		super.onResume();	
		CalendarApp.openCalendar.showBackground((RelativeLayout) findViewById(R.id.actMainRelativeLayout), false);
		((RelativeLayout) findViewById(R.id.actMainRelativeLayout)).removeAllViews();
		CalendarApp.openCalendar.updateDoors(R.id.actMainRelativeLayout);
	}
}
