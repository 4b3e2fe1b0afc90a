/*
 * LiveData observer for the chat rule setting screen that ignores the emitted value and uses only
 * the emission as a signal.
 */
package unnamed;

import android.view.View;

import app.base.AppExtensionsKt;

import app.settings.binding.BaseSettingListBinding;

import app.ui.alert.SnackbarHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingActivity;

/**
 * Variant 0 expects the setting list binding as owner and shows a snackbar. Variant 1 expects the
 * activity and finishes it.
 */
public final class MelvaRoObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction and selects one of the two reactions; any other value throws.
     */
    public final int variant;
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        int i = this.variant;
        if (i == 0) {
            View root = ((BaseSettingListBinding) this.owner).getRoot();
            // The message text is read from resources on each emission, and the snackbar is
            // attached to the binding's root view.
            SnackbarHelper.INSTANCE.showInfo(root, AppExtensionsKt.getStringRes(R.string.message_notify_update_chat_rule));
        } else if (i == 1) {
            ((MelvaRoSettingActivity) this.owner).finish();
        } else {
            throw null;
        }
    }

    public MelvaRoObserver(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
