/*
 * Builds the Epoxy model list for the game search results from a paging resource and the current
 * search order. Each build picks one state: a full-screen loader, an error view whose retry calls
 * start() on the listener, or the sort header followed by either the empty view or the game cells.
 * While more pages exist, a loading footer follows the cells. The GameListener passed in is both
 * the click target for cells and header and the Lifecycle that the retry and footer callbacks
 * drive.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.game

import android.content.res.Resources
import app.game.model.GameDetail
import app.domain.resource.PagingResource
import app.search.ChannelSearchOrder
import app.discover.model.SortType
import app.base.addLoadingFull
import app.ui.binding.gameCell
import e.a.a.a.b.a.binding.Lifecycle
import app.base.emptyState
import app.base.error
import app.base.header
import app.base.loadingMore
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * 検索結果ゲーム画面を構成している EpoxyController。
 */
class SearchResultGameController(
  private val resources: Resources,
  internal val listener: GameListener
) : Typed2EpoxyController<PagingResource<List<GameDetail>>, ChannelSearchOrder>() {
  companion object {
    /**
     * Fixed IDs are enough because each build adds at most one header and one empty view.
     */
    private const val HEADER_ID = "header"
    private const val EMPTY_ID = "empty"
  }

  /**
   * 重複した ID のモデルを除外する
   */
  init {
    // With filtering on, Epoxy drops a later model that repeats an earlier ID instead of failing.
    // For example, two hits with the same game.id yield one cell.
    setFilterDuplicates(true)
  }

  /**
   * Runs on each setData(data, sort). A null resource adds no models, so the list shows nothing.
   */
  override fun buildModels(data: PagingResource<List<GameDetail>>?, sort: ChannelSearchOrder) {
    val loadMore = listener
    if (data == null) {

    } else if (data.isLoadingWithoutValue) {
      // 初回のデータがロード中である
      addLoadingFull()
    } else if (data.isFailed) {
      // 初回のデータの取得に失敗した
      error {
        id("error")
        retryClickListener(GameRetryClickListener(loadMore))
        spanSizeOverride(GameSpanLookup.SPAN_ONE)
      }
    } else {
      // 初回か追加のデータがある状態
      data.value?.let { items ->

        buildHeader(sort)

        if (items.isEmpty()) {
          // アイテムが空である
          buildEmpty()
        } else {

          // アイテムを表示する
          buildGames(items, sort)
          // 追加取得可能な場合、ローディング表示を表示する
          if (data.hasMore) {
            loadingMore {
              // The footer ID includes the list's hash. When a new page changes the items, the
              // footer gets a new ID, Epoxy treats it as a new model, and its bind callback fires
              // again.
              id("loadingMore", items.hashCode().toString())
              spanSizeOverride(GameSpanLookup.SPAN_TWO)
              onBind(GameLoadMoreCallback(items, data, loadMore, this@SearchResultGameController, sort))
            }
          }
        }
      }
    }
  }

  private fun buildHeader(currentSortType: ChannelSearchOrder) {
    // ソートタイプの説明文を生成
    val sortTypeRes = when (SortType.of(currentSortType)) {
        SortType.LiveViews -> R.string.order_by_viewers
        SortType.Recently -> R.string.sort_ud_upload
        SortType.CreatorCount -> R.string.sort_uc
        SortType.MovieCount -> R.string.sort_mc
      }

    header {
      id(HEADER_ID)
      title(resources.getString(sortTypeRes))
      actionText(resources.getString(R.string.sort))
      // Header sort taps go straight to onSortClicked; the model, holder, view and position
      // arguments are ignored.
      onSortClick(OnModelClickListener { _, _, _, _ -> listener.onSortClicked() })
      spanSizeOverride(GameHeaderSpanLookup)
    }
  }

  private fun buildEmpty() {
    emptyState {
      id(EMPTY_ID)
      drawableRes(R.drawable.img_empty_search)
      message(resources.getString(R.string.message_empty_search_result))
      spanSizeOverride(GameEmptyStateSpanLookup)
    }
  }

  private fun buildGames(items: List<GameDetail>, sort: ChannelSearchOrder) {

    // Derived once per build and shared by every cell, not recomputed per item.
    val streamingUsersSortType = SortType.of(sort)

    items.forEach { item ->
      // アイテムを追加する
      gameCell {
        // Cells are keyed by game ID, so a game listed twice is removed by the duplicate filter
        // set in init.
        id(item.game.id)
        data(item)
        sortType(streamingUsersSortType)
        onClick(GameClickListener(item, this@SearchResultGameController, streamingUsersSortType))
      }
    }
  }

  /**
   * 検索結果ゲーム画面のリスナー
   */
  interface GameListener : Lifecycle {
    fun onGameClicked(game: GameDetail)
    fun onSortClicked()
  }
}
