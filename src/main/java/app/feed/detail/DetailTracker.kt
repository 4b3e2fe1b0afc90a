/*
 * Declares a paged source of StampDetail lists that tracks one StampGroup inside a coroutine scope
 * the caller supplies. It exposes isTracking as a flow and takes a MovieDetail through
 * setListener.
 */
package app.feed.detail

import app.chat.model.MovieDetail
import app.channel.state.StampDetail
import app.channel.state.StampGroup
import app.data.base.PagedSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface DetailTracker : PagedSource<List<StampDetail>> {
    val isTracking: Flow<Boolean>
    fun track(group: StampGroup, scope: CoroutineScope)
    fun setListener(movieDetail: MovieDetail)
}
