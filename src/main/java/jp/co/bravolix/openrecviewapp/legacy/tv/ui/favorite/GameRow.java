/*
 * Feeds a Game row from the favourite-game list endpoint, passing GameListItem to the inherited
 * request as the response type.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.favorite;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The games the viewer marked as favourite.
 */
public class GameRow extends DetailController<Game, GameListItem> {

    public GameRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // ServiceUrls.apiBaseUrl is read afresh on each load, so the URL follows the current base.
        request(ServiceUrls.apiBaseUrl + "api/v3/user/favorite_game/list", GameListItem.class);
    }
}
