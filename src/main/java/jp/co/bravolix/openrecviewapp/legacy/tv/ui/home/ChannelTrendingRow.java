/*
 * Feeds a User row from the trending-user list endpoint, passing UserListItem to the inherited
 * request as the response type.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.home;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The channels most watched now.
 */
public class ChannelTrendingRow extends DetailController<User, UserListItem> {

    public ChannelTrendingRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // The URL is rebuilt from ServiceUrls.apiBaseUrl on each load, so it follows the current
        // base.
        request(ServiceUrls.apiBaseUrl + "api/v3/user/trend_list", UserListItem.class);
    }
}
