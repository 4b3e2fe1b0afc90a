/*
 * Binds the theme settings screen to a NightModeViewModel through two switches: one for dark mode
 * and one for following the OS setting. executeBindings() registers the view model's
 * nightModeToggled and nightModeEnabled LiveData and mirrors them into the switches' checked
 * state. Changes to those values come back through onFieldChange() as dirty bits. When the user
 * flips a switch, onSwitchChanged() updates the LiveData values, applies the chosen ThemeSetting
 * through the night mode manager and passes it to the change use case. Turning dark mode on or off
 * clears follow-OS, and turning follow-OS on refreshes the dark state from the manager.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import app.base.AppExtensionsKt;
import app.settings.general.ThemeSetting;
import app.viewer.mobile.client.ui.account.generated.callback.SwitchListener;
import app.setting.nightmode.NightModeViewModel;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;

/**
 * Binds the theme screen: two switches write the night-mode choice into the view model, and dirty
 * bits 0 and 1 (nightModeToggled, nightModeEnabled), 3 (viewModel) and 4 (full rebind) decide
 * which views executeBindings() refreshes.
 */
public class ThemeSettingBinding extends ThemeSettingBaseBinding implements SwitchListener.SwitchChangeHandler {

    // Fields
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final SettingSwitch darkModeSwitch;
    public final SettingSwitch followOsSwitch;

    public final CompoundButton.OnCheckedChangeListener darkModeListener;
    public final CompoundButton.OnCheckedChangeListener followOsListener;

    /**
     * The toolbar has no binding expressions and is mapped to slot 3 of the 4 slots.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 3);
    }


    // Construction
    @SuppressWarnings("unchecked")
    public ThemeSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idToIndex));
    }

    private ThemeSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] views) {
        // The 2 passed up is the number of LiveData fields observed through updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1,
        // ...) in executeBindings().
        super(bindingComponent, root, 2, (Toolbar) views[3]);

        // All bits set, so the first pass through executeBindings() treats every expression as changed.
        dirtyFlags = -1L;

        // Views
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        darkModeSwitch = (SettingSwitch) views[1];
        darkModeSwitch.setTag(null);
        followOsSwitch = (SettingSwitch) views[2];
        followOsSwitch.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source ids 1 and 2 select the dark-mode and follow-OS branches in onSwitchChanged().
        darkModeListener = new SwitchListener(this, 1);
        followOsListener = new SwitchListener(this, 2);
        invalidateAll();
    }


    // Accessor

    @Override
    public void setViewModel(NightModeViewModel viewModel) {
        // Bit 3 is in every value mask (0x1b, 0x19, 0x1a), so a new view model re-registers both
        // LiveData values. 155 is the id that setVariable() routes here.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= (1L<<3);
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    // Event

    @Override
    public final void onSwitchChanged(int sourceId, CompoundButton view, boolean isChecked) {
        // Each branch only acts when the switch state differs from the LiveData value, so the echo
        // when executeBindings() sets the checked state does not write the theme again.
        switch (sourceId) {
            case 1: {
                NightModeViewModel viewModel = this.viewModel;
                boolean nightModeEnabled = isChecked;
                // viewModel set
                if ((viewModel != null ? true : false)) {
                    // nightModeEnabled different
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((Boolean)nightModeEnabled, (Boolean)viewModel.nightModeEnabled.getValue())) {
                        // viewModel nightModeEnabled == nightModeEnabled
                        // viewModel nightModeToggled == false

                        ThemeSetting themeSetting = nightModeEnabled ? ThemeSetting.DARK : ThemeSetting.LIGHT;
                        // The LiveData values are updated before the manager and use case are
                        // called. Clearing nightModeToggled unchecks the follow-OS switch on the
                        // next pass, and if that fires its callback, the callback finds the value
                        // already false and writes nothing. Example: checking dark mode while
                        // nightModeEnabled holds false gives DARK, which is applied and saved
                        // once.
                        viewModel.nightModeEnabled.setValue(nightModeEnabled);
                        viewModel.nightModeToggled.setValue(false);
                        viewModel.getNightModeManager().setNightMode(themeSetting);
                        viewModel.getChangeUseCase().saveGame(themeSetting);
                    }
                }
                break;
            }
            case 2: {
                NightModeViewModel viewModel = this.viewModel;
                boolean nightModeToggled = isChecked;
                // viewModel set
                if ((viewModel != null ? true : false)) {
                    // nightModeToggled different
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((Boolean)nightModeToggled, (Boolean)viewModel.nightModeToggled.getValue())) {
                        ThemeSetting themeSetting;
                        // Turning follow-OS on selects OS_SETTING. Turning it off goes back to
                        // DARK or LIGHT, based on the stored nightModeEnabled value.
                        if (nightModeToggled) {
                            // takes priority
                            themeSetting = ThemeSetting.OS_SETTING;
                        } else {
                            boolean nModeEnabled = AppExtensionsKt.booleanOrFalse(viewModel.nightModeEnabled.getValue());
                            themeSetting = nModeEnabled ? ThemeSetting.DARK : ThemeSetting.LIGHT;
                        }
                        // viewModel nightModeToggled == nightModeToggled
                        // if (nightModeToggled) viewModel nightModeEnabled = nightModeManager.isDarkMode()
                        viewModel.nightModeToggled.setValue(nightModeToggled);
                        // Writing nightModeEnabled refreshes the dark switch on the next pass; a
                        // callback from that switch then sees an equal value and does nothing.
                        if (nightModeToggled) viewModel.nightModeEnabled.setValue(viewModel.getNightModeManager().isDarkModeActive());
                        viewModel.getNightModeManager().setNightMode(themeSetting);
                        viewModel.getChangeUseCase().saveGame(themeSetting);
                    }
                }
                break;
            }
        }
    }

    // Binding

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Variables
        NightModeViewModel viewModel = this.viewModel;
        LiveData nightModeToggled = null;
        LiveData nightModeEnabled = null;
        CompoundButton.OnCheckedChangeListener darkModeListener = null;
        Boolean darkModeToggled = null;
        String darkModeLabel = null;
        Boolean darkModeCheck = null;
        String followOsLabel = null;
        CompoundButton.OnCheckedChangeListener followOsListener = null;

        // 0x1b covers bits 0, 1, 3 and 4, the only bits that require reading the view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // Nested
                nightModeToggled = (viewModel != null) ? viewModel.nightModeToggled : null;
                // Registers the LiveData at slot 0 so its changes come back through onFieldChange() with index
                // 0.
                updateLiveDataRegistration(0, nightModeToggled);
                // Kept as a nullable Boolean and passed to setCheckedBinding() without unboxing,
                // so a null value reaches the adapter as null.
                darkModeToggled = nightModeToggled != null ? (Boolean)nightModeToggled.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // Nested
                nightModeEnabled = (viewModel != null) ? viewModel.nightModeEnabled : null;
                updateLiveDataRegistration(1, nightModeEnabled);
                darkModeCheck = nightModeEnabled != null ? (Boolean)nightModeEnabled.getValue() : null;
            }
        }
        // Bits 1, 3 or 4 refresh the dark switch; bits 0, 3 or 4 refresh the follow-OS switch
        // further down.
        if ((dirtyFlags & 0x1aL) != 0) {
            ((SettingSwitch.BindingAdapters)null).setCheckedBinding(darkModeSwitch, darkModeCheck);
        }
        // Bit 4 is set only by invalidateAll(), so listeners and titles are bound once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            darkModeListener = this.darkModeListener;
            ((SettingSwitch.BindingAdapters)null).setListenerBinding(darkModeSwitch, darkModeListener);
            darkModeLabel = darkModeSwitch.getResources().getString(R.string.dark_mode);
            ((SettingSwitch.BindingAdapters)null).setTitleBinding(darkModeSwitch, darkModeLabel);
            followOsListener = this.followOsListener;
            ((SettingSwitch.BindingAdapters)null).setListenerBinding(followOsSwitch, followOsListener);
            followOsLabel = followOsSwitch.getResources().getString(R.string.follow_os_setting);
            ((SettingSwitch.BindingAdapters)null).setTitleBinding(followOsSwitch, followOsLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ((SettingSwitch.BindingAdapters)null).setCheckedBinding(followOsSwitch, darkModeToggled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone suffices, because 0x1b, 0x19, 0x1a and 0x10 all include it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        boolean result;
        switch (index) {
            case 0: result = onChangeViewModelNightModeToggled(
                    (androidx.lifecycle.LiveData<Boolean>) variable, fieldId);
            break;
            case 1: result = onChangeViewModelNightModeEnabled(
                    (androidx.lifecycle.LiveData<Boolean>) variable, fieldId);
            break;
            default: result = false;
        }
        return result;
    }

    private boolean onChangeViewModelNightModeToggled(
            androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets the bit.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= (1L<<0);
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelNightModeEnabled(
            androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= (1L<<1);
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Recognised ids return true and 155 installs the view model; any other id returns false.
        boolean result = true;
        switch (variableId) {
            case 86: {
                CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) object;
                break;
            }
            case 155:
                setViewModel((NightModeViewModel) object);
                break;
            default:
                result = false;
        }
        return result;
    }

}
