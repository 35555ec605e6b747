/*
 * Restarts the door's current image frame animation from a posted call. The drawable must be an
 * AnimationDrawable, and setVisible(false, true) stops it first.
 */
package de.lorroria.sharexmas_lite;

import android.graphics.drawable.AnimationDrawable;

class DoorShowAnimationRunnable implements Runnable
{
	final CalendarDoor	owner;

	DoorShowAnimationRunnable(CalendarDoor calendarDoor)
	{
		owner = calendarDoor;
	}

	@Override
	public void run()
	{
		AnimationDrawable frameAnimation = (AnimationDrawable) owner.imageView.getDrawable();
		frameAnimation.setVisible(false, true);
		frameAnimation.start();
	}
}
