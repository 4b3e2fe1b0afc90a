/*
 * Builds the movie requests of the legacy screens on top of ApiClient. List URLs go through Uri
 * builders, so query values are encoded. Some answers are post-processed before the caller sees
 * them: the popular list is converted to a MovieListItem, and the play page gets updateItem.
 * Errors are always forwarded unchanged. The view log is sent without a callback.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.endpoints.ServiceUrls;
import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ViewLimitListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.store.MovieStore;

/**
 * Movie lists, the play page, the view limit and the view log.
 */
public class MovieApi extends ApiClient {
    /** onair_status of the popular lists: on air and archives. */
    static final int ON_AIR_AND_ARCHIVE = 3;

    public MovieApi() {
        super();
    }

    public MovieApi(Context context) {
        super(context);
    }

    /** A page of the channel's movies, newest first. */
    public void getUserMovies(String channelId, int page, ApiCallback<MovieV5ListItem> callback) {
        // appendQueryParameter encodes the channel id. The page is sent as a plain decimal, so
        // page 2 gives "...&page=2".
        Uri uri = Uri.parse(ServiceUrls.publicUrl + "external/api/v5/movies").buildUpon()
                .appendQueryParameter("channel_id", channelId)
                .appendQueryParameter("sort", "published_at")
                .appendQueryParameter("page", Integer.toString(page))
                .build();
        enqueue(createRequest(GET, uri.toString(), null, MovieV5ListItem.class, callback));
    }

    /** A page of the game's movies, newest first. */
    public void getGameMovies(String gameId, int page, ApiCallback<MovieV5ListItem> callback) {
        Uri uri = Uri.parse(ServiceUrls.publicUrl + "external/api/v5/movies").buildUpon()
                .appendQueryParameter("game_id", gameId)
                .appendQueryParameter("sort", "published_at")
                .appendQueryParameter("page", Integer.toString(page))
                .build();
        enqueue(createRequest(GET, uri.toString(), null, MovieV5ListItem.class, callback));
    }

    /** A page of the popular movies. */
    public void getPopularMovies(int page, ApiCallback<MovieV5ListItem> callback) {
        enqueue(createRequest(GET, popularMoviesUrl(page), null, MovieV5ListItem.class, callback));
    }

    /**
     * The first page of the popular movies as a plain movie list.
     */
    public void getMovies(final ApiCallback<MovieListItem> callback) {
        // Always requests page 1 of the same popular URL that getPopularMovies uses.
        enqueue(createRequest(GET, popularMoviesUrl(1), null, MovieV5ListItem.class,
                new ApiCallback<MovieV5ListItem>(new MovieV5ListItem[0]) {
                    @Override
                    public void onResponse(MovieV5ListItem response) {
                        MovieListItem list = new MovieListItem();
                        // A null answer still yields an empty MovieListItem, so the caller gets an
                        // empty list rather than null or an error.
                        if (response != null) {
                            List<Movie> movies = response.toMovies();
                            for (Movie movie : movies) {
                                // Each movie goes through MovieStore.collect into the list's own
                                // items, rather than being added directly.
                                MovieStore.collect(list.getItems(), movie);
                            }
                        }
                        callback.onResponse(list);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                }));
    }

    /**
     * Asks to use one of the user's limited free views for the movie; the answer is the new limit.
     */
    public void fetchViewLimit(String identifyId, ApiCallback<ViewLimitListItem> callback) {
        // The body is set on the returned request before enqueue, so it must stay between
        // createRequest and enqueue to be sent.
        Request request = createRequest(JSON_POST, ServiceUrls.apiBaseUrl + "api/v5/users/me/views-limit", null,
                ViewLimitListItem.class, callback);
        JSONObject body = new JSONObject();
        try {
            // The identify id is sent under the key "movie_id". With a non-null key and a String
            // value, JSONObject.put does not throw here.
            body.put("movie_id", identifyId);
        } catch (JSONException ignored) {
        }
        request.body = body.toString();
        enqueue(request);
    }

    /**
     * Loads the play page of a movie, by identify id when one is given, else by movie id.
     */
    public void fetchPlayPage(long movieId, String identifyId, String secretKey, boolean isReload,
                              final ApiCallback<MoviePlayPage> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("movie_id", Long.toString(movieId));
        params.put("os", "Android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        // The package name comes from the global AppContext, not from this client's context, so
        // AppContext.context must be set before this call.
        params.put("bundle_id", AppContext.context.getPackageName());
        // The reload flag is sent as "1" or "0", not as "true" or "false".
        params.put("is_reload", isReload ? "1" : "0");
        // Empty or null ids and keys are omitted entirely, so the server can fall back to the
        // movie id.
        if (!TextUtils.isEmpty(identifyId)) {
            params.put("identify_id", identifyId);
        }
        if (!TextUtils.isEmpty(secretKey)) {
            params.put("secret_key", secretKey);
        }
        enqueue(createRequest(GET, ServiceUrls.viewAppUrl + "api/v3/movie/movie_play_page", params, MoviePlayPage.class,
                new ApiCallback<MoviePlayPage>(new MoviePlayPage[0]) {
                    @Override
                    public void onResponse(MoviePlayPage response) {
                        if (response != null) {
                            // updateItem runs on the answer in place before the callback, so the
                            // caller always sees the updated page.
                            response.updateItem();
                        }
                        callback.onResponse(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                }));
    }

    /**
     * Records one view of the movie; the answer is not needed.
     */
    public void postViewLog(String identifyId) {
        // Uri.encode keeps the identify id a single path segment, even if it contains a slash. No
        // callback is given, so the result is never reported.
        enqueue(createRequest(POST, ServiceUrls.baseUrl + "api/v3/movies/" + Uri.encode(identifyId) + "/log", null));
    }

    /**
     * Shared by getPopularMovies and getMovies. For example, page 2 gives
     * ".../popular-movies?onair_status=3&page=2".
     */
    private static String popularMoviesUrl(int page) {
        return Uri.parse(ServiceUrls.publicUrl + "external/api/v5/popular-movies").buildUpon()
                .appendQueryParameter("onair_status", Integer.toString(ON_AIR_AND_ARCHIVE))
                .appendQueryParameter("page", Integer.toString(page))
                .build().toString();
    }
}
