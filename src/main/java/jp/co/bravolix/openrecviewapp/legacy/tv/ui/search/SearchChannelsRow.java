/*
 * Switches on the inherited query at each load. An empty query goes to the trending-channel list
 * through request. Anything else goes to the public user search, whose UserV5Item results are
 * turned into User objects and handed to onItems.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.search;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.leanback.widget.Presenter;

import java.util.ArrayList;
import java.util.List;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The channels row of the TV search: the trending channels while nothing is searched, then the
 * channels found for the query.
 */
public class SearchChannelsRow extends DetailController<User, UserListItem> {

    public SearchChannelsRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // A null query and "" both count as empty, since TextUtils.isEmpty treats them alike.
        if (TextUtils.isEmpty(query)) {
            request(ServiceUrls.apiBaseUrl + "api/v3/user/trend_list", UserListItem.class);
            return;
        }
        // The inherited loading flag is set here, before the call is enqueued; the result always
        // ends in onItems.
        loading = true;
        // The query is percent-encoded, so "a b" becomes a%20b; results are limited to channels
        // and sorted by total views.
        String url = ServiceUrls.publicUrl + "external/api/v5/search-users?channel_only=true&sort=total_views&search_query="
                + Uri.encode(query);
        api.enqueue(api.createRequest(ApiClient.GET, url, null, UserV5ListItem.class, new ApiCallback<UserV5ListItem>() {
            @Override
            public void onResponse(UserV5ListItem response) {
                List<User> users = null;
                // A null response or a null item list gives onItems(null), while an empty item
                // list gives an empty list.
                if (response != null && response.getItems() != null) {
                    users = new ArrayList<>();
                    for (UserV5Item item : response.getItems()) {
                        users.add(item.toUser());
                    }
                }
                onItems(users);
            }

            @Override
            public void onError(ApiError error) {
                // Errors reach onItems as null, the same as a response with no items.
                onItems(null);
            }
        }));
    }
}
