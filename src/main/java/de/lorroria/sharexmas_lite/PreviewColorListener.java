/*
 * Receives shade slider changes, stores each color as the dialog's current selection and paints
 * the preview view with it.
 */
package de.lorroria.sharexmas_lite;

class PreviewColorListener implements ColorCallback {
	final ColorPickerDialog owner;

	PreviewColorListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onColorChanged(Integer newColor) {
		owner.color = newColor;
		owner.preview.setBackgroundColor(newColor);
	}
}
