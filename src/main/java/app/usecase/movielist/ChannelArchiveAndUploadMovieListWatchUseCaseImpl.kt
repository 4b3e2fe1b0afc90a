/*
 * Pages through one channel's videos in numbered pages starting at 1, under a ChannelArchiveSort
 * given to the paging base with DEFAULT as its default sort. fetchInitialData loads page 1, and
 * fetchMoreData appends each later page to the data already held. bindScope separately watches the
 * token store and hands mapData a StringFilterFunction, which uses each token as a channel id.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.live.view.GameListView
import e.a.a.a.g.sort.channel.ChannelArchiveSort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChannelArchiveAndUploadMovieListWatchUseCaseImpl(
    private val channelId: String,
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
) : PagingResourceFlow<List<VideoItem>, Int, ChannelArchiveSort>(
    defaultSort = ChannelArchiveSort.DEFAULT,
),
    GameListView {

    override suspend fun fetchInitialData(sort: ChannelArchiveSort): PagingResult<List<VideoItem>, Int> {
        val list = movieListRepository.fetchByFilter(
            channelId = channelId,
            sort = sort,
            page = 1,
        )
        return PagingResult(
            data = list,
            nextKey = if (list.isNotEmpty()) 2 else null,
        )
    }

    override suspend fun fetchMoreData(
        currentData: List<VideoItem>,
        nextKey: Int,
        sort: ChannelArchiveSort,
    ): PagingResult<List<VideoItem>, Int> {
        val list = movieListRepository.fetchByFilter(
            channelId = channelId,
            sort = sort,
            page = nextKey,
        )
        return PagingResult(
            data = currentData + list,
            nextKey = if (list.isNotEmpty()) nextKey + 1 else null,
        )
    }

    override fun bindScope(scope: CoroutineScope) {
        // Each emitted token builds a new filter for mapData, and launchIn keeps collecting until
        // the given scope is cancelled.
        movieRepository.observeToken()
            .onEach {
                mapData(StringFilterFunction(it))
            }
            .launchIn(scope)
    }
}
