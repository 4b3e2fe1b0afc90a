/*
 * Transformer that stores each non-null Game result in GameCache and returns what cache() gives
 * back; a null result is returned as null.
 */
package app.api.controller;

import android.os.Bundle;

import app.callback.ResultTransformer;
import app.network.cache.GameCache;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

public class GameConverter implements ResultTransformer {
    public GameConverter(ActivityRequest request) {
    }

    @Override
    public Object transform(Object item, Bundle params) {
        Game game = (Game) item;
        return game != null ? GameCache.getInstance().cache(game) : game;
    }
}
