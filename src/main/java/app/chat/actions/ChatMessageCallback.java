/*
 * Async callback that passes the message text of the first fetched chat item to the fragment's
 * ticker.
 */
package app.chat.actions;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;

public class ChatMessageCallback extends AsyncCallback {
    public final VideoChatFragment videoChatFragment;

    public ChatMessageCallback(VideoChatFragment fragment, ChatMessageV5ListItem... paramsV5List) {
        super(paramsV5List);
        videoChatFragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ListItem list = (ChatMessageV5ListItem) result;
        // A null result is ignored. A list with no first item still reaches showTicker, with null
        // as the message.
        if (list != null) {
            ChatMessageV5Item item = (ChatMessageV5Item) list.getFirstItem();
            String msg = item != null ? item.getMessage() : null;
            videoChatFragment.showTicker(msg);
        }
    }

    /**
     * Failures are not reported, so the ticker keeps whatever it already showed.
     */
    @Override
    public void onError(FenronorErrorException exception) {
    }
}
