/*
 * Same flow as the plain restore callback, used for a retried restore. Success clears the restore
 * flag on the message, if present, and rebuilds the ticker rows. Errors go to the owning
 * activity's title as a resolved message.
 */
package app.callbacks.chat;

import app.callback.AsyncCallback;
import app.base.BaseActivity;

import kotlin.Unit;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public class ChatRestoreRetryCallback extends AsyncCallback {
    public final YellTickerView owner;
    public final ChatMessageItem message;

    public ChatRestoreRetryCallback(YellTickerView owner, Unit[] args, ChatMessageItem message) {
        super(args);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onError(FenronorErrorException e) {
        BaseActivity baseActivity = owner.getBaseActivity();
        // Errors are silently dropped when the owner has no activity.
        if (baseActivity != null) {
            baseActivity.onTitleChanged(e.resolveMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Unit oVar = (Unit) obj;
        // Only a non-null message is updated; the rows are rebuilt in any case.
        if (message != null) {
            message.setIsRestore(false);
        }
        owner.rebuildRows();
    }
}
