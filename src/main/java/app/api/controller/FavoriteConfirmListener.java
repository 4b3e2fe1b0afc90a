/*
 * Defers a favourite request until a dialog button is clicked: it holds the service, game and
 * host, and onClick forwards them to ApiService.addFavorite whichever button (which) was pressed.
 */
package app.api.controller;

import android.content.DialogInterface;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

public class FavoriteConfirmListener implements DialogInterface.OnClickListener {
    public final Game game;
    public final ApiService.GameDetailHost host;
    public final ApiService service;

    public FavoriteConfirmListener(ApiService service, Game game, ApiService.GameDetailHost host) {
        this.service = service;
        this.game = game;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.service.addFavorite(this.game, this.host);
    }
}
