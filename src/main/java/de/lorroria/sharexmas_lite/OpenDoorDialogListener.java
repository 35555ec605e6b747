package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class OpenDoorDialogListener implements DialogInterface.OnClickListener
{
	final DoorClickListener	owner;
	private final int day;

	OpenDoorDialogListener(DoorClickListener doorClickListener, int day)
	{
		owner = doorClickListener;
		this.day = day;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.owner.opened = true;
		owner.owner.showOpenedImage(false);

		owner.owner.openDoor(day);
		if(!owner.owner.special)
			owner.owner.state.save(false, null);
	}
}
