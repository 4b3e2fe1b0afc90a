/*
 * Handles the store button on a game's platform row: rapid repeat taps are ignored, then an
 * app_open analytics event is sent with the game title and the game screen name, and the store is
 * opened for the game's package name.
 */
package app.game;

import android.os.Bundle;
import android.view.View;

import app.account.AnalyticsUtil;
import app.account.ViewUtil;
import app.share.kit.AnalyticsTracker;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

/**
 * プラットフォームカラム内の
 * 『ストアへ』ボタンの処理です。
 */
public final class PlayStoreClickListener implements View.OnClickListener {

    public final Game game;

    public PlayStoreClickListener(final Game game) {
        this.game = game;
    }

    @Override
    public final void onClick(View view) {

        String label = GameDetailFragment.detailLabel;

        // ---> 連打防御
        if (ViewUtil.isRapidClick(view)) return;

        final Bundle bundle = new Bundle();
        bundle.putString("app_name", game.getTitle());
        bundle.putString("screen_name", "game");
        AnalyticsUtil.sendEvent("app_open", bundle);

        AnalyticsTracker.openStore(game.getPackageName());
    }

}
