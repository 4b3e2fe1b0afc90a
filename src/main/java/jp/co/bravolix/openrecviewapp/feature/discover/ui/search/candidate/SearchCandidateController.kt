/*
 * Turns a search-candidate resource into Epoxy list rows: a full loading row, an error row whose
 * retry calls the listener's start, or a trends section followed by a history section, each under
 * its own header. The owning screen hands data to the controller, and buildModels rebuilds every
 * row from it. Taps and remove taps on candidate rows go back to the listener with the candidate
 * bound to that row.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.candidate

import android.content.res.Resources
import app.base.addLoadingFull
import app.base.dpToPx
import e.a.a.a.b.a.binding.Startable
import app.base.loadError
import app.base.sectionHeader
import app.base.spacing
import app.domain.resource.Resource
import app.search.SearchCandidate
import app.discover.search.candidate.SearchCandidateViewData
import app.ui.binding.searchCandidate
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

internal class SearchCandidateController(
    private val resources: Resources,
    private val listener: Listener) : TypedEpoxyController<Resource<SearchCandidateViewData?>>() {

    internal interface Listener : Startable {
        fun onCandidateClicked(candidate: SearchCandidate)
        fun onCandidateRemoved(candidate: SearchCandidate)
    }

    /**
     * The checks run in order, so a failed resource that still holds a value shows the error row
     * rather than candidates. A resource with no value that is neither loading nor failed builds
     * no rows.
     */
    override fun buildModels(data: Resource<SearchCandidateViewData?>?) {
        if (data == null) return
        when {
            data.isLoadingWithoutValue -> addLoadingFull()
            data.isFailed -> loadError {
                id("error")
                onRetryClick { listener.start() }
                // Occupy the whole row
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
            data.value != null -> {
                // The view data unpacks as trends first and history second. An empty list skips
                // both its header and its rows, so when both lists are empty nothing is shown.
                val (trends, history) = data.value!!
                if (trends.isNotEmpty()) {
                    val trendString = resources.getString(R.string.search_trend_keyword)
                    buildHeader(trendString)
                    buildTrends(trends)
                    // The gap is added only after a non-empty trends section, and it still ends
                    // the list when history is empty.
                    spacing {
                        id(SPACING)
                        height(dpToPx(24).toFloat())
                    }
                }
                if (history.isNotEmpty()) {
                    val historyString = resources.getString(R.string.search_history)
                    buildHeader(historyString)
                    buildHistory(history)
                }
            }
        }
    }

    private fun buildHeader(title: String) {
        sectionHeader {
            // Adding the title to the shared header id gives the trend and history headers
            // different ids.
            id(HEADER_ID, title)
            title(title)
        }
    }

    private fun buildTrends(data: List<SearchCandidate>) {
        for (trend in data) {
            searchCandidate {
                // The TREND part keeps a keyword that appears in both lists from having the same
                // id as its history row.
                id(trend.keyword, TREND)
                data(trend)
                onClick { model, _, _, _ -> listener.onCandidateClicked(model.data()) }
                onRemoveClick { model, _, _, _ -> listener.onCandidateRemoved(model.data()) }
                // Trend rows are shown without a remove action; only history rows pass true.
                removable(false)
            }
        }
    }

    private fun buildHistory(data: List<SearchCandidate>) {
        for (history in data) {
            searchCandidate {
                id(history.keyword, HISTORY)
                data(history)
                onClick { model, _, _, _ -> listener.onCandidateClicked(model.data()) }
                onRemoveClick { model, _, _, _ -> listener.onCandidateRemoved(model.data()) }
                removable(true)
            }
        }
    }

    companion object {
        private const val HEADER_ID = "header"
        private const val TREND = "trend"
        private const val HISTORY = "history"
        private const val SPACING = "spacing"
    }
}
