/*
 * Sits between an upstream flow and the real collector, checking each Boolean before it is handed
 * on.
 */
package app.legacy.observer

import kotlinx.coroutines.flow.FlowCollector

class NotLoggedInCollector(
  private val collector: FlowCollector<Boolean>,
  flow: NotLoggedInFlow,
) : FlowCollector<Boolean> {
    // Passes on only false values.
    override suspend fun emit(value: Boolean) {
        if (value.not()) {
            collector.emit(value)
        }
    }
}
