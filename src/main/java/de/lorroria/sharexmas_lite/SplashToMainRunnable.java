/*
 * Runnable that moves from the splash screen to the main activity, then finishes the splash so
 * Back does not return to it.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
	final SplashScreen activity;
	
	SplashToMainRunnable(SplashScreen activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}

}
