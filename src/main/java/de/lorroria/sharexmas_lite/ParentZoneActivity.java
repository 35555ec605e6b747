package de.lorroria.sharexmas_lite;

import android.os.Bundle;
import android.widget.RelativeLayout;

public class ParentZoneActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parentzone);
		
		if(savedInstanceState != null)
		{
			CalendarApp.initialize(this);
		}
		//show the background of the open calendar in the parent zone
		CalendarApp.openCalendar.showBackground((RelativeLayout) this.findViewById(R.id.actParentZoneLayout), false);
		
		//Add a placeholder to each door in parentZone
		for(CalendarDoor door : CalendarApp.openCalendar.doors){
			door.addPlaceholder(this);
		}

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
