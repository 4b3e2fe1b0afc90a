/*
 * Holds the views and the two variables of a follow-button row layout for concrete bindings to
 * fill. The constructor only stores the view references it is given. The Followee model and the
 * click handler are left for a subclass's setVariable to assign.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.channel.model.Followee;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout frame;
    /**
     * Binding of an included layout rather than a plain view. Subclasses have to invalidate it,
     * run it and pass it the lifecycle owner alongside their own bindings.
     */
    public final LayoutButtonBinding includedLayoutButton;
    public final TextView label;
    public final View divider;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final TextView textTop;
    public final TextView textBottom;
    // variables
    public Followee model;
    public View.OnClickListener clickHandler;

    public ButtonBaseBinding(Object bindingComponent, View fh, int localFieldCount, FrameLayout frame, View endMargin, LayoutButtonBinding includedLayoutButton, TextView label, View divider, ImageView iconStart, ImageView iconEnd, TextView textTop, TextView textBottom) {
        super(bindingComponent, fh, localFieldCount);
        this.frame = frame;
        this.includedLayoutButton = includedLayoutButton;
        this.label = label;
        this.divider = divider;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.textTop = textTop;
        this.textBottom = textBottom;
    }
}
