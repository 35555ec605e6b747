/*
 * Follows the open animation. On start it marks the calendar as animating, clears clickPending and
 * makes taps anywhere on the layout close the door. On end it shows the enlarged image. For doors
 * with a button, it creates the centred "+" button once, stores it on the activity and only
 * re-shows it on later opens.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

class DoorOpenAnimationListener implements Animation.AnimationListener
{
	final CalendarDoor	owner;

	private final int layoutId;

	private final RelativeLayout layout;

	DoorOpenAnimationListener(CalendarDoor calendarDoor, int layoutId, RelativeLayout layout)
	{
		owner = calendarDoor;
		this.layoutId = layoutId;
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Clearing this flag lets OpenedDoorClickListener close the door.
		owner.calendar.animating = false;
		owner.updateImage(2, true, layoutId);
		if(owner.hasButton)
		{
			// A null actionButton means no button has been made yet, or a reset has cleared it.
			if(((CreateCalendarActivity) owner.activity).actionButton == null)
			{
				Button addButton = new Button(owner.activity);
				addButton.setTextSize(50);
				addButton.setText("+");
				addButton.setBackgroundResource(R.drawable.spritebackground);
				// The button is half the enlarged image size. For example, tile 100, imageScale 3
				// gives 150.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(CalendarApp.tileWidth * CalendarApp.imageScale / 2),
						Math.round(CalendarApp.tileHeight * CalendarApp.imageScale / 2));

				// This centres the button on the enlarged image. With width 720 and button 150,
				// the margin is 285.
				params.leftMargin = (CalendarApp.displayMetrics.widthPixels - params.width) / 2;
				params.topMargin = (CalendarApp.displayMetrics.heightPixels - params.height) / 2;

				addButton.setLayoutParams(params);
				addButton.setOnClickListener(new AddButtonClickListener(this));

				layout.addView(addButton);
				((CreateCalendarActivity) owner.activity).actionButton = addButton;
			}
			else
			{
				((CreateCalendarActivity) owner.activity).actionButton.setVisibility(View.VISIBLE);
				((CreateCalendarActivity) owner.activity).actionButton.bringToFront();
			}
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		owner.calendar.animating = true;
		// The door tap is finished once the animation runs, so further taps are allowed again.
		owner.calendar.clickPending = false;
		RelativeLayout rl = (RelativeLayout) owner.activity.findViewById(layoutId);
		rl.setOnClickListener(new OpenedDoorClickListener(this, layoutId));
	}

}
