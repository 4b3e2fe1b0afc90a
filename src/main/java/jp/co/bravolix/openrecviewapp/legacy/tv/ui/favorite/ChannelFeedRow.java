/*
 * Feeds a User row from the favourite-user list endpoint, passing UserListItem to the inherited
 * request as the response type.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.favorite;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The channels the viewer follows.
 */
public class ChannelFeedRow extends DetailController<User, UserListItem> {

    public ChannelFeedRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // The URL is rebuilt from ServiceUrls.apiBaseUrl on every load, so each call reads the
        // current base.
        request(ServiceUrls.apiBaseUrl + "api/v3/user/favorite_user/list", UserListItem.class);
    }
}
