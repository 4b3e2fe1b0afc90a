/*
 * Turns a Resource of capture playlist items into Epoxy models, drawing exactly one state per
 * build: a full loading model, a full-width error model, or the item list from buildListModels.
 * All user actions go back through CaptureItemListener, so the host owns retrying, navigation and
 * reordering.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail

import android.content.res.Resources
import android.view.View
import app.base.ErrorStateModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Startable
import app.playlist2.ItemType
import app.domain.resource.Resource
import app.playlist.ui.CaptureEpoxyModel
import app.shared.core.common.playlist.ui.buildPlaylistItemEmptyModel
import app.playlist.ui.item.CapturePlaylistItemViewData
import com.airbnb.epoxy.TypedEpoxyController

/**
 * Controller for CaptureItem in Playlist list
 */
class CapturePlaylistController(
    private val resources: Resources,
    val listener: CaptureItemListener
) :
    TypedEpoxyController<Resource<List<CapturePlaylistItemViewData>>?>() {

    /**
     * A null Resource adds nothing, as does a loaded one with a null value. Loading is checked
     * before failure, so a Resource flagged as both shows only the loading model.
     */
    override fun buildModels(data: Resource<List<CapturePlaylistItemViewData>>?) {
        listener.apply {
            if (data != null) {
                when {
                    data.isLoading -> addLoadingFull(this@CapturePlaylistController)
                    data.isFailed -> {
                        val error = ErrorStateModel()
                        error.id("error")
                        // Retrying restarts loading through the listener
                        error.onRetryClick(View.OnClickListener { start() })
                        // The error cell takes every span of its row; for example, with
                        // totalSpanCount 3 it covers all 3 columns.
                        error.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        add(error)
                    }
                    else -> data.value?.let { buildListModels(it) }
                }
            }
        }
    }

    /**
     * An empty list adds one empty-state model and returns; otherwise models are added in list
     * order.
     */
    private fun buildListModels(list: List<CapturePlaylistItemViewData>) {
        if (list.isEmpty()) {
            buildPlaylistItemEmptyModel(this, ItemType.Capture, resources)
            return
        }

        list.forEach {
            val model = CaptureEpoxyModel().apply {
                // Epoxy diffs by this id, so item ids need to be distinct within one list.
                id(it.item.id)
                data(it)
                onMoveStart {
                    _, _, _, position ->
                    listener.onItemClicked(position)
                }
                // The handlers read model.data(), which is the data bound to the clicked model.
                onClickOption {
                    model, _, _, _ ->
                    listener.onCaptureView(model.data())
                }
                onClick {
                    model, _, _, _ ->
                    listener.onCaptureEdit(model.data())
                }
                
            }
            
            add(model)
        }
    }

    /**
     * The retry button on the error model calls start(), which comes from Startable.
     */
    interface CaptureItemListener : Startable {
        fun onItemClicked(position: Int)

        fun onCaptureView(item: CapturePlaylistItemViewData)

        fun onCaptureEdit(item: CapturePlaylistItemViewData)
    }
}
