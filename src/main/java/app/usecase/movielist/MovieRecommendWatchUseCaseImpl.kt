/*
 * Supplies paged lists of related videos for the video currently shown, with a different
 * repository query for each Mode. showItem records the shown video's ids, and fetchInitialData and
 * fetchMoreData read them to build each query. In some modes the results also pass through
 * hidden-channel filtering. The shown video is removed from every page. Page keys start at 2 after
 * the first page, and bindScope must be called before any showItem that triggers a reload.
 */
package app.usecase.movielist

import app.base.booleanOrFalse
import app.base.fetchByCategoryAndGenre
import app.base.fetchByGenre
import app.base.fetchFirstPage
import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.live.view.GameListPresenter
import app.live.view.GameListPresenter.Mode
import app.usecase.filter.MovieListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MovieRecommendWatchUseCaseImpl(
    val movieListRepository: ContentRepository,
    val hiddenChannelRepository: TagStore
) : PagingResourceFlow<List<VideoItem>, Int, Mode>(Mode.Channel),
    GameListPresenter {
    /**
     * Set only by bindScope; if showItem triggers a reload before then, reading this lateinit
     * property throws.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Written only by showItem and null until its first call; a mode whose needed id is still null
     * yields an empty page.
     */
    private var excludedMovieId: String? = null
    private var genreId: String? = null
    private var categoryId: String? = null

    /**
     * Removes the video being shown, so the list never recommends what is already on screen.
     */
    private fun excludeCurrentMovie(data: List<VideoItem>): List<VideoItem> {
        return data.filter { !(it.id == excludedMovieId) }
    }

    override suspend fun fetchInitialData(mode: Mode): PagingResult<List<VideoItem>, Int> {
        val rawList = when (mode) {
            Mode.Empty -> emptyList<VideoItem>()
            // Needs only categoryId; when it is null the branch yields null, which orEmpty turns
            // into an empty page.
            Mode.Channel -> categoryId?.let { categoryId ->
                movieListRepository.fetchByCategoryAndGenre(categoryId)
            }

            // Both ids are required; if either is missing the result is null, not a partial query.
            Mode.ChannelGame -> (categoryId to genreId).let { (id, videoId) ->
                if (id == null || videoId == null) null else movieListRepository.fetchByCategoryAndGenre(
                    id,
                    videoId
                )
            }

            // The second let runs only when a fetch happened, so hidden-channel filtering is
            // skipped when genreId is null.
            Mode.Game -> genreId?.let { gameId ->
                movieListRepository.fetchByGenre(gameId)
            }?.let {
                MovieListUtil.filterHiddenChannel(
                    it,
                    hiddenChannelRepository
                )
            }

            Mode.Popular -> MovieListUtil.filterHiddenChannel(
                movieListRepository.fetchFirstPage(),
                hiddenChannelRepository
            )
        }
        val list = rawList.orEmpty().let { excludeCurrentMovie(it) }
        // A non-empty first page hands key 2 to the next load; an empty one ends paging, for
        // example when the only result was the shown video itself.
        return PagingResult(list, if (list.isNotEmpty()) 2 else null)
    }

    /**
     * Appends the new page to the already loaded data; offset is the key from the previous result.
     */
    override suspend fun fetchMoreData(
        data: List<VideoItem>,
        offset: Int,
        mode: Mode
    ): PagingResult<List<VideoItem>, Int> {

        val rawList = when (mode) {
            Mode.Empty -> {
                val result = emptyList<VideoItem>()

                result
            }

            Mode.Channel -> {
                val result = categoryId?.let { id ->
                    movieListRepository.fetchByCategoryAndGenre(id, offset = offset)
                }

                result
            }

            Mode.ChannelGame -> {
                val channelId = categoryId
                val videoId = genreId
                val result = if (channelId == null || videoId == null) null else {
                    MovieListUtil.filterHiddenChannel(
                        movieListRepository.fetchByPair(channelId, videoId, offset),
                        hiddenChannelRepository
                    )
                }

                result
            }

            Mode.Game -> {
                val keyword = genreId
                val result = if (keyword == null) null else {
                    MovieListUtil.filterHiddenChannel(
                        movieListRepository.fetchByTitle(keyword, offset),
                        hiddenChannelRepository
                    )
                }
                result
            }

            Mode.Popular -> {
                val result = MovieListUtil.filterHiddenChannel(
                    movieListRepository.fetchByLimit(offset),
                    hiddenChannelRepository
                )

                result
            }
        }
        val list = rawList.orEmpty().let { excludeCurrentMovie(it) }
        // For example, offset 2 with items gives next key 3; a page left empty after filtering
        // stops further loading.
        return PagingResult(
            data = data + list,
            nextKey = if (list.isNotEmpty()) offset + 1 else null
        )
    }

    override fun bindScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun showItem(movie: VideoItem) {
        // Captured before it is overwritten, so a change can be detected; on the first call it is
        // null and no reload happens.
        val oldGameId = genreId
        excludedMovieId = movie.id
        // A video without a game stores an empty string rather than null, so switching to it still
        // counts as a change.
        genreId = movie.game?.id ?: ""
        categoryId = movie.channel.id

        // Reload only when the game changed while a game-based mode is selected
        if (oldGameId != null && oldGameId != genreId) {
            if (selected?.hasGame.booleanOrFalse()) {
                // The reload runs in the scope supplied by bindScope.
                scope.launch {
                    refresh()
                }
            }
        }
    }
}
