/*
 * Abstract binding base for a subscription row. It exposes icon, title and subtitle views plus
 * three variables held in plain fields: the order, an enabled flag and a click listener. Writing
 * these fields directly schedules no rebind.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.subscription.SubsOrder;

public abstract class SubscriptionBaseBinding extends ViewDataBinding {

    public SubsOrder subscription;
    public Boolean enabled;
    public View.OnClickListener clickListener;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public SubscriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TableLayout tableLayout, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
