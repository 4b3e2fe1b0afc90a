/*
 * Completes a chat-message delete started from YellTickerView. On success it flags the local
 * message as deleted and rebuilds the ticker rows so the change shows. On error it shows the
 * server's resolved message as the activity title.
 */
package app.callbacks.chat;

import app.callback.AsyncCallback;
import app.base.BaseActivity;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

public class ChatDeleteCallback extends AsyncCallback {
    public final ChatMessageItem message;
    public final YellTickerView owner;

    public ChatDeleteCallback(YellTickerView owner, Item[] args, ChatMessageItem message) {
        super(args);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onError(FenronorErrorException e) {
        BaseActivity baseActivity = owner.getBaseActivity();
        // The owner may have no activity, in which case the error is dropped without display.
        if (baseActivity != null) {
            baseActivity.onTitleChanged(e.resolveMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The returned item is not used; only the local message is updated.
        Item item = (Item) obj;
        this.message.setDelFlg(true);
        this.owner.rebuildRows();
    }
}
