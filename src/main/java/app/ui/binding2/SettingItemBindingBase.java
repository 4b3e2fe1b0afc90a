/*
 * Holds the icon and title views of a settings row, plus the four bindable values the concrete
 * binding reads when it rebinds. Subclasses implement setters for three of the values, while
 * enabled is written directly through setVariable.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    // variables
    public Boolean enabled;
    /**
     * Applied to the root through setOnSafeClickListener when its bit or the full-rebind bit is
     * set.
     */
    public android.view.View.OnClickListener clickListener;
    public String label;
    public Boolean visible;

    /**
     * Passes the local field count to ViewDataBinding and keeps the two views for subclasses.
     */
    public SettingItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setLabel(@Nullable String label);
    public abstract void setVisible(@Nullable Boolean visible);
}
