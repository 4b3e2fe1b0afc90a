/*
 * LiveData observer for the settings activity that ignores the emitted value. Variant 0 finishes
 * the activity, and variant 1 opens the main screen through MainRouter with a null option.
 */
package unnamed;

import app.nav.MainRouter;

import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity;

public final class SettingObserver implements androidx.lifecycle.Observer {
    public final int variant;
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        int i = this.variant;
        if (i == 0) {
            ((SettingActivity) this.owner).finish();
        } else if (i == 1) {
            // MainRouter is fetched from Koin's global context on each emission, so Koin must
            // already be started when this runs.
            org.koin.java.KoinJavaComponent.get(MainRouter.class).openWithOption((SettingActivity) this.owner, null);
        } else {
            // Any variant other than 0 or 1 throws.
            throw null;
        }
    }

    public SettingObserver(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
