/*
 * Immutable value holding one colour in HSL form; the constructor stores its arguments as given
 * and never checks the stated ranges.
 */
package app.colorpicker;

/**
 * A colour as hue (degrees, 0 to 360), saturation and lightness (percent, 0 to 100).
 */
public class HslColor {
	public final float hue;
	public final float saturation;
	public final float lightness;

	public HslColor(float hue, float saturation, float lightness) {
		this.hue = hue;
		this.saturation = saturation;
		this.lightness = lightness;
	}
}
