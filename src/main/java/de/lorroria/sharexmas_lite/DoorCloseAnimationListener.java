package de.lorroria.sharexmas_lite;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class DoorCloseAnimationListener implements Animation.AnimationListener
{
	final CalendarDoor	owner;
	private final int	day;

	DoorCloseAnimationListener(CalendarDoor calendarDoor, int ll)
	{
		owner = calendarDoor;
		day = ll;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		owner.state.selectedDoor = 0;
		owner.state.loaded = false;
		RelativeLayout tmpLayout = (RelativeLayout) owner.activity.findViewById(day);
		tmpLayout.removeView(owner.imageView);
		owner.updateImage(1, true, day);
		owner.setClickListener(day);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		owner.state.loaded = true;
		if(owner.hasButton)
			((CreateCalendarActivity) owner.activity).actionButton.setVisibility(View.INVISIBLE);
	}

}
