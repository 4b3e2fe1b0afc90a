/*
 * Builds the Epoxy model list for the movie search results from a paging resource and a
 * ChannelSortOrder. Each build chooses one state: a full-screen loader, an error view with retry,
 * or the sort header followed by either the empty view or one card per video. While more pages
 * exist, a loading footer follows the cards. The MovieListener receives card and sort taps and is
 * also the Lifecycle that the retry and footer callbacks call start() and stop() on.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.movie

import android.content.res.Resources
import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.search.ChannelSortOrder
import app.base.addLoadingFull
import app.ui.binding.movieCard
import e.a.a.a.b.a.binding.Lifecycle
import app.base.emptyState
import app.base.error
import app.base.header
import app.base.loadingMore
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * 検索結果動画画面を構成している EpoxyController。
 */
internal class SearchResultMovieController(
    private val resources: Resources,
    internal val listener: MovieListener
) : Typed2EpoxyController<PagingResource<List<VideoItem>>, ChannelSortOrder>() {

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
    // Epoxy drops any later model whose ID repeats an earlier one instead of failing. For example,
    // the same video appearing twice yields one card.
    setFilterDuplicates(true)
  }

  /**
   * Runs on each setData(data, sort). A null resource adds no models, so the list stays empty.
   */
  override fun buildModels(data: PagingResource<List<VideoItem>>?, sort: ChannelSortOrder) {
    val loadMore = listener
    if (data == null) {

    } else if (data.isLoadingWithoutValue) {
      // 初回のデータがロード中である
      addLoadingFull()
    } else if (data.isFailed) {
      // 初回のデータの取得に失敗した
      error {
        id("error")
        retryClickListener(MovieRetryClickListener(loadMore))
        spanSizeOverride(MovieSpanLookup.SPAN_ONE)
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
          buildMovies(items)
          // 追加取得可能な場合、ローディング表示を表示する
          if (data.hasMore) {
            loadingMore {
              // Keying the footer by the list's hash gives it a new ID once more items arrive, so
              // Epoxy binds it as a new model and MovieLoadMoreCallback runs again.
              id("loadingMore", items.hashCode().toString())
              spanSizeOverride(MovieSpanLookup.SPAN_TWO)
              onBind(MovieLoadMoreCallback(items, data, loadMore, this@SearchResultMovieController, sort))
            }
          }
        }
      }
    }
  }

  private fun buildHeader(currentSortType: ChannelSortOrder) {
    // ソートタイプの説明文を生成
    val sortTypeRes = when (currentSortType) {
        ChannelSortOrder.CreateAt -> R.string.sort_ud_register
        ChannelSortOrder.TotalViews -> R.string.order_by_viewers
      }

    header {
      id(HEADER_ID)
      title(resources.getString(sortTypeRes))
      actionText(resources.getString(R.string.sort))
      // Header sort taps call onSortClicked and ignore all four callback arguments.
      onSortClick(OnModelClickListener { _, _, _, _ -> listener.onSortClicked() })
      spanSizeOverride(MovieHeaderSpanLookup)
    }
  }

  private fun buildEmpty() {
    emptyState {
      id(EMPTY_ID)
      drawableRes(R.drawable.img_empty_search)
      message(resources.getString(R.string.message_empty_search_result))
      spanSizeOverride(MovieEmptySpanLookup)
    }
  }

  private fun buildMovies(items: List<VideoItem>) {

    items.forEach { item ->
      // アイテムを追加する
      movieCard {
        // Cards are keyed by the video's own id; duplicates are filtered as set in init.
        id(item.id)
        data(item)
        onClick(MovieClickListener(item, this@SearchResultMovieController))
      }
    }
  }

  /**
   * 検索結果動画画面のリスナー
   */
  interface MovieListener : Lifecycle {
    fun onMovieClicked(item: VideoItem)
    fun onSortClicked()
  }
}
