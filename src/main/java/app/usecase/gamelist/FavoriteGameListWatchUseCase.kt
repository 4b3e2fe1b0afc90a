/*
 * Keeps a single-page list of game details for a stat kind. The first load takes the whole history
 * from the repository. After attach, two repository streams edit the list: one adds each newest
 * record, and the other drops the game whose id the header stream emits.
 */
package app.usecase.gamelist

import app.data.ranking.RankingSource
import app.data.repository.RecordSource
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.game.model.GameDetail
import app.game.model.StatKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FavoriteGameListWatchUseCase(
    private val repository: RecordSource
) : PagingResourceFlow<List<GameDetail>, Int, StatKind>(StatKind.LiveViews), RankingSource {

    /**
     * Returns the full history as one page, and the null nextKey tells the paging base there is
     * nothing more to fetch.
     */
    override suspend fun fetchInitialData(kind: StatKind): PagingResult<List<GameDetail>, Int> {
        val items = repository.listHistory(kind)
        return PagingResult(
            data = items,
            nextKey = null
        )
    }

    override suspend fun fetchMoreData(
        items: List<GameDetail>,
        nextKey: Int,
        kind: StatKind
    ): PagingResult<List<GameDetail>, Int> {
        // Hands back the current items untouched and again ends paging, so a load-more request
        // leaves the list unchanged.
        return PagingResult(
            data = items,
            nextKey = null
        )
    }

    /**
     * Each call launches two more collections in the given scope, and they run until that scope is
     * cancelled.
     */
    override fun attach(scope: CoroutineScope) {
        repository.observeLatest()
            .onEach { record ->
                update { current ->
                    // Nothing loaded yet: update leaves the data empty
                    val merged = listOf(record) + current
                    /**
                     * Without a fallback kind the new record stays first; with one, the merged
                     * list is re-sorted by RecordComparator, so a record prepended to [A, B] may
                     * end up anywhere.
                     */
                    val kind = fallback
                    if (kind != null) merged.sortedWith(RecordComparator(kind)) else merged
                }
            }
            .launchIn(scope)

        repository.observeHeader()
            .onEach { currentId ->
                update { current ->
                    current.filterNot { it.game.id == currentId }
                }
            }
            .launchIn(scope)
    }
}
