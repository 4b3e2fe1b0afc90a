/*
 * Builds the Epoxy list for a capture playlist play screen from one view-data snapshot. The order
 * is a chat model attached to the given fragment, then a header with a show-all spinner and a
 * continuous-play switch, then a loading, error or item section. User actions from the header, the
 * retry button and item clicks are passed back through PlaylistEventListener. Nothing is built
 * when the data is null.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.playlist

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.base.ErrorStateModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Startable
import app.playlist.ui.CaptureEpoxyModel
import app.playlist.ui.CapturePlaylistPlayHeaderModel
import app.playlist.ui.CapturePlaylistPlayHeaderModel as PlaylistHeaderEpoxyModel
import app.playlist.ui.item.CapturePlaylistItemViewData
import app.playlist.play.CapturePlaylistPlayViewData
import app.legacy.observer.CaptureChatViewerModel
import app.legacy.observer.CaptureChatViewerModel as ChatFragmentModel
import app.ui.playlist.AddViewAction
import app.ui.playlist.ClearViewAction
import app.ui.playlist.TextSpinnerListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The chat model's bind listener receives chatFragment, and listener receives every header change,
 * retry and item click.
 */
class CapturePlaylistPlayController(
    private val chatFragment: Fragment,
    private val listener: PlaylistEventListener
) : TypedEpoxyController<CapturePlaylistPlayViewData>() {
    /**
     * Extends Startable so that the error model's retry can call start() on the same listener.
     */
    interface PlaylistEventListener : Startable {
        fun onShowAllChanged(all: Boolean)
        fun onSelectionToggled(active: Boolean)
        fun onItemSelected(item: CapturePlaylistItemViewData)
    }

    companion object {
        private const val HEADER = "header"
        private const val CHAT = "chat"
    }

    /**
     * Returning on null leaves the list empty, so the chat and header appear only after the first
     * non-null data.
     */
    override fun buildModels(data: CapturePlaylistPlayViewData?) {
        if (data == null) return

        CaptureChatViewerModel().apply {
            id(CHAT)
            setOnBoundListener(AddViewAction(chatFragment))
            setOnVisibilityStateChangedListener(ClearViewAction())
        }.addTo(this)

        CapturePlaylistPlayHeaderModel().apply {
            id(HEADER)
            summary(data.summary)
            // The spinner uses index 1 for show-all and 0 otherwise, so isShowAll = true selects
            // index 1.
            showAllIndex(if (data.isShowAll) 1 else 0)
            onChangedShowAllIndex(TextSpinnerListener { listener.onShowAllChanged(it) })
            onChangedEnableContinuousPlay(CompoundButton.OnCheckedChangeListener { _, active -> listener.onSelectionToggled(active) })
            enableContinuousPlay(data.isEnableContinuousPlay)
        }.addTo(this)

        // When items is null, only the chat and header are shown; isLoadingWithoutValue is checked
        // before isFailed, so it takes precedence if both hold.
        data.items?.run {
            when {
                isLoadingWithoutValue -> addLoadingFull()
                isFailed -> ErrorStateModel().apply {
                    id("error")
                    onRetry { listener.start() }
                    // the error view always spans the whole row
                    spanLookup { totalSpanCount, _, _ -> totalSpanCount }
                }.addTo(this@CapturePlaylistPlayController)
                else -> value?.let { buildListItems(it) }
            }
        }
    }

    private fun buildListItems(list: List<CapturePlaylistItemViewData>) {
        for (item in list) {
            val model = CaptureEpoxyModel()
            // Each item's own id becomes the model id, so Epoxy can match item models across
            // rebuilds.
            model.id(item.item.id)
            model.data = item
            // The handler reads m.data from the clicked model instead of capturing the loop
            // variable.
            model.withOnClick(OnModelClickListener<CaptureEpoxyModel, Any> { m, _, _, _ ->
                listener.onItemSelected(m.data)
            })
            add(model)
        }
    }

}
