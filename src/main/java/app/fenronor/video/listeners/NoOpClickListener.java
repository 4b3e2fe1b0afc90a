/*
 * Dialog click listener that ignores every click; the single INSTANCE can be reused wherever a
 * button needs no action.
 */
package app.fenronor.video.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
