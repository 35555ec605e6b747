/*
 * Callback through which the hue and shade sliders report a picked colour.
 */
package de.lorroria.sharexmas_lite;

public interface ColorCallback {
	void onColorChanged(Integer color);
}
