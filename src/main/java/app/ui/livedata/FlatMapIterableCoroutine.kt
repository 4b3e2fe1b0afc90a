package app.ui.livedata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection calls iterable again, since the flow body reruns per collector.
 */
fun <T, R> flatMapIterable(item: T, iterable: suspend T.() -> Iterable<R>): Flow<R> =
    flow { this.flatMapIterable(item, iterable) }
