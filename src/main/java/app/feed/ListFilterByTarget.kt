/*
 * Binds a nullable Capture to a list filter; each call delegates to CoroutineUtils.filterByTarget,
 * passing true.
 */
package app.feed

import app.capture.Capture
import app.legacy.observer.CoroutineUtils

class ListFilterByTarget(val target: Capture?) : (List<*>) -> List<*> {
    override fun invoke(list: List<*>): List<*> {
        return CoroutineUtils.filterByTarget(list, target, true)
    }
}
