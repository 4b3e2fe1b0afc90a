/*
 * Loads one game's detail with a GET that carries the ids as parameters. Each load first cancels
 * this client's earlier requests. A non-null answer is passed through GameCache before the caller
 * sees it, so the caller gets the instance the cache hands back. A null answer and errors go
 * straight to the callback.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ServiceUrls;
import app.network.cache.GameCache;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

/**
 * Loads the detail of a game; the answer goes through the game cache before the callback.
 */
public class GameDetailLoader extends ApiClient {

    public GameDetailLoader(Context context) {
        super(context);
    }

    /**
     * game_id is always sent; identify_id only when given. A new load cancels the previous one.
     */
    public void load(long gameId, String identifyId, final ApiCallback<? super Game> callback) {
        // The cancel comes before the new request is enqueued, so it cannot hit the request this
        // call is about to make.
        cancel();
        Map<String, String> params = new HashMap<>();
        params.put("game_id", Long.toString(gameId));
        // An empty or null identify id is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(identifyId)) {
            params.put("identify_id", identifyId);
        }
        enqueue(createRequest(GET, ServiceUrls.apiBaseUrl + "api/v3/gametilte_detail", params, Game.class,
                new ApiCallback<Game>(new Game[0]) {
                    @Override
                    public void onResponse(Game game) {
                        if (game != null) {
                            // The cache's return value replaces the parsed game, so the callback
                            // and other cache users hold the object the cache gives back.
                            game = GameCache.getInstance().cache(game);
                        }
                        callback.onResponse(game);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                }));
    }
}
