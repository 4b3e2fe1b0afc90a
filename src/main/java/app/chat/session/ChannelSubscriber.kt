/*
 * A paged MovieDetail source that can also join by id within a caller's scope and accept added
 * values.
 */
package app.chat.session

import app.chat.model.MovieDetail
import app.data.base.PagedSource
import kotlinx.coroutines.CoroutineScope

interface ChannelSubscriber : PagedSource<MovieDetail> {

    fun join(id: String, scope: CoroutineScope)

    fun add(value: MovieDetail)
}
