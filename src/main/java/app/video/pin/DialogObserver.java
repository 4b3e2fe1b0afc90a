/*
 * A LiveData observer that opens the chat terms dialog each time new terms view data is emitted.
 * It passes the activity's support fragment manager, so the dialog is shown in that activity.
 */
package app.video.pin;

import androidx.lifecycle.Observer;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

import app.chat.terms.ChatTermsDialogFragment;
import app.chat.terms.ChatTermsViewData;

public final class DialogObserver implements Observer<ChatTermsViewData> {
    public final VideoPinChatInputActivity activity;

    public DialogObserver(VideoPinChatInputActivity videoPinChatInputActivity) {
        this.activity = videoPinChatInputActivity;
    }

    @Override
    public final void onChanged(ChatTermsViewData chatTermsViewData) {
        // Every emission shows the dialog again.
        ChatTermsDialogFragment.showChatTerms(this.activity.getSupportFragmentManager(), chatTermsViewData);
    }
}
