package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.EditorContract;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;

/**
 * Binding class with two setting switches.
 */
@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public abstract class SettingSwitchBinding extends ViewDataBinding {

    public final SettingSwitch firstSwitch;
    public final TextView titleView;
    // Header is an included binding held next to the plain views.
    public final DateTimeLayoutBinding header;
    public final LinearLayout container;
    public final SettingSwitch secondSwitch;
    public EditorContract viewModel;

    /**
     * Constructor
     *
     * @param component [DataBindingComponent]
     * @param root      [View]
     * @param localCount The number of fields to hold
     * @param firstSwitch  The firstSwitch [SettingSwitch]
     * @param titleView The [TextView]
     * @param header    The [DateTimeLayoutBinding]
     */
    public SettingSwitchBinding(
            Object component, View root, int localCount,
            SettingSwitch firstSwitch, TextView titleView, DateTimeLayoutBinding header,
            LinearLayout container, TextView unused,
            SettingSwitch secondSwitch) {

        // The unused text view parameter is accepted but not stored.
        super(component, root, localCount);
        this.firstSwitch = firstSwitch;
        this.titleView = titleView;
        this.header = header;
        this.container = container;
        this.secondSwitch = secondSwitch;
    }

    public abstract void setViewModel(EditorContract model);
}
