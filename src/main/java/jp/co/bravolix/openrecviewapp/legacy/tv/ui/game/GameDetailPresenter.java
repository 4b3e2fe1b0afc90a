/*
 * Requests the movies of the game given at construction from the public movies endpoint, sorted by
 * publish time, through the inherited requestMovies.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.game;

import android.app.Activity;
import android.text.TextUtils;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The movies row of a game's TV page: the game's movies, newest first.
 */
public class GameDetailPresenter extends DetailController<Movie, MovieListItem> {
    public final Game game;

    public GameDetailPresenter(Activity activity, Presenter presenter, Game game) {
        super(activity, presenter);
        this.game = game;
    }

    @Override
    public void load() {
        // The identify id is used when present, otherwise the numeric id; an empty identify id
        // with game id 42 gives game_id=42.
        String gameId = !TextUtils.isEmpty(game.getIdentifyId()) ? game.getIdentifyId() : Long.toString(game.getGameId());
        requestMovies(ServiceUrls.publicUrl + "external/api/v5/movies?sort=published_at&game_id=" + gameId);
    }
}
