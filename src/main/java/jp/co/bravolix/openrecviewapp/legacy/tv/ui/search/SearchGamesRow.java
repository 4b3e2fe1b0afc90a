/*
 * Picks its request at each load from the inherited query. An empty query goes to the
 * trending-game list through request. Anything else goes to the public game search, whose
 * GameV5Item results GameMapperKt.toLegacyGame turns into Game objects for onItems.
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
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.GameMapperKt;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The games row of the TV search: the trending games while nothing is searched, then the games
 * found for the query.
 */
public class SearchGamesRow extends DetailController<Game, GameListItem> {

    public SearchGamesRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // TextUtils.isEmpty treats a null query and "" alike.
        if (TextUtils.isEmpty(query)) {
            request(ServiceUrls.apiBaseUrl + "api/v3/game/trend_list", GameListItem.class);
            return;
        }
        // Sets the inherited loading flag before enqueueing its own call; both callbacks finish in
        // onItems.
        loading = true;
        // Uri.encode escapes the query, so "r&d" becomes r%26d and cannot add parameters; results
        // are sorted by movies.
        String url = ServiceUrls.publicUrl + "external/api/v5/search-games?sort=movies&search_query=" + Uri.encode(query);
        api.enqueue(api.createRequest(ApiClient.GET, url, null, GameV5ListItem.class, new ApiCallback<GameV5ListItem>() {
            @Override
            public void onResponse(GameV5ListItem response) {
                List<Game> games = null;
                // A null response or null items give onItems(null); an empty item list gives an
                // empty list, not null.
                if (response != null && response.getItems() != null) {
                    games = new ArrayList<>();
                    for (GameV5Item item : response.getItems()) {
                        games.add(GameMapperKt.toLegacyGame(item));
                    }
                }
                onItems(games);
            }

            @Override
            public void onError(ApiError error) {
                // A failed call is reported the same way as a response without items.
                onItems(null);
            }
        }));
    }
}
