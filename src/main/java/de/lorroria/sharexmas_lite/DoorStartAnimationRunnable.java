/*
 * Starts the door's current frame animation from a posted call without stopping it first. The
 * drawable must be an AnimationDrawable.
 */
package de.lorroria.sharexmas_lite;

import android.graphics.drawable.AnimationDrawable;

class DoorStartAnimationRunnable implements Runnable
{
	final CalendarDoor owner;

	DoorStartAnimationRunnable(CalendarDoor calendarDoor)
	{
		owner = calendarDoor;
	}

	@Override
	public void run()
	{
		AnimationDrawable frameAnimation = (AnimationDrawable) owner.imageView.getDrawable();
		frameAnimation.start();
	}
}
