/*
 * Turns the callback-based movie detail request into a suspending call by resuming a waiting
 * coroutine with either the list response's first item or the error.
 */
package app.api.controller

import app.callback.AsyncCallback
import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieDetailV5Item
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieDetailV5ListItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MovieDetailV5Callback(
    private val continuation: Continuation<Result2<MovieDetailV5Item>>,
) : AsyncCallback<MovieDetailV5ListItem>() {
    override fun onSuccess(data: MovieDetailV5ListItem) {
        // Only firstItem of the list is passed on. Each callback resumes the continuation once.
        continuation.resume(Result2.Success(data.firstItem))
    }

    override fun onError(exception: FenronorErrorException) {
        continuation.resume(Result2.Failure(exception))
    }
}
