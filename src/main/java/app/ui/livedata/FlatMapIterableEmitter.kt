/*
 * Runs iterable on item and emits each result in order; an empty result emits nothing.
 */
package app.ui.livedata

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T, R> FlowCollector<R>.flatMapIterable(item: T, iterable: suspend T.() -> Iterable<R>) =
    iterable(item).forEach {
        emit(it)
    }
