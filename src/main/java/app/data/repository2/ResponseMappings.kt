/*
 * Provides list and flow mapping that logs and drops the items whose conversion fails, rather than
 * failing the whole result.
 */
package app.data.repository2

import app.support.util.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Maps each item on its own; an item whose conversion throws is logged and left out, so the
 * result can be shorter than the input.
 */
inline fun <T, R> List<T>.mapTrial(transform: (T) -> R): List<R> {
    val result = ArrayList<R>(size)
    for (item in this) {
        try {
            result.add(transform(item))
        } catch (e: Throwable) {
            Logger2.d(e.toString())
        }
    }
    return result
}

/**
 * Maps each value as it arrives; a value whose conversion throws is logged and skipped, while a
 * null result is emitted like any other.
 */
fun <T, R> Flow<T>.mapNotException(transform: suspend (T) -> R): Flow<R> = flow {
    collect { value ->
        val mapped = try {
            transform(value)
        } catch (e: Exception) {
            Logger2.d(e.toString())
            return@collect
        }
        // Returning from collect skips only the failed value, and emit sits outside the try, so
        // failures downstream are not swallowed here.
        emit(mapped)
    }
}
