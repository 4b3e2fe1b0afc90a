/*
 * Abstract base for a title, icon and subtitle layout with five bound variables. Subclasses
 * implement the setters to record each change and trigger a rebind.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding
{
    public Boolean checked;
    public final ImageView iconView;
    public Drawable icon;
    public View.OnClickListener clickListener;
    public String subtitle;
    public final TextView subtitleView;
    public String title;
    public final TextView titleView;
    
    /**
     * n is the number of observed local fields passed to ViewDataBinding; the three views come
     * from the subclass's mapped slots.
     */
    public IconButtonBinding(final Object o, final View view, final int n, final TextView titleView, final ImageView iconView, final TextView subtitleView) {
        super(o, view, n);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    
    public abstract void setChecked(final Boolean checked);
    
    public abstract void setIcon(final Drawable icon);
    
    public abstract void setOnClickListener(final View.OnClickListener clickListener);
    
    public abstract void setSubtitle(final String subtitle);
    
    public abstract void setTitle(final String title);
}
