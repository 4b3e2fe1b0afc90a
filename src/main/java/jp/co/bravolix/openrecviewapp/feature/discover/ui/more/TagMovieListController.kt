/*
 * Turns a paged result for one tag into the Epoxy rows of a grid screen, forwarding every click
 * and retry to a TagMovieListener supplied by the host. While loading it shows a full-screen
 * loader, and on failure an error row whose retry calls the listener's start. Otherwise it renders
 * the ranking section first and then the movie section. A loading-more footer follows only while
 * the paged data reports that more is available.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.content.res.Resources
import android.view.View

import com.airbnb.epoxy.TypedEpoxyController

import app.base.addEmptyState
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.base.divider
import app.base.dpToPx
import app.base.errorState
import app.base.header
import app.base.loadingMore
import app.base.spacer
import app.channel.model.ChannelRank
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.VideoItem
import app.discover.more.TagMovieListViewData
import app.domain.resource.PagingResource
import app.ui.binding.ChannelRankingCellModel as RankingCell
import app.ui.binding.addCarousel
import app.ui.binding.channelItemCell

import jp.co.bravolix.openrecviewapp.R

class TagMovieListController(
  private val tag: String,
  private val resources: Resources,
  private val listener: TagMovieListener
) : TypedEpoxyController<PagingResource<TagMovieListViewData>>() {
  init {
    // With duplicate filtering on, Epoxy drops models whose ids repeat instead of failing.
    setFilterDuplicates(true)
  }

  private fun buildMovieSection(
    movies: List<VideoItem>,
    isVisibleTitle: Boolean
  ) {
    // The tag title goes on the movie section only when a ranking header sits above it. Otherwise
    // a full-width spacer stands in for it.
    if (isVisibleTitle) {
      header {
        id(MOVIE_TITLE)
        title(tag + resources.getString(R.string.of_video))
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      }
    } else {
      spacer {
        id(MOVIE_SPACING)
        height(resources.getDimension(R.dimen.default_padding_vertical))
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      }
    }
    // With no movies, the empty state replaces the grid and nothing else is added to this section.
    if (movies.isEmpty()) {
      addEmptyState()
      return
    }

    // The span count is read once, before the loop, so every cell divides the row by the same
    // value. For example, a total of 6 spans with 3 columns gives each cell 2 spans.
    val columns = spanCount
    movies.forEach { movie ->
      channelItemCell {
        id(movie.id, MOVIE)

        // the row is shared evenly between the grid columns
        spanSizeOverride { totalSpanCount, _, _ ->
          totalSpanCount / columns
        }
        data(movie)
        clickListener { model, parentView, clickedView, position ->
          listener.onMovieClick(model.data())
        }
      }

    }

  }

  /**
   * An empty ranking adds nothing at all: no header, carousel or divider. The movie section then
   * shows a spacer instead of its title.
   */
  private fun buildRankingSection(ranking: List<ChannelRank>) {
    if (ranking.isEmpty()) {
      return
    }
    header {
      id(RANKING_TITLE)
      title(tag + resources.getString(R.string.ranking))
      clickListener { _ ->
        listener.onRankingMoreClick()
      }
      spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
    }

    val models = ranking.map { rank ->
      RankingCell().apply {
        // The id joins a fixed prefix with the channel id, so each channel keeps a stable row
        // across rebuilds.
        id(RANKING, rank.channel.channel.id)
        rank(rank)
        clickListener { model, parentView, clickedView, position ->
          listener.onRankingItemClick(model.rank().channel)
        }
      }
    }

    addCarousel(
      id = RANKING_CAROUSEL,
      models = models,
      resources = resources,
      paddingStart = 12.dpToPx,
      paddingTop = resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt(),
      numViewsToShowOnScreen = resources.getInteger(R.integer.channel_cell_grid_num)
        + 0.2F
    )
    divider {
      id(DIVIDER)
      spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
    }
  }

  /**
   * A null input builds no models, which leaves the list empty.
   */
  override fun buildModels(data: PagingResource<TagMovieListViewData>?) {
    if (data == null) {
      return
    }
    if (data.isLoading()) {
      addLoadingFull()
    } else if (data.isFailed()) {
      errorState {
        id("error")
        onRetry(View.OnClickListener { listener.start() })
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      }
    } else {
      data.value?.let {
        it.apply {
          buildRankingSection(ranking)
          buildMovieSection(movies, ranking.isNotEmpty())

          when {
            data.hasMore -> {
              loadingMore {
                // The footer id includes the view data's hash, so a changed data set gives the
                // footer a different id.
                id("loadingMore", it.hashCode().toString())
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                loadMoreCallback { model, view, position ->
                  listener.stop()
                }
              }
            }
          }

        }
      }
    }
  }

  interface TagMovieListener : Lifecycle {

    fun onRankingMoreClick()
    fun onMovieClick(movie: VideoItem)
    fun onRankingItemClick(channel: ChannelWithOnAirMovie)
  }

  companion object {
    // id
    private const val RANKING_TITLE = "ranking_title"
    private const val RANKING_CAROUSEL = "ranking_carousel"
    private const val MOVIE_TITLE = "movie_title"
    private const val MOVIE_SPACING = "movie_spacing"
    private const val RANKING = "ranking"
    private const val MOVIE = "movie"
    private const val DIVIDER = "divider"
  }
}
