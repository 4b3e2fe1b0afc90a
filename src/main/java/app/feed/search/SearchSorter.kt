/*
 * Declares a SelectableSource of Capture lists ordered by ChannelSyleVioSortType, loading results
 * for a query inside a coroutine scope the caller supplies.
 */
package app.feed.search

import app.capture.Capture
import app.capture.ChannelSyleVioSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface SearchSorter : SelectableSource<List<Capture>, ChannelSyleVioSortType> {
    fun load(query: String, scope: CoroutineScope)
}
