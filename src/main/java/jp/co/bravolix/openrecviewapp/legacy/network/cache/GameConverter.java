/*
 * A lazily created singleton that holds no state of its own. Each lookup goes to GameCache.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.cache;

import app.network.cache.GameCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

/**
 * Looks games up in the shared game cache by id; null when the game was never loaded.
 */
public class GameConverter {
    private static GameConverter instance;

    /**
     * synchronized so two threads calling first cannot create two instances.
     */
    public static synchronized GameConverter getInstance() {
        if (instance == null) {
            instance = new GameConverter();
        }
        return instance;
    }

    public Game findById(long gameId) {
        return GameCache.getInstance().get(gameId);
    }
}
