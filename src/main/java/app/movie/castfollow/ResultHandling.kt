package app.movie.castfollow

import app.domain.resource.Result2

/**
 * Runs [onSuccess] with the value of a success or [onFailure] with the exception of a failure.
 */
internal inline fun <A> Result2<A>.handle(onSuccess: (A) -> Unit, onFailure: (Throwable) -> Unit) = when (this) {
    is Result2.Success -> onSuccess(value)
    is Result2.Failure -> onFailure(exception)
}
