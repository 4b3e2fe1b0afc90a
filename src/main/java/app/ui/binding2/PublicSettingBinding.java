package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.EditorContract;

/**
 * Binding class with the public and member-only selectors.
 */
public abstract class PublicSettingBinding extends ViewDataBinding {

    /**
     * These are the included setting-item layouts; the concrete binding observes them as local
     * fields 2 and 3.
     */
    public final SettingItemBindingBase publicSwitch;

    public final SettingItemBindingBase memberSwitch;

    /**
     * Null until setViewModel is called; the handlers check for null before each call.
     */
    public EditorContract viewModel;

    /**
     * Constructor
     *
     * @param component    [DataBindingComponent]
     * @param root         [View]
     * @param localCount   The number of fields to hold
     * @param publicSwitch The public [SettingItemBinding]
     * @param memberSwitch The member [SettingItemBinding]
     */
    public PublicSettingBinding(
            Object component, View root, int localCount,
            SettingItemBindingBase publicSwitch, SettingItemBindingBase memberSwitch) {

        // localCount sets how many observable slots the runtime keeps; it must cover every index
        // passed to updateLiveDataRegistration.
        super(component, root, localCount);
        this.publicSwitch = publicSwitch;
        this.memberSwitch = memberSwitch;
    }

    public abstract void setViewModel(EditorContract model);
}
