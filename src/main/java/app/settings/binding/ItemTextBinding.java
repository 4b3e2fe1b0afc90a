/*
 * Abstract data binding base for a text item row: it keeps the three views handed in by a subclass
 * and exposes the bound variables as public fields.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    // Fields
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public Object dataObject;
    public String labelText;
    public Integer iconResId;
    public Boolean selectedFlag;
    public Boolean enabledFlag;
    public View.OnClickListener clickListener;

    /**
     * id goes straight to ViewDataBinding as the number of LiveData slots the subclass observes.
     */
    public ItemTextBinding(Object component, View root, int id, TextView titleView, ImageView iconView, TextView subtitleView) {
        super(component, root, id);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
