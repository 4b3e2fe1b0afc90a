package app.video.info;

import android.os.Bundle;
import android.view.View;

import app.account.AnalyticsUtil;
import app.share.kit.AnalyticsTracker;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

/**
 * Tracks and launches the app of the game attached to the current movie (or opens its store
 * page when it is not installed).
 */
public final class GameLaunchClickListener implements View.OnClickListener {
    public final VideoInfoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Game game;
        VideoInfoFragment videoInfoFragment = this.fragment;
        // Movie data may not be loaded yet; then no game exists and nothing is sent.
        if (videoInfoFragment.getMovie() != null) {
            game = videoInfoFragment.getMovie().getGame();
        } else {
            game = null;
        }
        if (game != null) {
            Bundle bundle = new Bundle();
            bundle.putString("app_name", game.getTitle());
            bundle.putString("screen_name", "game");
            AnalyticsUtil.sendEvent("app_open", bundle);
            // The game's app is launched after the analytics event, both only when a game is present.
            AnalyticsTracker.INSTANCE.launchApp(game.getPackageName());
        }
    }

    public GameLaunchClickListener(VideoInfoFragment videoInfoFragment) {
        this.fragment = videoInfoFragment;
    }
}
