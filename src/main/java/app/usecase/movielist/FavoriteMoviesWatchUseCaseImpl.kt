/*
 * Serves a paged VideoItem list from NoteSource under a SortKey that defaults to FavoritedAt.
 * After bindScope, items from observeSelection are prepended and ids from observeIds remove
 * matching items.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.NoteSource
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.game.model.SortKey
import app.live.view.TeamListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FavoriteMoviesWatchUseCaseImpl(private val repository: NoteSource) :
    PagingResourceFlow<List<VideoItem>, Int, SortKey>(
        defaultSort = SortKey.FavoritedAt
    ),
    TeamListView {

    /**
     * Page 1 is fetched first; the next key is 2 only if that page held items, otherwise it is
     * null.
     */
    override suspend fun fetchInitialData(sortKey: SortKey): PagingResult<List<VideoItem>, Int> {
        val list = repository.listNotes(sortKey, 1)
        return PagingResult(list, if (list.isNotEmpty()) 2 else null)
    }

    /**
     * Example: index 3 returning 10 items gives currentData plus those 10 and next key 4, while an
     * empty page gives null.
     */
    override suspend fun fetchMoreData(currentData: List<VideoItem>, index: Int, sortKey: SortKey): PagingResult<List<VideoItem>, Int> {
        val newList = repository.listNotes(sortKey, index)
        return PagingResult(currentData + newList, if (newList.isNotEmpty()) index + 1 else null)
    }

    override fun bindScope(scope: CoroutineScope) {
        // Prepend the newly favorited item; re-sort only for the sort key with ordinal 1
        repository.observeSelection().onEach {
            update { currentList ->
                (listOf(it) + currentList)
                    .let { list -> if (fallback?.ordinal == 1) list.sortedWith(DescendingMovieComparator()) else list }
            }
        }.launchIn(scope)

        // Drop the item whose id was emitted
        repository.observeIds().onEach {
            // Removes every item with a matching id, duplicates included; an id that matches
            // nothing leaves the list as it was.
            update { data ->
                data.filter { item ->
                    item.id != it
                }
            }
        }.launchIn(scope)
    }
}
