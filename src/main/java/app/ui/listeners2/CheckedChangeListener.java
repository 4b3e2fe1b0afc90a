/*
 * Switch listener that copies the new checked state into the enabled field of the host binding's
 * view model.
 */
package app.ui.listeners2;

import android.widget.CompoundButton;

import app.movie.setting.vm.XhrPollingSettingViewModel;
import app.ui.binding3.ActivityXhrPollingSettingBinding;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public interface Host {
    }

    public final Host host;

    public CheckedChangeListener(Host host, int mark) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // host must be an ActivityXhrPollingSettingBinding or this cast throws ClassCastException;
        // a null viewModel makes the event a no-op.
        XhrPollingSettingViewModel viewModel = ((ActivityXhrPollingSettingBinding) host).viewModel;
        if (viewModel == null) return;

        viewModel.enabled.set(isChecked);
    }
}
