/*
 * Abstract data-binding base for a labeled switch row. It keeps the switch and its title view, and
 * declares five nullable variables: visibility, enabled state, label text and two listeners. A
 * subclass binds these into the views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {

    // views
	@NonNull
	public final SwitchCompat switchView;
	@NonNull
	public final TextView titleView;

	// variables
	@Nullable
	public Boolean visibleState;
	@Nullable
	public Boolean enabledState;
	@Nullable
	public CompoundButton.OnCheckedChangeListener checkedChangeListener;
	@Nullable
	public String labelText;
	@Nullable
	public View.OnClickListener checkedClickListener;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, where it sizes the observer slots.
     */
    public SwitchBinding(Object bindingComponent, View root, int localFieldCount
            , SwitchCompat switchView
            , TextView titleView
            , TextView subtitleView
            , TextView detailView
    ) {
        super(bindingComponent, root, localFieldCount);
        // initialize members
        this.switchView = switchView;
        this.titleView = titleView;
    }

}
