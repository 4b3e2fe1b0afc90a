package app.ui.livedata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection calls iterable again, since the flow body reruns per collector.
 */
fun <T, R> flatMapIterable(item: T, iterable: suspend T.() -> Iterable<R>): Flow<R> =
    flow { this.flatMapIterable(item, iterable) }

/**
 * Emits the items of each upstream list one by one, in order; an empty list emits nothing.
 */
fun <T> Flow<Iterable<T>>.flatMapIterable(): Flow<T> =
    flow { this@flatMapIterable.collect { list -> list.forEach { emit(it) } } }
