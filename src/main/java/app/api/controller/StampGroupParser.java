/*
 * Transformer that runs updateItems() on a parsed StampGroupListItem and returns it, passing a
 * null response through unchanged; the controller argument is not kept.
 */
package app.api.controller;

import android.os.Bundle;

import app.callback.ResultTransformer;

import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupListItem;

public class StampGroupParser implements ResultTransformer {

    public StampGroupParser(ServiceController controller) {
    }

    @Override
    public Object transform(Object in, Bundle extra) {
        StampGroupListItem list = (StampGroupListItem) in;
        if (list != null) {
            list.updateItems();
        }
        return list;
    }
}
