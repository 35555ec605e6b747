package de.lorroria.sharexmas_lite;

class PictureClickListener2 extends PictureClickListener {

	PictureClickListener2(SelectImageActivity activity) {
		super(activity);
	}

}
