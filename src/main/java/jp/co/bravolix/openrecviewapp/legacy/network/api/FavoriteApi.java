/*
 * Wraps the favorite request of one movie for the signed-in user. The action string selects
 * between POST (add) and DELETE (remove) on the same movie URL. The server's body is ignored: on
 * success the callback gets a FavoriteItem built locally from the movie id and the chosen action.
 * Errors are passed on unchanged.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FavoriteItem;

/**
 * Adds a movie to the favorites ("FV") or removes it ("CANCEL").
 */
public class FavoriteApi extends ApiClient {
    public static final String ACTION_FAVORITE = "FV";
    public static final String ACTION_CANCEL = "CANCEL";

    public FavoriteApi(Context context) {
        super(context);
    }

    /**
     * The callback gets the movie's favorite state as the server accepted it.
     */
    public void postFavorite(final long movieId, final String action, final ApiCallback<FavoriteItem> callback) {
        // Only an exact "FV" adds; any other value, null included, removes, since equals is called
        // on the constant. For example, "fv" sends DELETE and reports CANCEL.
        final boolean add = ACTION_FAVORITE.equals(action);
        String url = ServiceUrls.apiBaseUrl + "api/v5/users/me/favorites/" + movieId;
        enqueue(createRequest(add ? POST : DELETE, url, null, ApiResponse.class,
                new ApiCallback<ApiResponse>(new ApiResponse[0]) {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // The item comes from the request's own inputs, not from the response, so
                        // it reflects the action sent, not fields the server returned.
                        FavoriteItem item = new FavoriteItem();
                        item.setMovieId(movieId);
                        item.setAction(add ? ACTION_FAVORITE : ACTION_CANCEL);
                        callback.onResponse(item);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                }));
    }
}
