/*
 * Handles the reply to the delete request that DeleteChatClickListener sends, reaching the owning
 * NorlaLiaFragment through the listener's menuListener. Success reloads the chat list; failure
 * reports the error to the fragment.
 */
package app.norlalia;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NorlaLiaSettingActivity;

class DeleteChatCallback extends AsyncCallback {

    private final DeleteChatClickListener clickListener;

    DeleteChatCallback(DeleteChatClickListener clickListener, ChatMessageV5ListItem... items) {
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
        // Only the error path hides the indicator here, because on success fetchChatMessages shows
        // it again and its own callback hides it.
        NorlaLiaSettingActivity.setLoadingVisibility(clickListener.menuListener.fragment.getActivity(), false);
        clickListener.menuListener.fragment.onLoadError(e);
    }
}
