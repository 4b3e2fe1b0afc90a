/*
 * Completes removing a moderator from YellTickerView. Success discards the returned item and
 * rebuilds the ticker rows. Failure puts the resolved error message into the owning activity's
 * title when the owner has an activity.
 */
package app.callbacks.chat;

import app.callback.AsyncCallback;
import app.base.BaseActivity;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ModeratorItem;

public class ModeratorRemoveCallback extends AsyncCallback {
    public final YellTickerView owner;

    public ModeratorRemoveCallback(YellTickerView owner, ModeratorItem... moderatorItems) {
        super(moderatorItems);
        this.owner = owner;
    }

    @Override
    public void onError(FenronorErrorException e) {
        BaseActivity baseActivity = this.owner.getBaseActivity();
        // No activity means the error is not shown.
        if (baseActivity != null) {
            baseActivity.onTitleChanged(e.resolveMessage());
        }
    }

    @Override
    public void onSuccess(Object o) {
        ModeratorItem moderatorItem = (ModeratorItem) o;
        this.owner.rebuildRows();
    }
}
