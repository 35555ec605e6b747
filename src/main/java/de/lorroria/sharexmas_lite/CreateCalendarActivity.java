/*
 * Editor for a new advent calendar kept in CalendarApp.newCalendar. onCreate either rebuilds that
 * calendar from the pref_new_calendar preferences, restoring the background and each door's image
 * choice, or reattaches an existing one to this activity. selectImage starts SelectImageActivity
 * for the selected door with request code 1. onActivityResult applies the returned image to that
 * door and records it in the same preferences, so the choices survive a rebuild. Request code 0
 * carries a background result.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class CreateCalendarActivity extends BaseActivity {

	/**
	 * True once a background is chosen. It is passed to SelectImageActivity and restored from
	 * preferences or from the calendar's defaultBackground.
	 */
	boolean backgroundSet = false;
	protected Button actionButton;
	Activity activity;
	/**
	 * Door whose image is being picked. It is set in selectImage and reset to 0 after a successful
	 * image result.
	 */
	int doorNumber;
	
	/**
	 * Shows a toast and returns false when the field is empty; otherwise stores the text as the
	 * new calendar's title. Whitespace-only text counts as a name.
	 */
	final boolean saveName(EditText editName){
		if(editName.getText().toString().isEmpty()){
			Toast.makeText(activity, R.string.ToastSaveNameFailure, Toast.LENGTH_SHORT).show();
			return false;
		}
		else{
			CalendarApp.newCalendar.title = editName.getText().toString();
			return true;
		}		
	}
	
	final void shareByEmail(){
		String filePath = "file://"+CalendarApp.shareXmasDir+CalendarApp.newCalendar.title+".mtp";
				
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("application/*");
				// setPackage restricts the send intent to the Gmail app package.
				intent.setPackage("com.google.android.gm");
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.shareSubject));
				intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(filePath));
				intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.shareEmailMessage));
				startActivity(Intent.createChooser(intent, "Share via"));
	}
	
	public void selectImage(){
		Intent selectImageIntent = new Intent(this, SelectImageActivity.class);
		// Stored in a field because the result arrives later in onActivityResult, which looks the
		// door up by this number.
		doorNumber = CalendarApp.newCalendar.selectedDoor;
		Bundle b = new Bundle();
		b.putBoolean("background", backgroundSet);
		b.putInt("calendarNumber", doorNumber);
		selectImageIntent.putExtra("param", b);
		startActivityForResult(selectImageIntent, 1);
		CalendarApp.newCalendar.closeSelectedDoor(R.id.actCreateCalLayout);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
		
		// A cancelled or empty return brings no Intent or no extras and changes nothing.
		if(data == null)
		{
			return;
		}
	    Bundle extras = data.getExtras(); 
	    if (extras == null)
	    {
	      return; 
	    }
	    SharedPreferences sp = getSharedPreferences("pref_new_calendar", MODE_PRIVATE);
	    
	    // Code 0 carries a background result and code 1 a door image from selectImage. A false
	    // flag in either case leaves everything unchanged.
	    if(requestCode == 0)
	    {
	    	boolean isBackgroundSet = extras.getBoolean("background");
	    	if(isBackgroundSet)
	    	{
	    		backgroundSet =true;
	    		// commit writes synchronously, so a later rebuild in onCreate finds
	    		// background_SET.
	    		sp.edit().putBoolean("background_SET", true).commit();
	    		CalendarApp.newCalendar.showBackground((RelativeLayout) findViewById(R.id.actCreateCalLayout), true);
	    	}
	    	else
	    	{
	    		return;
	    	}
	    }
	    else if(requestCode == 1)
	    {
		    boolean isImageSet = extras.getBoolean("isImageSet");
		    if(isImageSet == false)
		    {
		    	return;
		    }

		    // doorNumber still holds the value captured in selectImage.
		    CalendarDoor door = CalendarApp.findDay(CalendarApp.newCalendar, doorNumber);
		    if(door == null)
		    {
		    	Toast.makeText(activity, getText(R.string.ToastPictureAddFailure), Toast.LENGTH_SHORT).show();
		    }
		    else
		    {
		    	// Each door uses three keys: N_SET marks an image as chosen, N_DEF says whether it
		    	// is a bundled default, and N holds the default image number. For example, door 5
		    	// with default image 12 stores 5_SET=true, 5_DEF=true and 5=12.
		    	String key = String.valueOf(doorNumber);
		    	sp.edit().putBoolean(key+"_SET", true).commit();
		    	
		    	// A defaultImage of 0, which Bundle.getInt also returns when the extra is missing,
		    	// means the image comes from newCalendarDir and is passed with number -1.
		    	if(extras.getInt("defaultImage") == 0)
			    {
			    	door.setImageSource(CalendarApp.newCalendarDir, -1);
			        sp.edit().putBoolean(key+"_DEF", false).commit();
			    }
				else
				{
					door.setImageSource(null, extras.getInt("defaultImage"));
			    	sp.edit().putBoolean(key+"_DEF", true).commit(); 
			    	sp.edit().putInt(key, extras.getInt("defaultImage")).commit();
				}
		    	doorNumber = 0;
			}
		}
	}
	
	/**
	 * Only finishes; newCalendar stays in CalendarApp, so reopening the editor takes the reattach
	 * branch and keeps the work in progress.
	 */
	@Override
	public void onBackPressed(){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_createcalendar);
		
		activity = this;

		// A restored state means the process may have been recreated, so CalendarApp is
		// initialized again before its fields are used.
		if(savedInstanceState != null)
		{
			CalendarApp.initialize(this);
		}
		
		RelativeLayout background = (RelativeLayout) findViewById(R.id.actCreateCalLayout);
		// Null means no editor calendar is in memory, so one is built and filled from preferences;
		// otherwise the existing one is rebound to this activity.
		if(CalendarApp.newCalendar == null){
			CalendarApp.newCalendar = new AdventCalendar(null, this, false, true);

			SharedPreferences sp = getSharedPreferences("pref_new_calendar", MODE_PRIVATE);
			
			backgroundSet = sp.getBoolean("background_SET", false);
			if(backgroundSet)
			{
				CalendarApp.newCalendar.defaultBackground = sp.getBoolean("background_DEF",  false);
				if(CalendarApp.newCalendar.defaultBackground)
					CalendarApp.newCalendar.defaultBackgroundNumber = sp.getInt("background",2);	
			}
			
			for(CalendarDoor d:CalendarApp.newCalendar.doors)
			{
				String key = String.valueOf(d.day);
				if(sp.getBoolean(key+"_SET", false))
				{
					if(sp.getBoolean(key+"_DEF", false))
					{
						// Falls back to the door's own day when no image number was stored; for
						// example, door 7 gets 7.
						d.setImageSource(null,sp.getInt(key, d.day));
					}
					else
					{
						d.setImageSource(CalendarApp.newCalendarDir, -1);
					}
				}
			}
		}
		else{
			CalendarApp.newCalendar.setActivity(activity);
			// defaultBackground is a Boolean object here: null means no background was chosen, and
			// any value, even false, counts as set.
			if(CalendarApp.newCalendar.defaultBackground == null)
			{
				backgroundSet = false;
			}
			else{
				backgroundSet = true;
			}
		}
		CalendarApp.newCalendar.showBackground(background, true);
		
		CalendarApp.newCalendar.updateDoors(R.id.actCreateCalLayout);
		
		ImageButton btnSelectBg = (ImageButton) findViewById(R.id.btnCreatCalSelectBackground);
		btnSelectBg.setOnClickListener(new SelectBackgroundClickListener(this));

			
		ImageButton btnSaveCalendar = (ImageButton) findViewById(R.id.btnCreatCalSave);
		btnSaveCalendar.setOnClickListener(new CalendarNameClickListener(this));
		
		ImageButton btnSendCalendar = (ImageButton) findViewById(R.id.btnCreatCalSend);
		btnSendCalendar.setOnClickListener(new CalendarRenameClickListener(this));
		
		ImageButton btnCreateCalendar = (ImageButton) findViewById(R.id.btnCreatCalReset);
		btnCreateCalendar.setOnClickListener(new ResetCalendarClickListener(this));
		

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
