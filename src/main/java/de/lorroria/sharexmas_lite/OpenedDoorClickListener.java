/*
 * Tap handler placed on the whole layout while a door is open. It closes the selected door unless
 * an animation is running or no door is selected.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;

class OpenedDoorClickListener implements android.view.View.OnClickListener
{
	final DoorOpenAnimationListener owner;

	private final int layoutId;

	OpenedDoorClickListener(DoorOpenAnimationListener doorOpenAnimationListener, int layoutId)
	{
		owner = doorOpenAnimationListener;
		this.layoutId = layoutId;
	}

	@Override
	public void onClick(View v)
	{
		if(!owner.owner.calendar.animating && owner.owner.calendar.selectedDoor != 0)
		{
			owner.owner.closeDoor(layoutId);
		}
	}

}
