/*
 * Opens SelectBackgroundActivity for a result with request code 0. It passes whether a background
 * is already set, in a bundle under "param".
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SelectBackgroundClickListener implements View.OnClickListener
{
	final CreateCalendarActivity	owner;

	SelectBackgroundClickListener(CreateCalendarActivity createCalendarActivity)
	{
		owner = createCalendarActivity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(owner, SelectBackgroundActivity.class);
		Bundle b = new Bundle();
		b.putBoolean("background", owner.backgroundSet);
		intent.putExtra("param", b);
		owner.startActivityForResult(intent, 0);
	}
}
