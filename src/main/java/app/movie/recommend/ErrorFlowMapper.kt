/*
 * Reduces a stream of paging resources to their exceptions. Null resources and ones without an
 * exception are skipped, and each remaining exception is forwarded in order.
 */
package app.movie.recommend

import app.domain.resource.PagingResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowMapper(
    private val source: Flow<PagingResource<*>?>
) : Flow<Throwable> {
    override suspend fun collect(collector: FlowCollector<Throwable>) {
        source.collect {
            val value = it?.exception
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
