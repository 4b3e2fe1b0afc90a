/*
 * Dialog click handler that leaves the reset screen by calling onBackPressed on the activity held
 * by the callback, whichever button index is passed.
 */
package app.settings.email.reset;

import android.content.DialogInterface;

public class ResetEmailDialogListener implements DialogInterface.OnClickListener {
    public final ResetEmailCallback callback;

    public ResetEmailDialogListener(ResetEmailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface anInterface, int i) {
        callback.activity.onBackPressed();
    }
}
