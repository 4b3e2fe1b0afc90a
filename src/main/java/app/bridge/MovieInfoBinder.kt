/*
 * Writes the page's movie into the view model's movie value. A null movie clears it.
 */
package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import movie.watch.info.MovieInfoViewModel

/**
 * Hands the movie of a loaded play page to the player's movie-info tab.
 */
object MovieInfoBinder {
    @JvmStatic
    fun bind(viewModel: MovieInfoViewModel, movie: Movie?) {
        viewModel.movie.value = movie
    }
}
