/*
 * Turns a paged view history, grouped by day, into Epoxy rows. The first matching state wins. The
 * states are a full loader, a full-width error row whose tap calls the listener's start, or an
 * empty state. Otherwise each day gets a spacing row, a date header and its movie cards, plus a
 * loading row while more pages exist. Card and info clicks hand the card's movie to the listener.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.history

import android.content.res.Resources
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.base.emptyState
import app.base.error
import app.base.loadingMore
import app.base.spacing
import app.ui.binding.movieCard
import app.ui.binding.timeHeader
import app.chat.model.VideoItem
import app.chat.model.ViewHistoryMovie
import app.domain.resource.PagingResource
import app.time2.YearMonthDay
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class ViewHistoryController(
    private val resources: Resources,
    private val listener: HistoryListener
) : TypedEpoxyController<PagingResource<Map<YearMonthDay, List<ViewHistoryMovie>>>>() {
  companion object {
    private const val TIME_ID = "time"
    private const val SPACING_ID = "spacing"
    private const val EMPTY_ID = "empty"
  }

  override fun buildModels(data: PagingResource<Map<YearMonthDay, List<ViewHistoryMovie>>>?) {
    // Null data throws IllegalArgumentException here instead of building nothing.
    requireNotNull(data)
    when {
      data.isLoadingWithoutValue -> addLoadingFull()

      // A failed resource shows only this row, even if it still holds earlier pages.
      data.isFailed -> error {
        id("error")
        listener {
          listener.start()
        }
        // Spans the full row
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      }

      else -> data.value?.let {
        if (it.isEmpty()) {
          buildEmpty()
          // Because let is inline, this return leaves buildModels itself, so an empty map never
          // gets a loading row even when hasMore is set.
          return
        }
        it.forEach { (time, movies: List<ViewHistoryMovie>) ->
          buildSection(time)
          buildMovies(movies)
        }
        if (data.hasMore) {
          loadingMore {
            // Keying the id on the map's hash gives every new page a fresh loading row, so it is
            // bound again.
            id("loadingMore", it.hashCode().toString())
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            // Requests the next page once the loading row is bound
            onBind { _, _, _ ->
              listener.stop()
            }
          }
        }
      }
    }
  }

  private fun buildEmpty() {
    emptyState {
      id(EMPTY_ID)
      icon(R.drawable.icon_time)
      message(resources.getString(R.string.history_empty))
    }
  }

  private fun buildSection(time: YearMonthDay) {
    spacing {
      id(SPACING_ID, time.toString())
      height(resources.getDimension(R.dimen.time_header_spacing))
    }
    timeHeader {
      id(TIME_ID, time.toString())
      date(time)
    }
  }

  private fun buildMovies(movies: List<ViewHistoryMovie>) {
    movies.forEach {
      val movie = it.movie
      movieCard {
        id(movie.id)
        movie(movie)
        listener { model, _, _, _ ->
          listener.onMovieClick(model.data())
        }
        playPosition(it.playPosition)
        infoClickListener { model, _, _, _ ->
          listener.onMovieInfoClick(model.data())
        }
      }
    }
  }

  init {
    // Models sharing an id keep only the first, so a movie listed under two days shows once.
    setFilterDuplicates(true)
  }

  interface HistoryListener : Lifecycle {
    fun onMovieClick(channel: VideoItem)
    fun onMovieInfoClick(channel: VideoItem)
  }
}
