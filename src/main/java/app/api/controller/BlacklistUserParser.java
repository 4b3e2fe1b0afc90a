/*
 * Result transformer that casts the response to BlacklistUserListItem and calls updateItems() on
 * it unless it is null; the controller argument is unused.
 */
package app.api.controller;

import android.os.Bundle;

import app.callback.ResultTransformer;

import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistUserListItem;

public class BlacklistUserParser implements ResultTransformer {

    public BlacklistUserParser(BlacklistController controller) {

    }

    @Override
    public Object transform(Object in, Bundle extra) {
        BlacklistUserListItem list = (BlacklistUserListItem) in;
        if (list != null) {
            list.updateItems();
        }
        return list;
    }
}
