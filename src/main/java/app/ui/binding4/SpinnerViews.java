/*
 * Holds an image view and a reselectable spinner taken from a frame layout, so callers can reach
 * both through one object.
 */
package app.ui.binding4;

import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.bravolix.openrecviewapp.core.ui.widget.ReselectableSpinner;

public final class SpinnerViews {
    public final ImageView imageView;
    public final ReselectableSpinner spinner;

    public SpinnerViews(FrameLayout layout, ImageView imageView2, ReselectableSpinner spinner2) {
        this.imageView = imageView2;
        this.spinner = spinner2;
    }
}
