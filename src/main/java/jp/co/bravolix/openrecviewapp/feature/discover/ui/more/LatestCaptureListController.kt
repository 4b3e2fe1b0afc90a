/*
 * Builds Epoxy grid models for a paged list of captures. A first load with no value shows a full
 * loader, a failure shows a retry row, and a finished empty list shows an empty state. Otherwise
 * it builds one cell per capture, followed by a footer while more pages exist. Retry calls start,
 * a tap hands the capture to the listener, and binding the footer calls stop.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.view.View
import app.base.LoadingMoreModel
import app.base.ErrorStateModel as StringHelper_
import app.base.addEmptyState
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.capture.Capture
import app.domain.resource.PagingResource
import app.ui.binding.CaptureCell_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.TypedEpoxyController

class LatestCaptureListController(private val listener: Listener) :
    TypedEpoxyController<PagingResource<List<Capture>>>() {
    init {
        // Models that repeat an id already added are discarded, so a capture seen on two pages
        // appears only once.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: PagingResource<List<Capture>>?) {
        // Until data is set, no models are built.
        if (data == null) return
        when {
            // The checks run in order: a first load with no value comes before failure, and a
            // failure replaces any captures already loaded.
            data.isLoadingWithoutValue() -> addLoadingFull(this)
            data.isFailed() -> {
                val error = StringHelper_()
                error.id("error")
                error.onClick(View.OnClickListener { listener.start() })
                // Takes the whole row.
                error.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                add(error)
            }
            else -> {
                // If the value is null outside loading and failure, no models are added.
                data.value?.also { value ->
                    if (!data.hasMore && value.isEmpty()) {
                        addEmptyState(this)
                        // Because also is inline, this return exits buildModels itself, so the
                        // empty state stands alone.
                        return
                    }
                    val controller = this
                    // Captured once per build. For example, with 6 total spans and spanCount 3,
                    // each cell spans 2, giving three per row.
                    val spanCount = controller.spanCount
                    for (v in value) {
                        val cell = CaptureCell_()
                        // Each cell's id is the capture id, which duplicate filtering uses.
                        cell.id(v.id, null)
                        cell.data(v)
                        cell.onClick(OnModelClickListener<CaptureCell_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
                            listener.onCaptureClick(model.data())
                        })
                        // Cells share each row equally.
                        cell.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                        add(cell)
                    }
                    if (data.hasMore) {
                        val loadingMore = LoadingMoreModel()
                        // The hash of the current list becomes part of the id, so the footer gets
                        // a new id whenever the items change and is bound as a new model.
                        loadingMore.id("loadingMore", value.hashCode().toString())
                        loadingMore.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        // Binding the footer (the list's end shows) requests the next page, as the
                        // movie list does.
                        loadingMore.onBind(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> { _, _, _ ->
                            listener.stop()
                        })
                        // If more pages exist but the list is empty, only this footer is shown.
                        add(loadingMore)
                    }
                }
            }
        }
    }

    /**
     * Listeners also implement Lifecycle, whose start and stop are what the retry row and footer
     * invoke.
     */
    interface Listener : Lifecycle {
        fun onCaptureClick(capture: Capture)
    }
}
