/*
 * Declares a SelectableSource of Capture lists ordered by GameSyleVioSortType, loading results for
 * a query inside a coroutine scope the caller supplies.
 */
package app.feed.search

import app.capture.Capture
import app.capture.GameSyleVioSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface SearchHistory : SelectableSource<List<Capture>, GameSyleVioSortType> {
    fun load(query: String, scope: CoroutineScope)
}
