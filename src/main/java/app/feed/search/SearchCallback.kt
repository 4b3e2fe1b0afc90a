/*
 * Declares a ResultSource of Capture lists whose load runs in a coroutine scope the caller
 * supplies.
 */
package app.feed.search

import app.capture.Capture
import app.data.base.ResultSource
import kotlinx.coroutines.CoroutineScope

interface SearchCallback : ResultSource<List<Capture>> {
    fun load(scope: CoroutineScope)
}
