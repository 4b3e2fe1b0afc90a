/*
 * Game detail screen: DetailBaseActivity drives the layout and loading, and this subclass supplies
 * the game's data by casting the shared item to Game in each override. start passes the Game as
 * the item extra and, when an icon view is given, asks for a shared-element transition on it. The
 * favorite button sends logged-out users to login and opens a TVDialogActivity confirmation when
 * the game is already a favorite. Otherwise it calls requestFavorite directly. A confirmed dialog
 * comes back through onActivityResult with code 231 and also ends in requestFavorite, whose
 * success refreshes the controller.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.account.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.api.GameDetailLoader;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailDescriptionPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.TVDialogActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.detail.DetailBaseActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVLoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;

public class TVGameDetailActivity extends DetailBaseActivity {
    /**
     * Created lazily by loadDetail and then reused, so repeated loads share one loader.
     */
    private GameDetailLoader detailLoader;

    //---------------------------------------------------------------------
    // static methods
    //---------------------------------------------------------------------
    public static void start(Activity activity, Game game, View iconView) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, TVGameDetailActivity.class);
        intent.putExtra("item", game);

        // Without an icon view, options stays null, which gives a plain launch with no transition
        // extra.
        Bundle options = null;
        if (iconView != null) {
            intent.putExtra("transition", true);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, iconView,
                    activity.getString(ResourceIds.AppString.share_element_icon)).toBundle();
        }
        activity.startActivity(intent, options);
    }

    //---------------------------------------------------------------------
    // Activity's method
    //---------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            // 231 is the request code TVDialogActivity uses; RESULT_OK arrives only when the user
            // picks OK, so Cancel makes no request.
            case 231:
                if(resultCode == Activity.RESULT_OK) {
                    requestFavorite();
                }
                break;
        }
    }

    //---------------------------------------------------------------------
    // Override method
    //---------------------------------------------------------------------
    @Override
    public final void logScreenView() {
        Analytics.logEvent("tv_game", "show", ((Game) item).idName());
    }

    @Override
    public final void loadDetail() {
        if (detailLoader == null) {
            this.detailLoader = new GameDetailLoader(this);
        }
        this.detailLoader.load(((Game) item).getGameId(), ((Game) item).getIdentifyId(), this.detailView);
    }

    @Override
    public final DetailController createPresenter() {
        return new GameDetailPresenter(this, new DetailDescriptionPresenter(), ((Game) item));
    }

    @Override
    public final boolean isValidItem(Object item) {
        // Casts the parameter, not the field; a game id of 0 or less marks the item invalid.
        return ((Game) item).getGameId() > 0;
    }

    @Override
    public final String getTitleFile2() {
        return ((Game) item).getTitleFile();
    }

    @Override
    public final String getCoverFile2() {
        return ((Game) item).getCoverFile();
    }

    @Override
    public final String getTitle2() {
        return ((Game) item).getTitle();
    }

    @Override
    public final String getPlatformString2() {
        return ((Game) item).getPlatformString();
    }

    @Override
    public final String getStatsText() {
        String linefeed = System.getProperty("line.separator");
        // Builds three rows, one each for posts, views and creators, each made of a label, four
        // spaces and a count formatted by NumberFormatter, joined by the platform line separator.
        String text = getString(ResourceIds.AppString.post_count) + "    " + NumberFormatter.format(((Game) item).getMovies()) +
                linefeed +
                getString(ResourceIds.AppString.view_count) + "    " + NumberFormatter.format(((Game) item).getViews()) +
                linefeed +
                getString(ResourceIds.AppString.creator_count) + "    " + NumberFormatter.format(((Game) item).getCreaters());
        return new String(text);
    }

    @Override
    public final String getIntroduction2() {
        return ((Game) item).getIntroduction();
    }

    @Override
    public final Point getPosterSize() {
        // Fixed poster size for the base class: width 500, height 620.
        return new Point(500, 620);
    }

    @Override
    public final boolean isRatingAvailable() {
        // Games offer neither rating nor trailer, so both checks return false.
        return false;
    }

    @Override
    public final boolean isTrailerAvailable() {
        return false;
    }

    @Override
    public final String getFavoriteLabel() {
        return getString(ResourceIds.AppString.favorite);
    }

    @Override
    public final boolean isFavorite2() {
        return ((Game) item).isFavorite();
    }

    @Override
    public final void onFavoriteClicked() {
        // Favorite actions need a session, so a logged-out user is sent to the login screen and
        // nothing else happens.
        if (!UserSession.isLoggedIn()) {
            TVLoginActivity.start(TVGameDetailActivity.this);
            return;
        }
        if (((Game) item).isFavorite()) {
            // No request is made here; the request waits for the dialog result handled in
            // onActivityResult.
            TVDialogActivity.show(TVGameDetailActivity.this, ResourceIds.AppString.message_unregister_favorite);
        } else {
            requestFavorite();
        }
    }

    private void requestFavorite() {
        ApiClient apiClient = new ApiClient(this);
        // Only the success callback is implemented, and it refreshes the detail controller.
        apiClient.addFavorite((Game) item, new ApiClient.FavoriteCallback() {
            @Override
            public final void onSuccess() {
                controller.refresh();
            }
        });
    }


    @Override
    public final String getScreenName() {
        return "tv_game_detail";
    }

    @Override
    public final String getMoreScreenName() {
        return "tv_game_detail_more";
    }
}
