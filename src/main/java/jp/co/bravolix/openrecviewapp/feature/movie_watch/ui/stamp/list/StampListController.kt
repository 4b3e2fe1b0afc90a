/*
 * Builds the stamp picker grid from a Resource holding a list of StampDetail, with one state per
 * build. Null data adds nothing, and a loading resource gets a full loading item. A failed one
 * gets a full-width error item whose click calls Listener.start(). Any other resource gets one
 * selectable cell per stamp, whose click reaches Listener.onStampSelected.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.list

import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Startable
import app.base.errorState
import app.channel.state.StampDetail
import app.domain.resource.Resource
import app.ui.epoxy.models.StampSelectorCellModel_
import com.airbnb.epoxy.TypedEpoxyController

class StampListController(
    internal val listener: Listener
) : TypedEpoxyController<Resource<List<StampDetail>>>() {

    interface Listener : Startable {
        fun onStampSelected(stampDetail: StampDetail)
    }

    init {
        // Models that share a stamp id are dropped instead of failing the build.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: Resource<List<StampDetail>>?) {
        val listener = listener
        when {
            data == null -> {
            }

            // This is checked before isFailed, so a resource matching both shows the loading item,
            // and anything matching neither falls to the else branch.
            data.isLoadingWithoutValue() -> {
                addLoadingFull()
            }

            data.isFailed() -> {
                errorState {
                    // With a fixed id, at most one error model exists per build.
                    id("error")
                    listener(ErrorRetryClickListener(listener))
                    spanSizeOverride(FullSpanSizeLookup)
                }
            }

            else -> {
                // A null value adds no cells and leaves the grid empty.
                data.value?.forEach {
                    StampSelectorCellModel_().data(it)
                        .id(it.stamp.id)
                        .onClick(StampClickCallback(it, this))
                        .addTo(this)
                }
            }
        }
    }

}
