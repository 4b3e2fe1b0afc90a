/*
 * Abstract binding for a large-title layout that exposes its icon, action button and message
 * views. It holds primary and secondary texts with a click listener for each, and callers change
 * those four values through the abstract setters.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TextButtonView;

abstract public class LargeTitleBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextButtonView actionButton;
    public final TextView messageView;

    public View.OnClickListener primaryClickListener;

    public String primaryText;

    public View.OnClickListener secondaryClickListener;

    public String secondaryText;

    /**
     * The three views are fixed at construction, while the four variables stay null until a setter
     * runs.
     */
    public LargeTitleBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView iconView, TextButtonView actionButton, TextView messageView) {
        super(_bindingComponent, _root, localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public abstract void setPrimaryText(final String primaryText);

    public abstract void setPrimaryClickListener(final View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(final View.OnClickListener secondaryClickListener);

    public abstract void setSecondaryText(final String secondaryText);

}
