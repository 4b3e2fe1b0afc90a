/*
 * Adds only setup to what Notice declares; callers pass the scope that bounds the updates.
 */
package app.usecase.movielist

import app.live.view.Notice
import kotlinx.coroutines.CoroutineScope

/**
 * A paged movie list that keeps itself up to date while the scope given to setup is active.
 */
interface ComingUpMovieListWatchUseCase : Notice {
    fun setup(scope: CoroutineScope)
}
