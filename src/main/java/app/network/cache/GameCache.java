/*
 * A shared map of games by id that keeps one instance for each id.
 */
package app.network.cache;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

public class GameCache {

    public HashMap<Long, Game> games = new HashMap<Long, Game>();

    public Game get(long gameId) {
        return games.get(gameId);
    }

    /**
     * The first game cached for an id stays stored, and later games with that id are copied into
     * it. For example, cache(a) and then cache(b) for id 7 both return a.
     */
    public Game cache(Game game) {
        Game current = get(game.getGameId());
        if (current == null) {
            current = game;
            games.put(game.getGameId(), game);
        } else {
            current.copy(game);
        }
        return current;
    }


    public static synchronized GameCache getInstance() {
        if (instance == null) {
            instance = new GameCache();
        }
        return instance;
    }

    public static GameCache instance = null;
}
