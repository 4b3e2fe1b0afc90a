/*
 * An observer that closes the chat input screen on each emission. It hides the input layout (8 is
 * View.GONE), hides the soft keyboard and then performs a back press.
 */
package app.video.pin;

import androidx.lifecycle.Observer;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

import app.account.DeviceUtils;

import kotlin.Unit;

public final class ExitObserver implements Observer<Unit> {
    public final VideoPinChatInputActivity activity;

    public ExitObserver(VideoPinChatInputActivity videoPinChatInputActivity) {
        this.activity = videoPinChatInputActivity;
    }

    @Override
    public final void onChanged(Unit unit) {
        this.activity.inputLayout.setVisibility(8);
        DeviceUtils.hideKeyboard(this.activity);
        this.activity.onBackPressed();
    }
}
