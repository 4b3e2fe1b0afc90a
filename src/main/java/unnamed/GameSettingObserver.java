/*
 * Reacts to Unit events from UploadGameSettingActivity: case 0 hides the soft keyboard, and case 1
 * closes the activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity;
import kotlin.Unit;

public final class GameSettingObserver implements Observer<Unit> {
    // Selects which action this observer performs
    public final int caseId;
    public final Object target;

    @Override
    public final void onChanged(Unit unit) {
        int i = this.caseId;
        if (i == 0) {
            AppExtensionsKt.hideKeyboard((UploadGameSettingActivity) this.target, null);
        } else if (i == 1) {
            ((UploadGameSettingActivity) this.target).finish();
        } else {
            // Any other caseId throws a NullPointerException.
            throw null;
        }
    }

    public GameSettingObserver(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }
}
