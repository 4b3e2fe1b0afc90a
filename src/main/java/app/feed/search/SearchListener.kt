/*
 * Declares a SelectableSource of Capture lists ordered by ChannelCaptureSortType, loading results
 * for a query inside a coroutine scope the caller supplies.
 */
package app.feed.search

import app.capture.Capture
import app.capture.ChannelCaptureSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface SearchListener : SelectableSource<List<Capture>, ChannelCaptureSortType> {
    fun load(query: String, scope: CoroutineScope)
}
