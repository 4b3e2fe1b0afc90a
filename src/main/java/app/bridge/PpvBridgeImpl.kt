/*
 * Loads a channel's PpvEvent list from the PlanLister in a GlobalScope coroutine, then passes the
 * list to onSuccess or the converted error to onError.
 */
package app.bridge

import app.data.repository.PlanLister
import app.legacy.observer.CoroutineUtils
import app.ppv.PpvEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PpvBridgeImpl(
    private val ppvEventRepository: PlanLister,
) : PpvEventsBridge {

    override fun fetchPpvEvents(channelId: String, listener: ResultListener<List<PpvEvent>>) {
        // The method returns immediately, and the listener is called later on a background thread.
        GlobalScope.launch {
            try {
                val results = ppvEventRepository.listPlans(channelId)
                listener.onSuccess(results)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }
}
