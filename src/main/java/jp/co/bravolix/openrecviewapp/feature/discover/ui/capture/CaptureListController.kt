/*
 * Turns a paged capture list state into Epoxy models for a grid. Depending on the state it shows a
 * full-screen loading view, an error view with retry, or a title row with a filter button. After
 * the title comes either an empty message or one cell per capture plus a load-more footer. Each
 * setData call rebuilds the models, and every user action is forwarded to the Listener supplied by
 * the hosting screen.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R
import app.base.addEmpty
import app.base.error
import jp.co.bravolix.openrecviewapp.common.ui.event.ViewEvent
import app.base.addLoadingFull
import app.base.loadingMore
import app.base.title
import app.ui.binding.captureItem
import app.capture.Capture
import app.text.UiText
import app.domain.resource.PagingResource as DataState

class CaptureListController(
    private val listener: Listener,
    private val title: UiText,
    private val resources: Resources
) : TypedEpoxyController<DataState<List<Capture>>>() {

    companion object {
        /**
         * A fixed id keeps the title row's identity stable across rebuilds, so Epoxy updates it in
         * place instead of re-inserting it.
         */
        private const val TITLE_ID = "title_id"
    }

    /**
     * Retry and load-more calls also reach the host through this listener, by way of ViewEvent.
     */
    interface Listener : ViewEvent {
        fun onCaptureClick(capture: Capture)

        fun onFilterClick()
    }

    init {
        // With filtering on, Epoxy drops a later model whose id repeats an earlier one instead of
        // failing, so two captures sharing an id appear once.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: DataState<List<Capture>>?) {
        // Before the first setData there is no state, so no models are built.
        if (data == null) {
            return
        }
        when {
            // The full-screen spinner appears only while nothing has loaded yet; a loading state
            // that already holds a value falls through to the later branches.
            data.isLoadingWithoutValue() -> addLoadingFull()
            data.isFailed() -> error {
                id("error")
                onClickListener(View.OnClickListener { listener.onRetryClick() })
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
            else -> {
                val value = data.value
                // A state that is neither failed nor loading-empty but has no value renders
                // nothing at all.
                if (value != null) {
                    title {
                        id(TITLE_ID)
                        title(title.resolve(resources))
                        filterText(resources.getString(R.string.filter))
                        clickListener(View.OnClickListener { listener.onFilterClick() })
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    }

                    if (value.isEmpty()) {
                        addEmpty(message = resources.getString(R.string.message_empty_capture))
                    } else {
                        // The count is copied into a local so the span lambda uses this build's
                        // value.
                        val spanCount = spanCount

                        value.forEach { capture ->
                            captureItem {
                                id(capture.id, null)
                                data(capture)
                                clickListener { model, _, _, _ ->
                                    listener.onCaptureClick(model.data())
                                }
                                // For example, with 6 total spans and spanCount 3, each cell takes
                                // 2 spans, giving three per row, while the title and footer take
                                // the full width.
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                            }
                        }

                        if (data.hasMore) {
                            loadingMore {
                                // Adding the list's hash to the id gives the footer a new identity
                                // whenever the page contents change, so Epoxy binds it again and
                                // the next page is requested.
                                id("loadingMore", value.hashCode().toString())
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                // Binding the footer requests the next page
                                onBindListener { _, _, _ -> listener.onLoadMore() }
                            }
                        }
                    }
                }
            }
        }
    }
}
