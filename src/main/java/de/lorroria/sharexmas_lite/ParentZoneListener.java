/*
 * Asks for confirmation in an alert dialog before entering the parent zone. Only the yes button
 * acts, handing this listener to ParentZoneDialogListener, while no just closes the dialog.
 */
package de.lorroria.sharexmas_lite;

import android.app.AlertDialog;
import android.view.View;

class ParentZoneListener implements View.OnClickListener {

	final OptionsActivity activity;

	ParentZoneListener(OptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.dialogParentZoneTitle).setMessage(R.string.dialogParentZoneMessage)
				.setNegativeButton(R.string.no, null).setPositiveButton(R.string.yes, new ParentZoneDialogListener(this)).show();
	}

}
