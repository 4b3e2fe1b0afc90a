/*
 * Lazily created singleton that passes games to GameCache.cache. Callers use the returned game
 * instead of the parsed one.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.store;

import app.network.cache.GameCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

/**
 * Turns parsed games into the shared cached instance per game id.
 */
public class GameStore {
    private static GameStore instance;

    public static synchronized GameStore getInstance() {
        if (instance == null) {
            instance = new GameStore();
        }
        return instance;
    }

    /**
     * Returns whatever GameCache.cache returns, which may be an earlier cached object rather than
     * the argument.
     */
    public Game convert(Game game) {
        return GameCache.getInstance().cache(game);
    }
}
