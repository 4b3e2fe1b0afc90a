/*
 * Turns a paging resource of movie-tab view data into Epoxy models for a game's movie tab. The
 * branches are: no models for null input, a full loader before the first value, and an error cell
 * whose retry goes to the listener. With data, it builds the on-air, coming-up and archive/upload
 * sections, then a paging cell when hasMore is set. Section headers, the filter and movie items
 * each call their own listener method. The nested span lookups make the error and paging cells
 * fill the whole row.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.movie.game_movie_tab

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import app.base.addLoadingFull
import jp.co.bravolix.openrecviewapp.base.epoxy.listener.ApplicationLifecycle
import app.base.loadingMore
import app.base.space
import app.discover.sections.MovieTabViewData
import app.discover.sections.addComingUpSection
import app.discover.sections.addFilterSection
import app.discover.sections.addOnAirSection
import app.chat.model.VideoItem as Movie
import app.domain.resource.PagingResource

/**
 * ゲーム媒体ムービータブ用のControllerクラス。
 *
 * @property resources リソースクラス。
 * @property listener GameMovieTabListenerを実装したクラス。
 */
class GameMovieTabController(
    private val resources: Resources,
    private val listener: GameMovieTabListener
) : TypedEpoxyController<PagingResource<MovieTabViewData>>() {
    /**
     * ゲーム媒体ムービータブ用リスナーインターフェース。
     */
    interface GameMovieTabListener : ApplicationLifecycle {
        /** 配信中セクションのヘッダークリック時に呼び出される */
        fun onClickOnAirMore()

        /** 近日配信セクションのヘッダークリック時に呼び出される */
        fun onClickComingUpMore()

        /** アーカイブ・アップロード動画セクションのフィルタークリック時に呼び出される */
        fun onClickArchiveAndUploadFilter()

        /** 動画クリック時に呼び出される */
        fun onClickMovie(movie: Movie)
    }

    init {
        // Duplicate filtering makes Epoxy keep only the first model for any id repeated within one
        // build, rather than throw.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: PagingResource<MovieTabViewData>?) {
        // With no resource yet, nothing is built.
        data ?: return
        // Order matters: a resource that is both loading without value and failed shows the
        // loader, not the error cell.
        when {
            data.isLoadingWithoutValue() -> {
                addLoadingFull()
            }
            data.isFailed() -> {
                space {
                    id("error")
                    // The retry and load-more callbacks are inherited from ApplicationLifecycle,
                    // not declared in GameMovieTabListener.
                    retryClickListener(View.OnClickListener { listener.onClickRetry() })
                    spanSizeOverride(SpanSizeLookup.DEFAULT)
                }
            }
            else -> data.value?.let { viewData ->
                addOnAirSection(
                    data = viewData.onAirList,
                    resources = resources,
                    onClickSectionHeader = listener::onClickOnAirMore,
                    onClickItem = listener::onClickMovie
                )
                // All three sections share onClickMovie, so the listener cannot tell from the call
                // which section a tapped movie came from.
                addComingUpSection(
                    data = viewData.comingUpList,
                    resources = resources,
                    onClickSectionHeader = listener::onClickComingUpMore,
                    onClickItem = listener::onClickMovie
                )
                addFilterSection(
                    data = viewData.archiveAndUploadList,
                    resources = resources,
                    onClickSectionHeader = listener::onClickArchiveAndUploadFilter,
                    onClickItem = listener::onClickMovie
                )
                // The paging cell is added only after the loaded sections, so it always sits at
                // the end of the list.
                if (data.hasMore) {
                    loadingMore {
                        // The id includes the view data's hash, so a changed data set gives the
                        // paging cell a new id and Epoxy binds it afresh.
                        id("loadingMore", viewData.hashCode().toString())
                        spanSizeOverride(SpanSizeLookup.FULL)
                        // All three callback arguments are ignored; any trigger simply asks the
                        // listener to load the next page.
                        loadMoreCallback { _, _, _ -> listener.onClickLoadMore() }
                    }
                }
            }
        }
    }

    sealed class SpanSizeLookup(private val type: Int) : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return when (this) {
                // DEFAULT and FULL both return totalSpanCount; in a 3-span grid each returns 3, so
                // the cell spans the full width.
                DEFAULT -> totalSpanCount
                FULL -> totalSpanCount
            }
        }

        object DEFAULT : SpanSizeLookup(type = 0)
        object FULL : SpanSizeLookup(type = 1)
    }
}
