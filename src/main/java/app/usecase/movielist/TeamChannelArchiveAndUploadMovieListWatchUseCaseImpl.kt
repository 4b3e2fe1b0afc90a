/*
 * Loads one team channel's video items page by page, calling fetchByCategory with the channel id
 * and a page number that starts at 1, and appends each later page after the items already loaded.
 * Fetched items are returned unfiltered here. setup instead collects tokens in the given scope and
 * passes a HiddenChannelFilter built from each token to mapData.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TeamChannelArchiveAndUploadMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val teamChannelId: String
) : PagingResourceFlowBase<List<VideoItem>, Int>(), ComingUpMovieListWatchUseCase {

    override fun setup(coroutineScope: CoroutineScope) {
        val items = movieRepository.observeToken()
        coroutineScope.launch {
            items.collect { uuid ->
                mapData(HiddenChannelFilter(uuid))
            }
        }
    }

    override suspend fun fetchMoreData(
        data: List<VideoItem>,
        loadKey: Int
    ): PagingResult<List<VideoItem>, Int> {
        val fetchByType = movieListRepository.fetchByCategory(teamChannelId, loadKey)
        // A non-empty page moves the key on by one, so loadKey 2 gives 3, and an empty page gives
        // null.
        val nextKey: Int? = if (!fetchByType.isEmpty()) {
            loadKey + 1
        } else {
            null
        }
        return PagingResult(data + fetchByType, nextKey)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        // The first load asks for page 1 explicitly, so fetchMoreData starts from 2.
        val fetchByType = movieListRepository.fetchByCategory(teamChannelId, 1)

        val nextKey: Int?
        if (!fetchByType.isEmpty()) {
            nextKey = 2
        } else {
            nextKey = null
        }
        return PagingResult(fetchByType, nextKey)
    }


}
