/*
 * Turns a seek bar into a hue picker: progress 0..360 is the hue in degrees, drawn over a rainbow
 * gradient. setColor takes the saturation and value from a colour, or the defaults for colours
 * that are nearly grey or nearly black. getColor rebuilds the colour from the current progress and
 * those two values.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over the hue circle (progress 0..max maps to 0..360 degrees) drawn as a rainbow.
 * The colour it gives keeps the saturation and brightness of the colour it was set to.
 */
public class HueSeekBar extends AppCompatSeekBar {

    /** A colour in hue (degrees), saturation and value (0..1). */
    public static final class HsvColor {
        public float hue;
        public float saturation;
        public float value;

        public float getHue() {
            return hue;
        }
    }

    /** Used when the colour set has no hue of its own (black, white, grey). */
    public static final float DEFAULT_SATURATION = 0.8f;
    public static final float DEFAULT_VALUE = 0.9f;

    public final HsvColor hsvColor = new HsvColor();

    public HueSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A maximum of 360 gives one progress step per degree.
        setMax(360);
        // Stops at 0, 60, ... 300 degrees and then red again at the right end, so the gradient
        // wraps around the hue circle.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        hues[6] = Color.HSVToColor(new float[]{0f, 1f, 1f});
        GradientDrawable rainbow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues);
        rainbow.setCornerRadius(getResources().getDisplayMetrics().density * 4f);
        setProgressDrawable(rainbow);
        hsvColor.saturation = DEFAULT_SATURATION;
        hsvColor.value = DEFAULT_VALUE;
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsvColor.hue = hsv[0];
        // Below 0.05 saturation or value the colour has no usable hue strength. A grey therefore
        // gets 0.8 and 0.9, so the bar still gives a vivid colour.
        if (hsv[1] < 0.05f || hsv[2] < 0.05f) {
            hsvColor.saturation = DEFAULT_SATURATION;
            hsvColor.value = DEFAULT_VALUE;
        } else {
            hsvColor.saturation = hsv[1];
            hsvColor.value = hsv[2];
        }
    }

    /** The colour at the current position of the bar. */
    public int getColor() {
        // The hue is read from the progress, so progress 90 gives 90°, and 360 wraps to 0 through
        // the modulo. Any hue stored by setColor is overwritten here.
        float hue = getMax() > 0 ? getProgress() * 360f / getMax() : 0f;
        hsvColor.hue = hue % 360f;
        return Color.HSVToColor(new float[]{hsvColor.hue, hsvColor.saturation, hsvColor.value});
    }
}
