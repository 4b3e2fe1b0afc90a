/*
 * Turns a callback-based movie request into a suspending call by resuming the given continuation
 * with Success holding the movie item or Failure holding the error.
 */
package app.api.controller

import app.callback.AsyncCallback
import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5Item
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MovieV5Callback(
    private val continuation: Continuation<Result2<MovieV5Item>>,
) : AsyncCallback<MovieV5Item>() {
    override fun onSuccess(data: MovieV5Item) {
        // The response item is passed on unchanged.
        continuation.resume(Result2.Success(data))
    }

    override fun onError(exception: FenronorErrorException) {
        continuation.resume(Result2.Failure(exception))
    }
}
