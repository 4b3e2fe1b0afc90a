/*
 * Handles the reply to the edit request that EditChatClickListener sends, reaching the owning
 * NorlaLiaFragment through the listener's menuListener. Success reloads the chat list so the
 * edited text and time show; failure hides the loading indicator and reports the error.
 */
package app.norlalia;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NorlaLiaSettingActivity;

class EditChatCallback extends AsyncCallback {

    private final EditChatClickListener clickListener;

    EditChatCallback(EditChatClickListener clickListener, ChatMessageV5ListItem... items) {
        super(items);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object o) {
        ChatMessageV5ListItem result = (ChatMessageV5ListItem) o;
        // refresh chat messages
        clickListener.menuListener.fragment.fetchChatMessages();
    }

    @Override
    public void onError(FenronorErrorException e) {
        NorlaLiaSettingActivity.setLoadingVisibility(clickListener.menuListener.fragment.getActivity(), false);
        clickListener.menuListener.fragment.onLoadError(e);
    }
}
