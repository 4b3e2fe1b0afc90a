/*
 * Completes a chat-message restore for YellTickerView. On success it clears the message's restore
 * flag, if there is a message, and rebuilds the ticker rows. On error it shows the resolved server
 * message as the activity title.
 */
package app.callbacks.chat;

import app.callback.AsyncCallback;
import app.base.BaseActivity;

import kotlin.Unit;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public class ChatRestoreCallback extends AsyncCallback {
    public final ChatMessageItem message;
    public final YellTickerView owner;

    public ChatRestoreCallback(YellTickerView owner, Unit[] args, ChatMessageItem message) {
        super(args);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onError(FenronorErrorException e) {
        BaseActivity baseActivity = owner.getBaseActivity();
        // With no activity attached to the owner, the error is not shown anywhere.
        if (baseActivity != null) {
            baseActivity.onTitleChanged(e.resolveMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Unit oVar = (Unit) obj;
        // A null message is allowed; the rows are still rebuilt.
        if (message != null) {
            message.setIsRestore(false);
        }
        this.owner.rebuildRows();
    }
}
