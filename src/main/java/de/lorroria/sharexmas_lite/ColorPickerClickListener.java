/*
 * Routes the color dialog's buttons: cancel dismisses, OK passes the dialog's current color to its
 * callback, and the neutral button dismisses and reports -1.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class ColorPickerClickListener implements DialogInterface.OnClickListener {
	final ColorPickerDialog owner;

	ColorPickerClickListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			owner.callback.onColorChanged(owner.color);
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			dialog.dismiss();
			owner.callback.onColorChanged(-1); //Funktion bis jetzt nicht benötigt
			break;
		}
	}
}
