/*
 * Abstract base for a title and subtitle layout, holding the root, both text views and their
 * variables. Subclasses implement the two setters.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineBinding extends ViewDataBinding
{
    public final ConstraintLayout rootLayout;
    public String subtitle;
    public final TextView subtitleView;
    public String title;
    public final TextView titleView;
    
    public TwoLineBinding(final Object o, final View view, final int n, final ConstraintLayout rootLayout, final ImageView imageView, final TextView titleView, final TextView subtitleView) {
        super(o, view, n);
        // Only the root and the two text views are kept as fields.
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    public abstract void setSubtitle(final String subtitle);
    
    public abstract void setTitle(final String title);
}
