/*
 * Pages through videos matching a tag from ContentRepository.fetchByName, dropping hidden-channel
 * entries through MovieListUtil.filterHiddenChannel. openGame stores the tag, and every fetch
 * reads it, so openGame must run before the first fetch.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.live.view.ListNavigator
import app.usecase.filter.MovieListUtil

/**
 * Tag → Movie List Watch UseCase
 * Filters hidden channels in fetch operations; the tag must be set before fetching
 */
class TagMovieListWatchUseCaseImpl(
    private val movieRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlowBase<List<VideoItem>, Int>(), ListNavigator {
    /**
     * Stays null until openGame is called; a later call replaces it, and the page fetches after
     * that use the new tag.
     */
    private var tag: String? = null
    override fun openGame(tag: String) {
        this.tag = tag
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        // The non-null assertion throws NullPointerException if openGame was never called; key 2
        // follows from the unfiltered page size.
        val items = movieRepository.fetchByName(tag!!, 1)
        return PagingResult(
            data = MovieListUtil.filterHiddenChannel(items, hiddenChannelRepository),
            nextKey = if (items.isNotEmpty()) 2 else null
        )
    }

    override suspend fun fetchMoreData(currentItems: List<VideoItem>, nextKey: Int): PagingResult<List<VideoItem>, Int> {
        // As on the first page, a page whose items are all hidden still advances the key, because
        // only an empty raw page returns null.
        val newItems = movieRepository.fetchByName(tag!!, nextKey)
        return PagingResult(
            data = currentItems + MovieListUtil.filterHiddenChannel(newItems, hiddenChannelRepository),
            nextKey = if (newItems.isNotEmpty()) nextKey + 1 else null
        )
    }
}
