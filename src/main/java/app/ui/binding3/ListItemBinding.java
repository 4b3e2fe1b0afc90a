/*
 * Abstract data-binding base for a list row. It keeps four of the row's views as final fields, set
 * once in the constructor. It also holds three nullable variables: a style product, a click
 * listener and a channel model, which a concrete subclass binds into those views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;
import app.yell.model.YellProduct;

public abstract class ListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    // variables
    @Nullable
    public YellProduct itemStyle;
    @Nullable
    public View.OnClickListener itemClickListener;
    @Nullable
    public Channel itemModel;

    /**
     * localFieldCount is handed unchanged to ViewDataBinding, which uses it to size its observer
     * slots.
     */
    public ListItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout containerGroup
            , Guideline guideline
            , ImageView chevronView
            , TextView titleView
            , ImageView iconView
            , ImageView badgeView
            , TextView subtitleView
            , TextView subdetailView
    ) {
        super(bindingComponent, root, localFieldCount);
        // initialize members
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

}
