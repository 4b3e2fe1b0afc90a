/*
 * Base for a generated data binding that exposes a row's views (an included tier badge binding, an
 * icon, two text views and an action icon) and three variables: a click listener, a Membership and
 * a subscribed flag. A subclass's setVariable stores these variables and its executeBindings reads
 * them.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding4.TierBadgeBinding;
import app.subscription.Membership;

public abstract class AccountBindingBase extends ViewDataBinding {

    public final ImageView actionIcon;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView subtitleView;
    public final TierBadgeBinding subsBadge;
    public View.OnClickListener clickListener;
    public Membership model;
    /**
     * Boxed, so it can be null; the subclass unboxes null as false when it decides visibility.
     */
    public Boolean subscribed;

    /**
     * localFieldCount is passed through to ViewDataBinding and counts the observable locals a
     * subclass tracks, such as 1 for the included badge.
     */
    public AccountBindingBase(Object obj, View root, int localFieldCount, TierBadgeBinding subsBadge, ImageView iconView, TextView nameView,
                              TextView subtitleView, ImageView actionIcon) {
        super(obj, root, localFieldCount);
        this.subsBadge = subsBadge;
        this.iconView = iconView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.actionIcon = actionIcon;
    }
}
