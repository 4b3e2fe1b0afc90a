package app.ui.livedata

import r0.a.k2.m0

/**
 * Each collection calls iterable again, since the flow body reruns per collector.
 */
fun <T, R> flatMapIterable(item: T, iterable: suspend T.() -> Iterable<R>): m0<R> =
    m0 { this.flatMapIterable(item, iterable) }
