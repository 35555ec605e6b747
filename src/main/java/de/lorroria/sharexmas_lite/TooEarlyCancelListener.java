/*
 * No button of the too-early dialog. It leaves the door closed and clears clickPending so taps
 * work again.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class TooEarlyCancelListener implements DialogInterface.OnClickListener
{
	final DoorClickListener owner;

	TooEarlyCancelListener(DoorClickListener doorClickListener)
	{
		owner = doorClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.owner.calendar.clickPending = false;
	}
}
