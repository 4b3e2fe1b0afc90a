/*
 * Binds a single SettingSwitch view to a checked state and a change listener held by the base
 * class. setVariable records which of the two changed as a dirty bit and requests a rebind.
 * executeBindings then calls only the matching binding adapters, and the fixed title is applied
 * only on a full refresh. There are no included bindings or observed fields, so pending work is
 * just the local flags.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;

public class SettingSwitchBinding extends ToggleBaseBinding  {

    public long dirtyFlags = -1;
    public final SettingSwitch settingSwitch;

    public SettingSwitchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot: the switch itself is the root, with no includes and no id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.settingSwitch = (SettingSwitch) bindings[0];
        this.settingSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final android.widget.CompoundButton.OnCheckedChangeListener androidWidgetCompoundButtonOnCheckedChangeListener = this.checkedListener;
        final Boolean isStartupThisScreen = this.checked;
        // safeUnbox turns a null Boolean into false, so an unset checked value shows the switch
        // off. It is evaluated only when bit 2 or bit 4 is set.
        final boolean viewModelIsStartupThisScreenTrueB0 = (dirtyFlags & 6) != 0 ? ViewDataBinding.safeUnbox(isStartupThisScreen) : false;
        if ((dirtyFlags & 6) != 0) {
            SettingSwitch.BindingAdapters.setCheckedBinding(this.settingSwitch, viewModelIsStartupThisScreenTrueB0);
        }

        // Mask 5 means the listener changed (bit 1) or a full refresh is due (bit 4).
        if ((dirtyFlags & 5) != 0) {
            SettingSwitch.BindingAdapters.setListenerBinding(this.settingSwitch, androidWidgetCompoundButtonOnCheckedChangeListener);
        }
        // Only invalidateAll sets bit 4, so the title string is applied once per full refresh.
        if ((dirtyFlags & 4) != 0) {
            SettingSwitch.BindingAdapters.setTitleBinding(this.settingSwitch, settingSwitch.getResources().getString(R.string.message_startup_this_screen));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no children, so the local flags alone decide.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 102 sets the listener (bit 1) and id 33 sets the checked value (bit 2). Any other id
        // returns false.
        if (102 == variableId) {
            this.checkedListener = (CompoundButton.OnCheckedChangeListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(102);
            requestRebind();
        }
        else if (33 == variableId) {
            this.checked = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(33);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
