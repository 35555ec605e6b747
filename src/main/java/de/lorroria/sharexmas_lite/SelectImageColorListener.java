package de.lorroria.sharexmas_lite;

import android.graphics.Color;
import android.view.View;

class SelectImageColorListener implements View.OnClickListener{

	final SelectImageActivity activity;
	
	SelectImageColorListener(SelectImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ColorPickerDialog dialog = new ColorPickerDialog(activity.hostActivity, Color.RED, (ColorCallback) activity.hostActivity);
		dialog.setTitle("Pick a color");
		dialog.show();
	}
	
}
