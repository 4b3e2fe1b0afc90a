/*
 * Transformer that calls updateItems() on a non-null UserListItem and returns the same object,
 * passing null through.
 */
package app.api.controller;

import android.os.Bundle;

import app.callback.ResultTransformer;

import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;

public class UserListRefresher implements ResultTransformer {
    public UserListRefresher(ApiService service) {
    }

    @Override
    public Object transform(Object item, Bundle params) {
        UserListItem userListItem = (UserListItem) item;
        if (userListItem != null) {
            userListItem.updateItems();
        }
        return userListItem;
    }
}
