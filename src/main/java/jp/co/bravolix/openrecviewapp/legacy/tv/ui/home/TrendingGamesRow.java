/*
 * Feeds a Game row from the trending-game list endpoint, giving GameListItem to the inherited
 * request as the response type.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.home;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The games most watched now.
 */
public class TrendingGamesRow extends DetailController<Game, GameListItem> {

    public TrendingGamesRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // The URL is built from the current ServiceUrls.apiBaseUrl each time load runs.
        request(ServiceUrls.apiBaseUrl + "api/v3/game/trend_list", GameListItem.class);
    }
}
