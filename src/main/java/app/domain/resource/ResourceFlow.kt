/*
 * Turns each value from the upstream flow into a Resource holding that value, with no error and
 * not loading. Every collect runs the upstream again through a wrapping collector.
 */
package app.domain.resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlow<T>(private val upstream: Flow<T>): Flow<Resource<T>> {

    override suspend fun collect(collector: FlowCollector<Resource<T>>) {
        upstream.collect(ResourceFlowCollector(collector))
    }

    class ResourceFlowCollector<T>(private val collector: FlowCollector<Resource<T>>): FlowCollector<T> {

        override suspend fun emit(value: T): Unit = collector.emit(Resource(value))
    }
}
