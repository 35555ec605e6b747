/*
 * Forwards hue slider changes to the dialog's shade slider, passing true as the second argument,
 * where the dialog passes false when it is first built.
 */
package de.lorroria.sharexmas_lite;

class ColorSelectListener implements ColorCallback {
	final ColorPickerDialog owner;

	ColorSelectListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onColorChanged(Integer colorChange) {
		owner.shadeSlider.setColor(colorChange, true);
	}
}
