/*
 * Reuses the screenshot sharing flow, pinned to the Twitter app's package.
 */
package de.lorroria.sharexmas_lite;

class TwitterShareListener extends FacebookShareListener {

	TwitterShareListener(MainActivity activity) {
		super(activity, "com.twitter.android");
	}

}
