/*
 * When the too-early dialog is cancelled rather than answered, clears clickPending so door taps
 * are accepted again.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnCancelListener
{
	final DoorClickListener owner;

	DialogDismissListener(DoorClickListener doorClickListener)
	{
		owner = doorClickListener;
	}

	@Override
	public void onCancel(DialogInterface arg0)
	{
		owner.owner.calendar.clickPending = false;
	}
}
