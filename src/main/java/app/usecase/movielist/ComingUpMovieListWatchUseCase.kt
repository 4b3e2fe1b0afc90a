package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.base.ResultSource
import kotlinx.coroutines.CoroutineScope

/**
 * A paged movie list that keeps itself up to date while the scope given to setup is active.
 */
interface ComingUpMovieListWatchUseCase : ResultSource<List<VideoItem>> {
    fun setup(scope: CoroutineScope)
}
