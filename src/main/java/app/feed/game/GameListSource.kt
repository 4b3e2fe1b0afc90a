/*
 * Declares a LiveSource of MyUploadedMovie lists whose loading runs in a coroutine scope the
 * caller supplies.
 */
package app.feed.game

import app.data.base.LiveSource
import app.movie.upload.MyUploadedMovie
import kotlinx.coroutines.CoroutineScope

interface GameListSource : LiveSource<List<MyUploadedMovie>> {
    fun loadMovies(scope: CoroutineScope)
}
