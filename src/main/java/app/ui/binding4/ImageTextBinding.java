/*
 * Abstract base holding an icon view, a title view and their iconResId and text variables. It
 * declares no setters, so subclasses assign them in setVariable.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding
{
    public Integer iconResId;
    public final ImageView iconView;
    public String text;
    public final TextView titleView;
    
    public ImageTextBinding(final Object o, final View view, final int n, final ImageView iconView, final TextView titleView) {
        super(o, view, n);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
