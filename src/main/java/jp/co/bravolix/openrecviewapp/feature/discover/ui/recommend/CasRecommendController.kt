/*
 * Builds the list for a recommendation screen from a loading, failed or loaded result. A header is
 * always added first, then one of three states: a full loading indicator, an error cell whose
 * retry calls start on the listener, or one cell per video whose click is passed back to the
 * listener with that video.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.recommend

import app.base.ErrorStateModel
import e.a.a.a.b.a.binding.Startable
import app.base.addLoadingFull
import app.chat.model.VideoItem
import app.domain.resource.Resource
import app.ui.binding.ChannelItemCell
import app.base.HeaderModel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.EpoxyModel

class CasRecommendController(private val listener: Listener) :
    TypedEpoxyController<Resource<List<VideoItem>>>() {

    interface Listener : Startable {
        fun onRecommendClick(item: VideoItem)
    }

    init {
        // Models that share an id are filtered, so two videos with the same id produce one cell.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: Resource<List<VideoItem>>?) {
        // A null result builds nothing, not even the header.
        if (data == null) return
        HeaderModel()
            .id("casRecommendHeader")
            .addTo(this)

        // The cell and retry callbacks capture this local copy of the listener.
        val listener = listener

        // Order matters: a loading result that already holds videos skips the first branch and
        // shows them, and a failure shows only the error even if a value is present.
        when {
            data.isLoadingWithoutValue() ->
                addLoadingFull()
            data.isFailed() ->
                ErrorStateModel()
                    .id("error")
                    .onRetry { listener.start() }
                    .spanSizeOverride(IdentityIndexMapper)
                    .addTo(this)
            else ->
                data.value?.forEach { video ->
                    ChannelItemCell()
                        .id(video.id)
                        .video(video)
                        .onClick { _ -> listener.onRecommendClick(video) }
                        .addTo(this)
                }
        }
    }

    object IdentityIndexMapper : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(index: Int, spanCount: Int, totalSize: Int): Int {
            return index
        }
    }
}
