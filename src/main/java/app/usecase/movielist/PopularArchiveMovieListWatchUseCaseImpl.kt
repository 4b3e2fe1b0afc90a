/*
 * Pages through popular archive videos by numeric position, and drops videos from hidden channels
 * as each page arrives. The first page calls fetchByPosition without a position. Later pages pass
 * the key, which starts at 2, and are appended to the list already held. Each page goes through
 * MovieListUtil.filterHiddenChannel with the tag store, and bindScope feeds each token into
 * mapData as a StringFilterFunction2.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.data.repository.TokenStore
import app.data.watch.PagingResult
import app.data.watch.PagingResourceFlowBase
import app.live.view.Notice
import app.usecase.filter.MovieListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PopularArchiveMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore,
) : PagingResourceFlowBase<List<VideoItem>, Int>(),
    Notice {

    override fun bindScope(coroutineScope: CoroutineScope) {
        movieRepository.observeToken()
            .onEach {
                mapData(StringFilterFunction2(it))
            }
            .launchIn(coroutineScope)
    }


    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {

        // first page uses the repository's default position
        val list = movieListRepository.fetchByPosition()


        return PagingResult(
            data = MovieListUtil.filterHiddenChannel(
                list,
                hiddenChannelRepository,
            ),
            nextKey = if (list.isNotEmpty()) 2 else null,
        )
    }

    override suspend fun fetchMoreData(
        currentData: List<VideoItem>,
        nextKey: Int,
    ): PagingResult<List<VideoItem>, Int> {

        val list = movieListRepository.fetchByPosition(
            position = nextKey,
        )


        // Example: position 4 returning 20 items, 3 of them from hidden channels, appends 17 and
        // sets the key to 5. Only an empty raw page ends paging with a null key.
        return PagingResult(
            data = currentData + MovieListUtil.filterHiddenChannel(
                list,
                hiddenChannelRepository,
            ),
            nextKey = if (list.isNotEmpty()) nextKey + 1 else null,
        )
    }
}
