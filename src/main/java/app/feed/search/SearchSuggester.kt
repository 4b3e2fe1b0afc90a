/*
 * Declares a SelectableSource of Capture lists ordered by GameCaptureSortType, loading results for
 * a query inside a coroutine scope the caller supplies.
 */
package app.feed.search

import app.capture.Capture
import app.capture.GameCaptureSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface SearchSuggester : SelectableSource<List<Capture>, GameCaptureSortType> {
    fun load(query: String, scope: CoroutineScope)
}
