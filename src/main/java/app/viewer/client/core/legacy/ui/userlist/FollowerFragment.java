/*
 * Builds a paged user list for one user id from the favorite_user list endpoint. onCreate reads
 * the user id from the arguments and creates a FollowController bound to this fragment.
 * loadNextPage builds the URL for the current page and hands the base class's shared loadCallback
 * to that controller. createEmptyItem picks what the list shows when it has no entries.
 */
package app.viewer.client.core.legacy.ui.userlist;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.viewer.client.core.legacy.ResourceUtil;
import app.api.controller.FollowController;
import app.api.controller.UserListUpdater;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.listing.UserListFragment;
import app.chat.viewholder.EmptyHolder;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;

public class FollowerFragment extends UserListFragment {

    private static final String TITLE = ResourceUtil.getString(R.string.follower);

    public FollowController api;

    public long userId;

    @Override
    public EmptyHolder.EmptyItem createEmptyItem() {
        // VideoPrefs.hasBitrate(userId) picks one of two empty states: true gives the favorite
        // image with the plain empty-follower message, false gives the mypage image and mypage
        // message.
        if (VideoPrefs.hasBitrate(userId)) {
            return new EmptyHolder.EmptyItem(ItemType.USER_EMPTY.ordinal(), R.drawable.img_empty_favorite, R.string.message_empty_follower);
        } else {
            return new EmptyHolder.EmptyItem(ItemType.USER_EMPTY.ordinal(), R.drawable.img_empty_detail_mypage_follower_01, R.string.message_empty_follower_mypage);
        }
    }

    /**
     * 次ページのデータを取得
     */
    @Override
    public void loadNextPage() {
        Uri.Builder builder = Uri.parse(ServiceUrls.baseUrl + "api/v3/user/favorite_user/list").buildUpon();
        builder.appendQueryParameter("recxuser_id", Long.toString(userId));
        // page is kept by the base class and sent as a decimal string, so page 2 becomes
        // page_number=2.
        builder.appendQueryParameter("page_number", Long.toString(page));
        if (!TextUtils.isEmpty(null)) {
            builder.appendQueryParameter("sort", null);
        }
        builder.appendQueryParameter("is_follow", Integer.toString(0));
        String url = builder.build().toString();
        // The result type and transformer are set on the shared callback just before enqueueing,
        // so the reply is parsed as UserListItem and passed through a UserListUpdater tied to this
        // page number.
        loadCallback.resultType = UserListItem.class;
        loadCallback.transformer = new UserListUpdater(api, false, page);
        api.enqueue(api.buildRequest(1, url, loadCallback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Falls back to 0 when the fragment has no arguments; getLong also yields 0 when the key
        // is missing.
        userId = 0;
        if (getArguments() != null) {
            userId = getArguments().getLong("extra_user_id");
        }
        api = new FollowController(this);
        // Both fields are assigned before super.onCreate runs, so they are already set for
        // anything the base class does in its own onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSortSelected() {
        return true;
    }
}
