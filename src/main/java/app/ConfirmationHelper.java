/*
 * Builds and shows a two-button AlertDialog from a message resource and the app's OK and Cancel
 * strings. The three-argument form delegates with a null cancel listener, so every dialog goes
 * through one construction path.
 */
package app;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import jp.co.bravolix.openrecviewapp.R;

/**
 * OK/Cancel confirmation dialogs.
 */
public final class ConfirmationHelper {

    private ConfirmationHelper() {
    }

    /**
     * Shows {@code messageRes} with OK and Cancel; OK calls {@code onOk}, Cancel only closes. Does
     * nothing without a context (e.g. a detached fragment's activity).
     */
    public static void confirm(Context context, int messageRes, DialogInterface.OnClickListener onOk) {
        confirm(context, messageRes, onOk, null);
    }

    /** The same, with {@code onCancel} (may be null) called when Cancel is chosen. */
    public static void confirm(Context context, int messageRes, DialogInterface.OnClickListener onOk,
                               DialogInterface.OnClickListener onCancel) {
        // The early return lets callers pass a possibly null activity straight in; no builder is
        // created then.
        if (context == null) {
            return;
        }
        // A null negative listener still shows Cancel, which then only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(R.string.ok, onOk)
                .setNegativeButton(R.string.cancel, onCancel)
                .show();
    }
}
