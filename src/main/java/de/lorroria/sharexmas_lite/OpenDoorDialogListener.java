/*
 * Yes button of the too-early dialog. It marks the door as opened and runs the same open steps as
 * an allowed tap, saving unless the door is special.
 */
package de.lorroria.sharexmas_lite;

import android.content.DialogInterface;

class OpenDoorDialogListener implements DialogInterface.OnClickListener
{
	final DoorClickListener	owner;
	private final int layoutId;

	OpenDoorDialogListener(DoorClickListener doorClickListener, int layoutId)
	{
		owner = doorClickListener;
		this.layoutId = layoutId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.owner.opened = true;
		owner.owner.showOpenedImage(false);

		owner.owner.openDoor(layoutId);
		if(!owner.owner.special)
			owner.owner.calendar.save(false, null);
	}
}
