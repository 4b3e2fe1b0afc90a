/*
 * Observer on the upload game setting screen that receives a CastGame as the emitted value.
 * Variant 0 stores the selected game in the activity's own intent and sets that intent as an OK
 * result. Variant 1 shows an alert with the game's license warning message.
 */
package unnamed;

import android.app.Activity;

import app.movie.upload.CastGame;

import app.base.AppExtensionsKt;

import app.studio.uploadnew.game.NoOpDialogListener;

import e.a.a.a.a.c.media.MediaExtKt;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity;

public final class UploadGameSettingObserver implements androidx.lifecycle.Observer {
    public final int variant;
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // The emitted value must be a CastGame, or the cast throws.
                CastGame game = (CastGame) value;
                UploadGameSettingActivity activity = (UploadGameSettingActivity) this.owner;
                String string = AppExtensionsKt.getStringRes(R.string.cast_licence_ng);
                String licenseWarningMessage = game.getLicenseWarningMessage();
                // Because setCancelable is false, back presses and taps outside the dialog do not
                // close it, and only the OK button dismisses it.
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(string).setMessage(licenseWarningMessage)
                        .setCancelable(false).setPositiveButton(R.string.ok, new NoOpDialogListener()).create();
                MediaExtKt.show(dialog, activity);
                return;
            }
            throw null;
        }
        // For variant 0 the value is a CastGame, which must be a type putExtra accepts for the
        // call to compile.
        CastGame selectedGame = (CastGame) value;
        ((UploadGameSettingActivity) this.owner).getIntent().putExtra("extra_selected_game", selectedGame);
        Activity uploadGameSettingActivity = (UploadGameSettingActivity) this.owner;
        // -1 is Activity.RESULT_OK. The activity is not finished here, so the caller receives this
        // intent, with the game under extra_selected_game, only when the activity later finishes.
        uploadGameSettingActivity.setResult(-1, uploadGameSettingActivity.getIntent());
    }

    public UploadGameSettingObserver(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
