/*
 * Search result list of Game entries with an int games count; updateItems swaps each game for what
 * GameStore's single instance returns from convert.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.store.GameStore;

public class GameListItem extends SearchListItem<Game> {
    private int games;

    @Override
    public void updateItems() {
        if (items != null && items.size() > 0) {
            // The local list named games shadows the count field, which this method leaves
            // unchanged.
            List<Game> games = new ArrayList<>();
            for (Game item : items) {
                Game game = GameStore.getInstance().convert(item);
                games.add(game);
            }
            items = games;
        }
    }

    public int getGames() {
        return games;
    }

    public void setGames(int games) {
        this.games = games;
    }
}
