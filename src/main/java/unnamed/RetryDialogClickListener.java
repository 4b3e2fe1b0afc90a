/*
 * Dialog button handler that runs the click listener carried by a TextDialogViewData.Button.
 * Variants 0 and 1 behave the same, and each reads the listener from the button at click time.
 */
package unnamed;

import android.content.DialogInterface;

import app.dialog.text.TextDialogViewData;

public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ((TextDialogViewData.Button) this.owner).getListener().invoke();
            } else {
                // Any variant other than 0 or 1 throws.
                throw null;
            }
        } else {
            ((TextDialogViewData.Button) this.owner).getListener().invoke();
        }
    }

    public RetryDialogClickListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
