/*
 * Turns a tap on a grid item into the picking activity's result. The item number, counted from
 * one, goes into an intent under the configured extra key, and the activity then finishes with
 * RESULT_OK.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BackgroundClickListener implements AdapterView.OnItemClickListener {

	final Activity activity;
	private final String extra;

	/**
	 * Background picking uses the key "background".
	 */
	BackgroundClickListener(BackgroundPickActivity activity) {
		this(activity, "background");
	}

	protected BackgroundClickListener(Activity activity, String extra) {
		this.activity = activity;
		this.extra = extra;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the pictures are numbered from 1
		Intent intent = new Intent();
		intent.putExtra(extra, position + 1);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
