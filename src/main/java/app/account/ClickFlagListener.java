/*
 * Dialog click listener that runs an optional delegate and then records, in a shared one-element
 * array, that a button was pressed.
 */
package app.account;

import android.content.DialogInterface;

public final class ClickFlagListener implements DialogInterface.OnClickListener {

    public final DialogInterface.OnClickListener listener;
    public final boolean[] flags;

    public ClickFlagListener(DialogInterface.OnClickListener listener, boolean[] flags) {
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
        // The flag is set even when there is no delegate, so a paired DismissFallbackListener
        // treats the dialog as handled.
        flags[0] = true;
    }
}
