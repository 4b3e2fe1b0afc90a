/*
 * Abstract SeekBar base for color sliders that work in HSL; subclasses decide how a color, given
 * as HslColor or int, is applied and how it is read back as an int or as its three parts.
 */
package app.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

abstract public class HslSeekBar extends SeekBar {
	/**
	 * Created as HslColor(0, 100, 50) and public, so subclasses and callers share the same object.
	 */
	public HslColor hsl = new HslColor(0.0F, 100.0F, 50.0F);

	public HslSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	abstract public void setColor(HslColor color);
	abstract public void setColor(int color);
	abstract public int getColor();
	abstract public float getHue();
	abstract public float getSaturation();
	abstract public float getLightness();
}
