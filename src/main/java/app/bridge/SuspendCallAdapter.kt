package app.bridge

import app.api.controller.PointController
import app.domain.resource.Result2
import app.domain.task.SuspendTask
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.model.exception.ApiException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// SuspendTask suspend implementation
class SuspendCallAdapter : SuspendTask {

    fun interface ResultCallback2 {
        fun onResult(success: Boolean, exception: Exception?)
    }

    /**
     * Suspends until verifyReceipts reports; the callback must fire exactly once, since resuming
     * twice throws.
     */
    override suspend fun run(): Result2<Unit> = suspendCoroutine { cont ->
        val resultCallback = CallbackResumer(cont)
        PointController().verifyReceipts(resultCallback::onResult)
    }

    class CallbackResumer(
        private val continuation: Continuation<Result2<Unit>>
    ) : ResultCallback2 {

        override fun onResult(success: Boolean, exception: Exception?) {
            if (success) {
                continuation.resume(Result2.Success(Unit))
                return
            }

            // Errors that are not FenronorErrorException, including null, become UnknownError.
            val fenronorError = exception as? FenronorErrorException ?: return fail(UnknownError(), continuation)

            // errorType 1: access failure, 2: API error; any other type is passed on as is
            when (fenronorError.errorType) {
                // Access failures are rethrown as IOException carrying the original message.
                1 -> {
                    val e = IOException(fenronorError.message)
                    fail(e, continuation)
                }

                // API errors become ApiException, with the response status (the HTTP status when
                // the body has none) as both codes and its error message used twice.
                2 -> {
                    val errorMessage = fenronorError.response.errorMessage
                    val e = ApiException(
                        fenronorError.response.status?.toInt() ?: fenronorError.statusCode,
                        errorMessage,
                        errorMessage,
                        fenronorError.response.status?.toInt() ?: fenronorError.statusCode
                    )
                    fail(e, continuation)
                }

                else -> fail(fenronorError, continuation)
            }
        }

        private fun fail(
            exception: Throwable,
            continuation: Continuation<Result2<Unit>>
        ) {
            continuation.resume(Result2.Failure(exception))
        }
    }
}
