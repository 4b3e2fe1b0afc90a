/*
 * Result2 counterparts of the standard Result helpers for building, inspecting and unwrapping a
 * result.
 */
package app.domain.resource

/**
 * Runs block and wraps its value as Success, or anything it throws as Failure.
 */
inline fun <T> runCatching(block: () -> T): Result2<T> =
    try {
        Result2.Success(block())
    } catch (e: Throwable) {
        // Throwable is caught, so errors and coroutine cancellation also end up as Failure instead
        // of propagating.
        Result2.Failure(e)
    }

/**
 * Runs action with the value of a Success; a Failure is passed on untouched.
 */
inline fun <T> Result2<T>.onSuccess(action: (T) -> Unit): Result2<T> {
    if (this is Result2.Success) action(value)
    // The receiver itself is returned so further calls can chain.
    return this
}

/**
 * The value of a Success; the exception of a Failure is thrown.
 */
fun <T> Result2<T>.getOrThrow(): T =
    when (this) {
        is Result2.Success -> value
        is Result2.Failure -> throw exception
    }
