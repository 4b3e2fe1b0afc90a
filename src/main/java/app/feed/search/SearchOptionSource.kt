/*
 * Declares a SelectableSource of Capture lists ordered by SyleVioSortType, whose load takes no
 * query and runs in a coroutine scope the caller supplies.
 */
package app.feed.search

import app.capture.Capture
import app.capture.SyleVioSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface SearchOptionSource : SelectableSource<List<Capture>, SyleVioSortType> {
    fun load(scope: CoroutineScope)
}
