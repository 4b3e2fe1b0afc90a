/*
 * An AsyncCallback built with blacklist items as its arguments. On success it casts the result to
 * BlacklistListItem and calls updateItems, and it ignores errors.
 */
package app.network.cache;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistListItem;

public class BlacklistUpdateTask extends AsyncCallback {
    @Override
    public void onSuccess(Object result) {
        ((BlacklistListItem) result).updateItems();
    }

    @Override
    public void onError(FenronorErrorException error) {

    }

    public BlacklistUpdateTask(UnfollowCache unfollowCache, BlacklistListItem... blacklistListItems) {
        // The (Object[]) cast passes the items array as the varargs array itself, not as a single
        // element.
        super((Object[]) blacklistListItems);
    }
}
