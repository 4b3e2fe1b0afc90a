/*
 * Turns one paging resource and a period label into Epoxy rows for a grid. A resource loading
 * without a value shows a full loader and a failed one shows an error row. Otherwise the title row
 * comes first, followed either by the empty state or by one cell per capture and, while more pages
 * remain, a footer. Every row except the captures spans the whole grid, and clicks and the
 * footer's bind go to the Listener.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.popular_capture

import android.content.res.Resources
import app.base.addEmptyState
import app.base.addLoadingFull
import app.base.errorStateModel
import app.base.loadingMoreModel
import app.base.titleModel
import app.capture.Capture
import app.domain.resource.PagingResource
import app.text.UiText
import app.ui.binding.captureModel
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * Builds the popular captures list: a title row with the ranking period and the sort button, then
 * the captures, a footer that loads the next page, or the loading, error and empty rows.
 */
class SyleVioListController(
    private val listener: Listener,
    private val resources: Resources
) : Typed2EpoxyController<PagingResource<List<Capture>>, UiText>() {

    interface Listener {
        fun onCaptureClicked(data: Capture)

        fun onRetryClicked()

        fun onLoadMore()

        fun onSortClicked()
    }

    init {
        // A row whose id was already built is dropped instead of failing the build, so a capture
        // repeated across pages shows only once.
        setFilterDuplicates(true)
    }

    override fun buildModels(captures: PagingResource<List<Capture>>?, label: UiText?) {
        // A null resource builds no rows.
        captures ?: return
        when {
            captures.isLoadingWithoutValue -> addLoadingFull()
            // Checked right after loading, so a failed resource shows only the error row, whatever
            // value it still holds.
            captures.isFailed -> errorStateModel {
                id("error")
                retryClickListener { _ -> listener.onRetryClicked() }
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
            else -> {
                // A resource that is neither loading without a value nor failed, but has no value,
                // builds nothing.
                val data = captures.value ?: return
                titleModel {
                    id(TITLE_ID)
                    // A null label leaves the title text null.
                    text(label?.resolve(resources))
                    buttonText(resources.getString(R.string.sort))
                    onClickListener { _ -> listener.onSortClicked() }
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }
                if (data.isEmpty()) {
                    addEmptyState(message = resources.getString(R.string.message_empty_ranking_capture))
                    // Returning here also skips the footer, so an empty list never asks for
                    // another page.
                    return
                }
                // Each capture takes an equal share of the row.
                val spanCount = spanCount
                data.forEach { capture ->
                    captureModel {
                        // The id comes from the capture alone; the null second part selects the
                        // CharSequence overload.
                        id(capture.id, null as CharSequence?)
                        data(capture)
                        clickListener { model, _, _, _ -> listener.onCaptureClicked(model.data()) }
                        // Divides by the controller's span count as read when the models were
                        // built: with a total of 6 and a spanCount of 3, each capture takes 2
                        // spans, and integer division drops any remainder.
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                    }
                }
                // The last page gets no footer.
                if (captures.hasMore) {
                    loadingMoreModel {
                        // The id changes with the list, so each new page binds the footer again and
                        // asks for the page after it.
                        id("loadingMore", data.hashCode().toString())
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        loadMoreCallback { _, _, _ -> listener.onLoadMore() }
                    }
                }
            }
        }
    }

    companion object {
        private const val TITLE_ID = "title_id"
    }
}
