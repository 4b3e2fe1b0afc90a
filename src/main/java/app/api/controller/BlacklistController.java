/*
 * Builds and sends blacklist requests. Loading a list goes through the shared network queue, while
 * adding and removing first ask the user to confirm in a dialog and then call the injected
 * FolloweeBridge. Each method sets the callback's transformer before anything is sent, so the
 * result handling is fixed by the time the response arrives. Add and remove stop early with a
 * notice when VideoPrefs.isAutoPlayEnabled() is false.
 */
package app.api.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.bridge.FolloweeBridge;
import app.bridge.ResultListener;
import app.callback.AsyncCallback;
import app.callback.ResultTransformer;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.observer.CoroutineUtils;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class BlacklistController extends ApiClient {

    /**
     * Resolved through Koin on the first getValue(), which only happens inside a confirm listener.
     */
    public kotlin.Lazy<FolloweeBridge> blacklistService = org.koin.java.KoinJavaComponent.inject(FolloweeBridge.class);

    public BlacklistController() {
    }

    public BlacklistController(Activity activity) {
        super(activity);
    }

    public BlacklistController(Fragment fragment) {
        super(fragment);
    }

    /**
     * userType is always sent and movieId only when positive. Example: movieId 0 and userType 1
     * give .../api/v3/blacklist/list?user_type=1.
     */
    public void loadBlacklist(long movieId, int userType, AsyncCallback<BlacklistListItem> callback) {
        Uri.Builder buffer = StringHelper.appendToUriBuilder(
                new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/blacklist/list"
        );

        if (movieId > 0) {
            buffer.appendQueryParameter("movie_id", Long.toString(movieId));
        }

        buffer.appendQueryParameter("user_type", Integer.toString(userType));
        String url = buffer.build().toString();

        callback.resultType = BlacklistListItem.class;
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object in, Bundle extra) {
                BlacklistListItem list = (BlacklistListItem) in;
                // Only userType 0 results get updateItems(); other user types are returned as
                // parsed, and a null response passes through.
                if (list != null && userType == 0) {
                    list.updateItems();
                }
                return list;
            }
        };

        joinNetworkQueue(apiRequest(1, url, callback));
    }

    public void addToBlacklist(final String userId, final User user, final AsyncCallback<kotlin.Unit> callback) {

        // This guard is shared with removeFromBlacklist: when it fails, no dialog appears and the
        // callback is never invoked.
        if (!VideoPrefs.isAutoPlayEnabled()) {
            CoroutineUtils.showRequirementNotice(getHostActivity());
            return;
        }

        // Set before the dialog, so the callback already carries the add handling when
        // toResultListener wraps it on confirmation.
        callback.transformer = new BlacklistAddAction(this, user);

        CoroutineUtils.showConfirmDialog(getHostActivity(), R.string.message_confirm_add_black_list,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is only sent when this listener fires.
                        ResultListener result = toResultListener(callback);

                        blacklistService.getValue()
                                .follow(userId, user, result);
                    }
                });

    }

    public void removeFromBlacklist(final String userId, final User user, final AsyncCallback<kotlin.Unit> callback) {

        if (!VideoPrefs.isAutoPlayEnabled()) {
            CoroutineUtils.showRequirementNotice(getHostActivity());
            return;
        }

        // Same flow as addToBlacklist, but with the remove transformer and the bridge's unfollow
        // call.
        callback.transformer = new BlacklistRemoveAction(this, user);

        CoroutineUtils.showConfirmDialog(getHostActivity(), R.string.message_confirm_delete_black_list,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ResultListener result = toResultListener(callback);

                        blacklistService.getValue()
                                .unfollow(userId, user, result);
                    }
                });

    }
}
