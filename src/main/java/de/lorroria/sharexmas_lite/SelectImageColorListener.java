/*
 * Click handler that opens a color picker dialog starting at red, using the image selection
 * activity as its context and listener.
 */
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
		ColorPickerDialog dialog = new ColorPickerDialog(activity, Color.RED, activity);
		dialog.setTitle("Pick a color");
		dialog.show();
	}
	
}
