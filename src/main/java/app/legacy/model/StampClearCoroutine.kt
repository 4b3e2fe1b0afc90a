/*
 * A hand-written coroutine body: invoking it ignores the scope and starts the stamp-clearing
 * suspend lambda directly on the given continuation.
 */
package app.legacy.model

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body that clears the stored stamps, for Java callers that start it with
 * runBlocking. The constructor argument is the unused parent continuation.
 */
class StampClearCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val clear: suspend () -> Unit = { StampModel.modelLazy.clearStamps() }
        // Returns the suspension marker if clearing suspends, otherwise its result, as the suspend
        // calling convention requires.
        return clear.startCoroutineUninterceptedOrReturn(continuation)
    }
}
