/*
 * Uses the same grid picking as for backgrounds but returns the number under defaultImage.
 */
package de.lorroria.sharexmas_lite;

class ImageClickListener extends BackgroundClickListener {

	ImageClickListener(ImagePickActivity activity) {
		super(activity, "defaultImage");
	}

}
