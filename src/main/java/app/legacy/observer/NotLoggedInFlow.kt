/*
 * On each collection, collects the upstream through a NotLoggedInCollector, so only false values
 * arrive downstream.
 */
package app.legacy.observer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotLoggedInFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotLoggedInCollector(collector, this))
    }
}
