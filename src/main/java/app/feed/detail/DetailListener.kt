/*
 * Declares a paged source of Stamp lists that is started by observe in a caller's coroutine scope
 * and configured through setListener.
 */
package app.feed.detail

import app.channel.state.Stamp
import app.chat.model.MovieDetail
import app.data.base.PagedSource
import kotlinx.coroutines.CoroutineScope

interface DetailListener : PagedSource<List<Stamp>> {
    fun observe(scope: CoroutineScope)
    fun setListener(movieDetail: MovieDetail)
}
