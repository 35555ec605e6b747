/*
 * Handles taps on the "+" button shown over an opened special door by asking the create-calendar
 * activity to let the user pick an image.
 */
package de.lorroria.sharexmas_lite;

import android.view.View;

class AddButtonClickListener implements View.OnClickListener
{
	final DoorOpenAnimationListener	owner;

	AddButtonClickListener(DoorOpenAnimationListener doorOpenAnimationListener)
	{
		owner = doorOpenAnimationListener;
	}

	@Override
	public void onClick(View arg0)
	{
		((CreateCalendarActivity) owner.owner.activity).selectImage();
	}
}
