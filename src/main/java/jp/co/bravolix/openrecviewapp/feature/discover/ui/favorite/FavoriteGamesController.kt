/*
 * Builds the favorite-games screen as Epoxy models from a paging resource plus the selected stat
 * kind, both passed together to buildModels. The resource state picks one of four outcomes:
 * nothing, a full-width loading row, a retryable error row, or the list content. Content is a
 * header with a sort action, one cell per distinct game, and a trailing loading row while more
 * pages exist. Clicks and binds go to the GamesListener, and its Lifecycle start() and stop() are
 * reached through the with(listener) scope.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.favorite

import android.content.res.Resources
import android.view.View
import app.game.model.GameDetail
import app.game.model.StatKind
import app.domain.resource.PagingResource
import app.ui.binding.GameCell
import app.discover.model.SortType
import app.base.EmptyStateModel
import app.base.ErrorStateModel
import app.base.HeaderModel
import app.base.LoadingMoreModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R

class FavoriteGamesController(
    private val resources: Resources,
    private val listener: GamesListener
) : Typed2EpoxyController<PagingResource<List<GameDetail>>, StatKind>() {

    /**
     * Branches are tested in order, so a resource that is loading but already has a value skips
     * the full loading row and reaches the else branch, where the current list is shown; a null
     * value there builds nothing.
     */
    override fun buildModels(data: PagingResource<List<GameDetail>>?, sort: StatKind) {
        with(listener) {
            when {
                data === null -> Unit
                data.isLoadingWithoutValue -> addLoadingFull()
                data.isFailed -> {
                    val error = ErrorStateModel()
                    error.id("error")
                    // Tapping the error row calls the listener's start(), which is resolved
                    // through with(listener).
                    error.onClickListener(View.OnClickListener { start() })
                    // Returning totalSpanCount makes the row fill the whole width of the grid.
                    error.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    add(error)
                }
                else -> data.value?.run {
                    when {
                        isEmpty() -> buildEmpty()
                        else -> {
                            buildHeader()
                            buildGames(this, sort)
                            if (data.hasMore) {
                                val loadingMore = LoadingMoreModel()
                                // Inside run, hashCode() is the list's own, so the id changes
                                // whenever the page contents change. Epoxy then treats the row as
                                // a new model and binds it again, which re-runs onBind below.
                                loadingMore.id("loadingMore", hashCode().toString())
                                loadingMore.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                // Binding the loading row asks the listener for the next page.
                                loadingMore.onBind { _, _, _ ->
                                    stop()
                                }
                                add(loadingMore)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun buildHeader() {
        val header = HeaderModel()
        header.id(HEADER_ID)
        header.title(resources.getString(R.string.is_favorite))
        header.actionText(resources.getString(R.string.sort))
        // The sort action only forwards the tap to onSortClick; the controller keeps no sort state
        // and only reads the kind passed to buildModels.
        header.onActionClick { _, _, _, _ ->
            listener.onSortClick()
        }
        header.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        add(header)
    }

    private fun buildGames(games: List<GameDetail>, sort: StatKind) {
        // The when is an expression, so it must cover every StatKind. For example,
        // StatKind.MovieCount maps to SortType.MovieCount, and every cell then gets that same sort
        // type.
        val sortType = when (sort) {
            StatKind.LiveViews -> SortType.LiveViews
            StatKind.CreatorCount -> SortType.CreatorCount
            StatKind.MovieCount -> SortType.MovieCount
        }
        games.distinctBy { it.game.id }.forEach { game ->
            val cell = GameCell()
            // Cells are keyed by game id. Duplicate ids are filtered, keeping the first
            // occurrence.
            cell.id(game.game.id)
            cell.data(game)
            cell.sortType(sortType)
            // The click hands back the model's bound data, which is the GameDetail set on this
            // cell.
            cell.onGameClick { model, _, _, _ -> listener.onGameClick(model.data()) }
            add(cell)
        }
    }

    private fun buildEmpty() {
        val empty = EmptyStateModel()
        empty.id(EMPTY_ID)
        empty.image(R.drawable.img_empty_favorite)
        empty.message(resources.getString(R.string.message_empty_favorite_game))
        empty.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        add(empty)
    }

    /**
     * Lifecycle supplies start() and stop(). buildModels calls start() when the error row is
     * tapped and stop() when the loading row is bound.
     */
    interface GamesListener : Lifecycle {
        fun onGameClick(item: GameDetail)
        fun onSortClick()
    }

    companion object {

        /**
         * Fixed ids keep the header and empty rows stable across rebuilds, so Epoxy updates them
         * in place.
         */
        private const val HEADER_ID = "header"

        private const val EMPTY_ID = "empty"
    }
}
