/*
 * Adds or removes a channel moderator, but only once the user clicks through a confirmation
 * dialog. Each method first sets the callback's result type and transformer and builds the
 * request, then executes it solely from the click listener passed to
 * CoroutineUtils.showConfirmDialog. On a non-null result, the transformer updates the moderator
 * flag on the cached User, notifies movie chat for the returned movie ids, and shows a message on
 * a LegacyBaseActivity.
 */
package app.api.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.config.ApiRequest;
import app.callback.AsyncCallback;
import app.callback.ResultTransformer;
import app.endpoints.ServiceUrls;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.observer.CoroutineUtils;
import app.network.cache.UserCache;
import app.strings.StringHelper;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ModeratorItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieIdsItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class ModeratorRequest extends ApiClient {
    public ModeratorRequest(Fragment fragment) {
        super(fragment);
    }

    public ModeratorRequest(Activity activity) {
        super(activity);
    }

    /**
     * Only moderator_user_id is sent in the request; channelId is used solely for the chat
     * notification after the response.
     */
    public void addModerator(final long userId, final long channelId, AsyncCallback<ModeratorItem> callback) {
        String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/moderator/add");
        HashMap<String, String> params = new HashMap<>();
        params.put("moderator_user_id", Long.toString(userId));
        callback.resultType = ModeratorItem.class;
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object item, Bundle params) {
                // The result is read as a MovieIdsItem to get the movie ids affected by the
                // change.
                MovieIdsItem movieIdsItem = (MovieIdsItem) ((ModeratorItem) item);
                if (movieIdsItem != null) {
                    // Only a user already in UserCache is updated; an uncached user is skipped and
                    // nothing is fetched.
                    User user = UserCache.getInstance().getUser(userId);
                    if (user != null) {
                        user.setIsModerator(true);
                    }

                    if (movieIdsItem.getMovieIds() != null) {
                        // A new MovieChatController is made per response; the last argument is
                        // true here and false in removeModerator, matching add and remove.
                        new MovieChatController().notifyModerator(movieIdsItem.getMovieIds(), channelId, userId, true);
                    }

                    // The activity is read when the response is transformed, not when the call was
                    // made, and the message is shown only if it is then a LegacyBaseActivity.
                    Activity activity = ModeratorRequest.this.getActivity();
                    if (activity != null && activity instanceof LegacyBaseActivity) {
                        ((LegacyBaseActivity) activity).showMessageRes(R.string.message_add_moderator);
                    }
                }

                return item;
            }
        };
        // Built before the dialog so the click listener only has to execute it.
        ApiRequest request = createParamsRequest(2, url, params, callback);
        // Execution waits on this listener; if it never fires, the request is never sent.
        CoroutineUtils.showConfirmDialog(getActivity(), R.string.message_confirm_add_moderator, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ModeratorRequest.this.execute(request);
            }
        });
    }

    /**
     * Same flow as addModerator against the del endpoint, clearing the moderator flag and showing
     * the delete message instead.
     */
    public void removeModerator(final long userId, final long channelId, AsyncCallback<ModeratorItem> callback) {
        String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/moderator/del");
        HashMap<String, String> params = new HashMap<>();
        params.put("moderator_user_id", Long.toString(userId));
        callback.resultType = ModeratorItem.class;
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object item, Bundle params) {
                MovieIdsItem movieIdsItem = (MovieIdsItem) ((ModeratorItem) item);
                if (movieIdsItem != null) {
                    User user = UserCache.getInstance().getUser(userId);
                    if (user != null) {
                        user.setIsModerator(false);
                    }

                    if (movieIdsItem.getMovieIds() != null) {
                        new MovieChatController().notifyModerator(movieIdsItem.getMovieIds(), channelId, userId, false);
                    }

                    Activity activity = ModeratorRequest.this.getActivity();
                    if (activity != null && activity instanceof LegacyBaseActivity) {
                        ((LegacyBaseActivity) activity).showMessageRes(R.string.message_delete_moderator);
                    }
                }

                return item;
            }
        };
        // Built up front, then sent only from the dialog listener below.
        ApiRequest request = createParamsRequest(2, url, params, callback);
        CoroutineUtils.showConfirmDialog(getActivity(), R.string.message_confirm_delete_moderator, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ModeratorRequest.this.execute(request);
            }
        });
    }
}
