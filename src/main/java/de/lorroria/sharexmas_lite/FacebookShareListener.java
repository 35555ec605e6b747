/*
 * Shares a PNG screenshot of the main screen with one app. The send intent is pinned to a package
 * name, which subclasses replace through the protected constructor, and a chooser then wraps the
 * intent.
 */
package de.lorroria.sharexmas_lite;

import android.content.Intent;
import android.view.View;

class FacebookShareListener implements View.OnClickListener {

	final MainActivity activity;
	private final String appPackage;

	FacebookShareListener(MainActivity activity) {
		this(activity, "com.facebook.katana");
	}

	protected FacebookShareListener(MainActivity activity, String appPackage) {
		this.activity = activity;
		this.appPackage = appPackage;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.setPackage(appPackage);
		intent.putExtra(android.content.Intent.EXTRA_STREAM, activity.saveScreenshot());
		activity.startActivity(Intent.createChooser(intent, "Share via"));
	}

}
