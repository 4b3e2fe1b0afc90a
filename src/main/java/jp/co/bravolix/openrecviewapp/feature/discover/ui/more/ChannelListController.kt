/*
 * Builds Epoxy grid rows from a paged channel list. It shows a full loader, a full-width error row
 * whose tap calls start, or an empty state. Otherwise it shows one cell per channel, reporting
 * selection to the listener, plus a full-width loading row that calls stop while more pages exist.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import app.base.addEmptyState
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.base.error
import app.base.loadingMore
import app.ui.binding.channelCell
import app.channel.model.ChannelWithOnAirMovie
import app.domain.resource.PagingResource
import com.airbnb.epoxy.TypedEpoxyController

class ChannelListController(
    private val listener: ChannelListener
) : TypedEpoxyController<PagingResource<List<ChannelWithOnAirMovie>>>() {
  override fun buildModels(data: PagingResource<List<ChannelWithOnAirMovie>>?) {
    // Null data builds no rows at all.
    if (data == null) return
    when {
      data.isLoadingWithoutValue -> addLoadingFull()

      data.isFailed -> error {
        id("error")
        listener {
          listener.start()
        }
        // Spans the full row
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      }

      else -> data.value?.let {
        // An empty list with pages still pending skips this, leaving only the loading row to fetch
        // more.
        if (!data.hasMore && it.isEmpty()) {
          addEmptyState()
          return
        }

        // With 4 total spans and a spanCount of 2, each cell covers 4 / 2 = 2 spans, so two cells
        // fit a row.
        val spanCount = this.spanCount
        it.forEach { model ->
          channelCell {
            id(model.channel.id, null)
            item(model)
            listener { cellModel, _, _, _ ->
              listener.onChannelSelected(cellModel.data())
            }
            // Each cell takes an equal share of the row
            spanSizeOverride { totalSpanCount, _, _ ->
              totalSpanCount / spanCount
            }
          }
        }

        if (data.hasMore) {
          loadingMore {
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

  init {
    setFilterDuplicates(true)
  }

  interface ChannelListener : Lifecycle {
    fun onChannelSelected(channel: ChannelWithOnAirMovie)
  }
}
