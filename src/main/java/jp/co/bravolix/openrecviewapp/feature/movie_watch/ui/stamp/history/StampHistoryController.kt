/*
 * Builds the Epoxy rows for a stamp history list from a loading resource. The result is a
 * full-span loader, a retry error, an empty placeholder, or one clickable row per StampDetail.
 * Retry calls the listener's start(), and a row click passes that row's stamp to onStampClick.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.history

import com.airbnb.epoxy.TypedEpoxyController
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Startable
import app.base.error
import app.ui.epoxy.models.empty
import app.ui.epoxy.models.stampHistoryItem
import app.domain.resource.Resource
import app.channel.state.Stamp
import app.channel.state.StampDetail

class StampHistoryController(private val listener: StampHistoryListener) :
    TypedEpoxyController<Resource<List<StampDetail>?>>() {

    init {
        // Epoxy removes models that share an id within one build instead of failing, so a repeated
        // stamp id shows only once.
        this.setFilterDuplicates(true)
    }

    companion object {
        private const val EMPTY_ID = "empty"
    }

    override fun buildModels(data: Resource<List<StampDetail>?>?) {
        val listener = listener
        when {
            data == null -> {
                // do nothing
            }
            data.isLoadingWithoutValue() -> {
                addLoadingFull()
            }
            data.isFailed() -> {
                error {
                    id("error")
                    onRetryClick { _ -> listener.start() }
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }
            }
            else -> {
                // A null list renders nothing, while an empty list shows the placeholder.
                val list = data.value ?: return
                if (list.isEmpty()) {
                    buildEmpty()
                } else {
                    buildList(list)
                }
            }
        }
    }

    private fun buildEmpty() {
        empty {
            id(EMPTY_ID)
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
    }

    private fun buildList(list: List<StampDetail>) {
        list.forEach {
            stampHistoryItem {
                id(it.stamp.id)
                stampDetail(it)
                // Each lambda captures its own StampDetail, so the click reports the stamp of the
                // tapped row.
                onClick { _, _, _, _ -> listener.onStampClick(it.stamp) }
            }
        }
    }

    interface StampHistoryListener : Startable {

        fun onStampClick(stamp: Stamp)
    }
}
