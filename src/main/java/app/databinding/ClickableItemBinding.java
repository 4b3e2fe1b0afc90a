/*
 * Abstract base for a clickable item layout; it keeps the icon and title views passed to its
 * constructor, plus three bound values that a subclass writes and renders.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.discover.model.SortType;
import app.game.model.GameDetail;

public abstract class ClickableItemBinding extends ViewDataBinding {
    /**
     * These fields are public and mutable so that subclass binding code can store the values set
     * through setVariable.
     */
    public GameDetail mItem;
    public SortType mViewStyle;
    public View.OnClickListener mClickListener;
    @NonNull
    public final ImageView mIconView;
    @NonNull
    public final TextView mTitleView;

    public ClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconView = iconView;
        this.mTitleView = titleView;
    }

}
