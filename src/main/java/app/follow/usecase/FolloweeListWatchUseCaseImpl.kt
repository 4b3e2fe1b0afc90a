/*
 * Loads the followee list page by page from the repository for a chosen sort and keeps the loaded
 * list in step with favorite and item updates. Pages are numbered from 1, and each result carries
 * the next page number, or null once a page comes back empty. attach starts two collectors in the
 * given scope that rewrite the current state through updateState, so they run only as long as that
 * scope does.
 */
package app.follow.usecase

import app.channel.model.FolloweeDetail
import app.channel.model.FolloweeSort
import app.data.favorite.FavoriteSource
import app.data.repository.ItemRepository
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ScoreComparator

internal class FolloweeListWatchUseCaseImpl(private val repository: ItemRepository) :
    PagingResourceFlow<List<FolloweeDetail>, Int, FolloweeSort>(
        defaultSort = FolloweeSort.MoviePublishedAt,
    ),
    FavoriteSource {
    /**
     * The first page is page 1, so the next key is 2 when it has items; an empty first page gives
     * PagingResult([], null) and paging stops.
     */
    override suspend fun fetchInitialData(
        sort: FolloweeSort
    ): PagingResult<List<FolloweeDetail>, Int> {
        val items = repository.fetchPage(sort = sort, page = 1)

        return PagingResult(
            items,
            if (items.isNotEmpty()) 2 else null,
        )
    }

    /**
     * Appends page lastKey to the data already loaded, e.g. lastKey 3 with 10 items gives key 4;
     * an empty page keeps lastData and returns a null key.
     */
    override suspend fun fetchMoreData(
        lastData: List<FolloweeDetail>,
        lastKey: Int,
        sort: FolloweeSort
    ): PagingResult<List<FolloweeDetail>, Int> {
        val items = repository.fetchPage(sort = sort, page = lastKey)

        return PagingResult(
            lastData + items,
            if (items.isNotEmpty()) lastKey + 1 else null,
        )
    }

    override fun attach(scope: CoroutineScope) {
        repository.observeFavorites()
            .onEach { favorite ->
                updateState {
                    // A favorite whose channel is already in the list only sets isFollow on it;
                    // otherwise a new entry with push notice off is put in front.
                    val following = it.any { item ->
                        item.channel.id == favorite.id
                    }
                    if (following) {
                        it.map { item ->
                            // 既にフォロー済み
                            if (item.channel.id == favorite.id) {
                                item.copy(isFollow = true)
                            } else {
                                item
                            }
                        }
                    } else {
                        // フォローされた
                        listOf(FolloweeDetail(favorite, isFollow = true, isEnabledPushNotice = false))
                            .plus(it)
                            .let { result ->
                                when (fallback) {
                                    // For these cases the new entry stays first; the other sorts
                                    // re-sort the whole list with ScoreComparator, using a
                                    // different argument for each.
                                    FolloweeSort.MoviePublishedAt, null -> result
                                    FolloweeSort.FollowedAt -> result.sortedWith(
                                        comparator = ScoreComparator(0)
                                    )
                                    FolloweeSort.MovieCount -> result.sortedWith(
                                        comparator = ScoreComparator(1)
                                    )
                                }
                            }
                    }
                }
            }
            .launchIn(scope)

        // Each emitted item clears isFollow and isEnabledPushNotice on entries with a matching
        // channel id, but does not remove them from the list.
        repository.observeItems()
            .onEach { item ->
                updateState { items ->
                    items.map {
                        if (it.channel.id == item.id) {
                            it.copy(isFollow = false, isEnabledPushNotice = false)
                        } else {
                            it
                        }
                    }
                }
            }
            .launchIn(scope)
    }
}
