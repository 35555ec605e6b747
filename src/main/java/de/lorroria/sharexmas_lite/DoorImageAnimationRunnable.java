/*
 * Starts the frame animation of a given view's drawable from a posted call. The drawable must be
 * an AnimationDrawable. setVisible(false, true) stops any running cycle first.
 */
package de.lorroria.sharexmas_lite;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class DoorImageAnimationRunnable implements Runnable
{
	final CalendarDoor	calendarDoor;
	private final ImageView	targetView;

	DoorImageAnimationRunnable(CalendarDoor calendarDoor, ImageView imageView)
	{
		this.calendarDoor = calendarDoor;
		targetView = imageView;
	}

	@Override
	public void run()
	{
		AnimationDrawable frameAnimation = (AnimationDrawable) targetView.getDrawable();
		frameAnimation.setVisible(false, true);
		frameAnimation.start();
	}
}
