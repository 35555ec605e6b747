/*
 * Handles the close animation. On start it marks the calendar as animating and hides the action
 * button for doors that have one. On end it clears the selection and the animating flag, rebuilds
 * the front image and reattaches the click listener.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class DoorCloseAnimationListener implements Animation.AnimationListener
{
	final CalendarDoor	owner;
	private final int	layoutId;

	DoorCloseAnimationListener(CalendarDoor calendarDoor, int layoutId)
	{
		owner = calendarDoor;
		this.layoutId = layoutId;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		owner.calendar.selectedDoor = 0;
		owner.calendar.animating = false;
		RelativeLayout layout = (RelativeLayout) owner.activity.findViewById(layoutId);
		layout.removeView(owner.imageView);
		owner.updateImage(1, true, layoutId);
		// The listener is needed again because updateImage created a new ImageView.
		owner.setClickListener(layoutId);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		owner.calendar.animating = true;
		if(owner.hasButton)
			((CreateCalendarActivity) owner.activity).actionButton.setVisibility(View.INVISIBLE);
	}

}
