/*
 * Abstract binding base for a single icon view, with a badge count, click listener and visibility
 * as nullable variables.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageView iconView;
    public Integer badgeCount;
    public View.OnClickListener clickListener;
    public Boolean visible;

    public ImageButtonBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.iconView = imageView;
    }
}
