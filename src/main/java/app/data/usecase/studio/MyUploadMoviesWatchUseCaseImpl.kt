/*
 * Pages the uploaded-movie list from the file repository by page number and keeps the loaded list
 * in step with live updates. The first fetch asks for page 1, and each later fetch asks for the
 * given key and appends the result. loadMovies starts three collectors in the caller's scope, and
 * each edits the shared mutableData. One prepends new items, one replaces items by id, and one
 * drops items whose id comes from the token store.
 */
package app.data.usecase.studio

import app.data.repository.FileRepository
import app.data.repository.TokenStore
import app.data.watch.PagingResult
import app.data.watch.PagingResourceWatch
import app.feed.game.GameListSource
import app.movie.upload.MyUploadedMovie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyUploadMoviesWatchUseCaseImpl constructor(
    private val uploadMovieRepository: FileRepository,
    private val movieRepository: TokenStore,
) : PagingResourceWatch<List<MyUploadedMovie>, Int>(), GameListSource {

    override suspend fun fetchInitialData(): PagingResult<List<MyUploadedMovie>, Int> {
        val items =
            uploadMovieRepository.listFiles(1)
        // A non-empty first page makes the next key 2, and an empty one returns null so paging
        // stops.
        val next = if (items.isNotEmpty()) {
            2
        } else null
        return PagingResult(items, next)
    }

    override suspend fun fetchMoreData(
        items: List<MyUploadedMovie>,
        refreshKey: Int,
    ): PagingResult<List<MyUploadedMovie>, Int> {
        val newItems =
            uploadMovieRepository.listFiles(refreshKey)
        val next = if (newItems.isNotEmpty()) {
            refreshKey + 1
        } else null
        // New items go after the earlier ones; for example, key 3 with results gives next key 4.
        return PagingResult(items + newItems, next)
    }

    override fun loadMovies(scope: CoroutineScope) {
        // load new item to list
        uploadMovieRepository.observeAll()
            .onEach { media ->
                val current = mutableData.value ?: return@onEach
                // Updates that arrive before any list has loaded are dropped, not queued.
                val list = current.value?.toMutableList() ?: return@onEach
                // Index 0 puts the newest item first.
                list.add(0, media)
                mutableData.value = current.copy(value = list.toList())
            }.launchIn(scope)

        // replace updated item in list
        uploadMovieRepository.observeFiles()
            .onEach { media ->
                val current = mutableData.value ?: return@onEach
                // Matching by id keeps each item's position, and an unknown id changes nothing.
                val list = current.value?.map {
                    if (it.id == media.id) {
                        media
                    } else {
                        it
                    }
                } ?: return@onEach
                mutableData.value = current.copy(value = list)
            }.launchIn(scope)

        // drop removed movie from list
        movieRepository.observeToken()
            .onEach { id ->
                val current = mutableData.value ?: return@onEach
                // Every item carrying the emitted id is removed.
                val list = current.value?.filter { it.id != id } ?: return@onEach
                mutableData.value = current.copy(value = list)
            }.launchIn(scope)

    }

}
