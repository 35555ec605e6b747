/*
 * Dialog button handler that opens the parent zone activity, using the activity held by the
 * ParentZoneListener it was built with.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;
import android.content.Intent;

class ParentZoneDialogListener implements DialogInterface.OnClickListener {

	final ParentZoneListener parent;
	
	ParentZoneDialogListener(ParentZoneListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.activity, ParentZoneActivity.class);
		parent.activity.startActivity(intent);
	}

}
