/*
 * Click handler that opens a color picker dialog, starting at red, with the selection activity
 * passed as both context and listener.
 */
package de.lorroria.sharexmas_lite;

import android.graphics.Color;
import android.view.View;

class SelectBackgroundColorListener implements View.OnClickListener{

	final SelectBackgroundActivity activity;
	
	SelectBackgroundColorListener(SelectBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ColorPickerDialog dialog = new ColorPickerDialog(activity, Color.RED, activity);
		dialog.setTitle("Pick a color");
		dialog.show();
	}
	
}
