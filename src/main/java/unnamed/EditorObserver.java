/*
 * Reacts to Unit events from UploadEditorActivity. Case 0 opens the game settings screen seeded
 * with the current selection, and case 1 runs the activity's back handling.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.movie.upload.CastGame;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EditorObserver<T> implements Observer<Unit> {
    // Selects which editor action this observer performs
    public final int caseId;
    public final Object target;

    @Override
    public final void onChanged(Unit unit) {
        switch (this.caseId) {
            case 0:
                UploadEditorActivity uploadEditorActivity = (UploadEditorActivity) this.target;
                int i = UploadEditorActivity.REQUEST_NONE;
                // The selection is read when the event arrives, so the settings screen starts from
                // the latest monetizeState value, which may be null.
                CastGame selectedGame = uploadEditorActivity.getEditorViewModel().monetizeState.getValue();
                Intrinsics.checkNotNullParameter(uploadEditorActivity, "activity");
                Intent intent = new Intent(uploadEditorActivity, (Class<?>) UploadGameSettingActivity.class);
                intent.putExtra("extra_selected_game", selectedGame);
                // Request code 0 is the value onActivityResult receives when the settings screen
                // returns.
                uploadEditorActivity.startActivityForResult(intent, 0);
                break;
            case 1:
                ((UploadEditorActivity) this.target).onBackPressed();
                break;
            default:
                // Any caseId other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public EditorObserver(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }
}
