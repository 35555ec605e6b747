/*
 * Toggles the background music from the options screen. Each click flips CalendarApp.musicStopped,
 * stops or starts the service behind CalendarApp.musicIntent, relabels the button and saves the
 * new state under "musicStopped" in the "preferences" file.
 */
package de.lorroria.sharexmas_lite;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

class MusicToggleListener implements View.OnClickListener {

	final OptionsActivity activity;

	MusicToggleListener(OptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		// The new state is the inverse of the shared flag, so the flag has to match whether the
		// service is running.
		boolean stop = !CalendarApp.musicStopped;
		if (stop) {
			activity.stopService(CalendarApp.musicIntent);
			((TextView) button).setText(R.string.textBtnBackgroundMusicOff);
		} else {
			activity.startService(CalendarApp.musicIntent);
			((TextView) button).setText(R.string.textBtnBackgroundMusicOn);
		}
		// The flag is set only after the service call, so it records the state that was just
		// requested.
		CalendarApp.musicStopped = stop;
		// CalendarApp.initialize reads it at the next start
		activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
				.putBoolean("musicStopped", stop).commit();
	}

}
