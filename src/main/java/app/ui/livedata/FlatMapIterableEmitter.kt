package app.ui.livedata

import r0.a.k2.f

/**
 * Items are emitted one by one in the iterable's order; an empty iterable emits nothing.
 */
suspend fun <T, R> f<R>.flatMapIterable(item: T, iterable: suspend T.() -> Iterable<R>) =
    iterable(item).forEach {
        a(it)
    }
