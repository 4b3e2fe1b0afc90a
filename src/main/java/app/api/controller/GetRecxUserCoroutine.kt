/*
 * Suspend function class whose invoke ignores its scope and returns
 * RecxUserController.getRecxUser(). This lets Java code pass it where a CoroutineScope block is
 * expected.
 */
package app.api.controller

import jp.co.bravolix.openrecviewapp.legacy.network.model.RecxUserItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that FenronorHttpClient runs blocking to read the signed-in user for the request
 * headers; null when nobody is signed in. The completion the Java caller passes is not used.
 */
class GetRecxUserCoroutine(completion: Continuation<*>?) : suspend (CoroutineScope) -> RecxUserItem? {
    override suspend fun invoke(scope: CoroutineScope): RecxUserItem? = RecxUserController.getRecxUser()
}
