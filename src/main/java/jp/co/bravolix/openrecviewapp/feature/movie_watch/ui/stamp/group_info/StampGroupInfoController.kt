/*
 * Builds the Epoxy rows for a stamp group's detail screen from a loading resource plus an
 * appeal-visibility flag. The result is a full-span loader, a full-span error with retry, or a
 * header followed by one cell per stamp. Retry calls the listener's start(), and the header's
 * appeal click calls refresh().
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.group_info

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Startable
import app.base.error
import app.ui.epoxy.models.stampDetail
import app.ui.epoxy.models.stampGroupHeader
import app.domain.resource.Resource
import app.channel.state.StampGroupDetail

class StampGroupInfoController(private val listener: StampGroupInfoListener) :
    Typed2EpoxyController<Resource<StampGroupDetail>, Boolean?>() {

    companion object {
        private const val HEADER_ID = "header"
    }

    override fun buildModels(data: Resource<StampGroupDetail>?, isVisibleAppeal: Boolean?) {
        val listener = listener
        when {
            data == null -> {
                // do nothing
            }
            // A loading resource that already holds a value skips this branch and, unless failed,
            // keeps rendering that value below.
            data.isLoadingWithoutValue() -> {
                addLoadingFull()
            }
            data.isFailed() -> {
                error {
                    id("error")
                    onRetryClick { _ -> listener.start() }
                    // Returning totalSpanCount makes the error cell fill the whole grid row.
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }
            }
            else -> {
                // A non-failed resource with a null value produces no rows.
                val stampGroup = data.value ?: return
                stampGroupHeader {
                    id(HEADER_ID)
                    stampGroup(stampGroup)
                    visibleAppeal(isVisibleAppeal)
                    appealClickListener(View.OnClickListener {
                        listener.refresh()
                    })
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }
                stampGroup.stamps.forEach {
                    stampDetail {
                        // Epoxy diffs models by id, so stamp ids must be distinct within the
                        // group.
                        id(it.stamp.id)
                        stampDetail(it)
                    }
                }
            }
        }
    }

    interface StampGroupInfoListener : Startable {

        fun refresh()
    }
}
