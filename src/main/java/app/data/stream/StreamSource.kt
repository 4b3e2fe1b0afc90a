/*
 * Paging source of Section lists that attach binds to a scope and a FeedScope, with start and stop
 * controls.
 */
package app.data.stream

import app.data.base.ResultSource
import app.feed.FeedScope
import app.feed.Section
import kotlinx.coroutines.CoroutineScope

interface StreamSource : ResultSource<List<Section>> {
    fun attach(scope: CoroutineScope, feedScope: FeedScope)

    fun start()
    fun stop()
}
