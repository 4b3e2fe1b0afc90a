/*
 * Runnable that dismisses the keyboard of the pin chat input activity when it runs.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

public final class PinChatRefresh implements Runnable
{
    public final VideoPinChatInputActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        final VideoPinChatInputActivity activity = this.activity;
        final String tag = VideoPinChatInputActivity.TAG;
        activity.dismissKeyboard();
    }

    public PinChatRefresh(final VideoPinChatInputActivity activity) {
        this.activity = activity;
    }
}
