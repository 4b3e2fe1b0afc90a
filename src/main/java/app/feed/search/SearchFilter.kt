/*
 * Declares a SelectableSource of Capture lists ordered by DaltaNorCaptureSortType, loading results
 * for a query inside a coroutine scope the caller supplies.
 */
package app.feed.search

import app.capture.Capture
import app.capture.DaltaNorCaptureSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface SearchFilter : SelectableSource<List<Capture>, DaltaNorCaptureSortType> {
    fun load(query: String, scope: CoroutineScope)
}
