/*
 * On dismissal, runs the given click listener as if the positive button had been pressed, unless a
 * shared flag shows that a button was already clicked.
 */
package app.account;

import android.content.DialogInterface;

public final class DismissFallbackListener implements DialogInterface.OnDismissListener {

    public final DialogInterface.OnClickListener listener;
    public final boolean[] flags;

    public DismissFallbackListener(DialogInterface.OnClickListener listener, boolean[] flags) {
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // With the array shared with ClickFlagListener still false, a dismissal by other means,
        // such as back, runs the positive action.
        if (listener != null && !flags[0]) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
