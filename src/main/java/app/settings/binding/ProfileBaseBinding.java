/*
 * Abstract binding base for a profile row. It exposes six view fields taken from the constructor
 * and a MyUser value, held in a plain field, that subclasses bind.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.user.MyUser;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final TextView dateView;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    /**
     * Assigning info directly marks nothing dirty and requests no rebind.
     */
    public MyUser info;

    /**
     * Views are matched to fields by parameter name, not by position: the second argument becomes
     * titleView and the sixth becomes dateView.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView titleView, TextView labelText, TextView subtitleView, TextView typeText, TextView dateView, ImageView iconView, TextView valueView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.labelView = labelView;
    }
}
