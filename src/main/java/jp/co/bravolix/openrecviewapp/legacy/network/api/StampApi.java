/*
 * Two GETs whose answers go to the caller's callback unchanged. One lists the user's stamp groups,
 * optionally only those shown; the other loads one group by id.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupListItem;

/**
 * The user's stamp groups and the stamps of one group.
 */
public class StampApi extends ApiClient {

    public StampApi(Context context) {
        super(context);
    }

    /**
     * The user's stamp groups; displayedOnly limits them to the groups shown in the keyboard.
     */
    public void requestStampGroupList(boolean displayedOnly, ApiCallback<StampGroupListItem> callback) {
        // String concatenation turns the boolean into "true" or "false" in the query.
        String url = ServiceUrls.apiBaseUrl + "api/v5/users/me/stamp-groups?is_display=" + displayedOnly;
        enqueue(createRequest(GET, url, null, StampGroupListItem.class, callback));
    }

    /** One stamp group with its stamps. */
    public void requestStampGroup(long stampGroupId, ApiCallback<StampGroupItem> callback) {
        // The group id is placed in the path as a plain decimal.
        String url = ServiceUrls.apiBaseUrl + "external/api/v5/stamp-groups/" + stampGroupId;
        enqueue(createRequest(GET, url, null, StampGroupItem.class, callback));
    }
}
