/*
 * Handles a game click from the video player. It first logs a game_click analytics event carrying
 * the screen name and the game title. It then opens GameDetailActivity with a transition for the
 * clicked game. The game is looked up in GameCache by its legacy id, and a new Game holding only
 * that id is used when there is no cached entry.
 */
package app.fenronor.video.listeners;

import android.os.Bundle;

import java.util.Objects;

import app.game.model.Game2;
import app.network.cache.GameCache;
import app.account.AnalyticsUtil;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class GameClickObserver implements androidx.lifecycle.Observer {

    public final VideoPlayerActivity activity;

    public GameClickObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        Game2 game2 = (Game2) obj;
        Objects.requireNonNull(videoPlayerActivity);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "movie");
        bundle.putString("game_title", game2.getTitle());
        AnalyticsUtil.sendEvent("game_click", bundle);
        long j = game2.getLegacyId();
        Game game = GameCache.getInstance().games.get(j);
        // On a cache miss the detail screen gets a bare Game whose only field set here is its id.
        if (game == null) {
            game = new Game();
            game.setGameId(j);
        }
        GameDetailActivity.startWithTransition(videoPlayerActivity, game, 1, null, null);
    }
}
