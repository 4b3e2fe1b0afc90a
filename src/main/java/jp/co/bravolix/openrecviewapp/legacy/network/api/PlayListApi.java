/*
 * Fetches a playlist by id with the current movie as a query value. A non-null answer has
 * updateItems run on it in place before it reaches the callback. A null answer and errors are
 * passed on unchanged.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;
import android.net.Uri;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PlayListItem;

/**
 * The movies of a playlist that follow a given movie.
 */
public class PlayListApi extends ApiClient {

    public PlayListApi(Context context) {
        super(context);
    }

    public void fetchItems(long playListId, long movieId, final ApiCallback<PlayListItem> callback) {
        // The playlist id is a path segment and the movie id a query value, for example
        // ".../playlists/5?movie_id=9".
        Uri uri = Uri.parse(ServiceUrls.publicUrl + "external/api/v5/playlists/" + playListId).buildUpon()
                .appendQueryParameter("movie_id", Long.toString(movieId))
                .build();
        enqueue(createRequest(GET, uri.toString(), null, PlayListItem.class,
                new ApiCallback<PlayListItem>(new PlayListItem[0]) {
                    @Override
                    public void onResponse(PlayListItem response) {
                        if (response != null) {
                            // Runs before the callback, so callers never see the items before
                            // updateItems.
                            response.updateItems();
                        }
                        callback.onResponse(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                }));
    }
}
