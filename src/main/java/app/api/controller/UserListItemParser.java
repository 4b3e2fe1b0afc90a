/*
 * Transformer that casts the response to UserV5ListItem, runs updateItems() when it is not null
 * and returns the same object; the controller argument is ignored.
 */
package app.api.controller;

import android.os.Bundle;

import app.callback.ResultTransformer;

import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;

public class UserListItemParser implements ResultTransformer {

    public UserListItemParser(FragmentHostController controller) {
    }

    @Override
    public Object transform(Object in, Bundle extra) {
        UserV5ListItem item = (UserV5ListItem) in;
        if (item != null) {
            item.updateItems();
        }
        return item;
    }

}
