/*
 * Decides what a tap on a door does. It either closes the door that is already open, opens the
 * tapped door directly, or asks before opening it early. clickPending blocks further taps until
 * the path ends. The path ends when the dialog listeners or DoorOpenAnimationListener clear the
 * flag.
 */
package de.lorroria.sharexmas_lite;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DoorClickListener implements android.view.View.OnClickListener
{
	final CalendarDoor	owner;

	private final int	layoutId;

	DoorClickListener(CalendarDoor calendarDoor, int layoutId)
	{
		owner = calendarDoor;
		this.layoutId = layoutId;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v)
	{
		// view has been clicked
		if(!owner.calendar.animating && !owner.calendar.clickPending)
		{
			owner.calendar.clickPending = true;
			// A nonzero selectedDoor means some door is open, so any door tap closes it instead.
			if(owner.calendar.selectedDoor != 0)
			{
				owner.calendar.closeSelectedDoor(layoutId);
				owner.calendar.clickPending = false;
			}
			else
			{
				Calendar calendar = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("MM");
				String currentMonth = sdf.format(calendar.getTime());
				sdf = new SimpleDateFormat("dd");
				String currentDay = sdf.format(calendar.getTime());

				// Doors can only open in December, for days up to today. On 12/05, doors 1 to 5
				// open directly and door 6 leads to the prompt.
				if(currentMonth.equals("12") && owner.day <= Integer.parseInt(currentDay))
				{
					// Tag ist bereits gekommen
					owner.opened = true;
					owner.showOpenedImage(false);

					owner.openDoor(layoutId);
					// Special doors are not saved from here.
					if(!owner.special)
						owner.calendar.save(false, null);
				}
				else
				{
					// Doors opened before and special doors skip the prompt.
					if(owner.opened || owner.special)
					{
						// Türchen ist schon mal geöffnet worden
						owner.opened = true;

						owner.showOpenedImage(false);
						owner.openDoor(layoutId);
						if(!owner.special)
							owner.calendar.save(false, null);
					}
					else
					{
						// Both dialog outcomes and a cancel clear clickPending, either directly or
						// once the open animation starts.
						new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_dialog_info).setTitle(R.string.tooEarly).setMessage(R.string.reallyOpen)
								.setNegativeButton(R.string.no, new TooEarlyCancelListener(this)).setPositiveButton(R.string.yes, new OpenDoorDialogListener(this, layoutId))
								.setOnCancelListener(new DialogDismissListener(this)).show();
					}
				}
			}
		}
	}

	
}
