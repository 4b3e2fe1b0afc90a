/*
 * Exposes one fetched value as a flow of Resource states, running fetchData in a child coroutine
 * whose Job is kept so that a new load can cancel the previous one. The state moves from loading
 * to data or error, and cancellation leaves it unchanged. refresh only starts when no fetch is
 * running, while loadMore always restarts.
 */
package app.data.watch

import app.data.base.PagedSource
import app.domain.resource.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class ResourceFlowWatch<out T> : PagedSource<T> {
    /**
     * Null means nothing has been loaded yet; data filters it out, so collectors get nothing
     * before the first fetch.
     */
    protected val stateFlow = MutableStateFlow<Resource<@UnsafeVariance T>?>(null)
    private var job: Job? = null

    override val data: Flow<Resource<T>> get() = stateFlow.asStateFlow().filterNotNull()
    override val state: Resource<T> get() = stateFlow.value ?: Resource(null)

    protected abstract suspend fun fetchData(): T

    private suspend fun doFetch(loadMore: Boolean) {
        val current = if (loadMore) null else state
        stateFlow.value = Resource.loadingFrom(current)
        try {
            val data = fetchData()
            stateFlow.value = Resource(data)
        } catch (e: CancellationException) {
            // cancelled: the state is left as it is
        } catch (e: Throwable) {
            stateFlow.value = Resource.error(e, state)
        }
    }

    private suspend fun fetch(loadMore: Boolean) {
        job?.cancel()
        coroutineScope {
            val launched = launch { doFetch(loadMore) }
            job = launched
            launched.join()
            // Clears job only if no newer fetch has replaced it meanwhile.
            if (job === launched) job = null
        }
    }

    protected fun transformData(transform: (@UnsafeVariance T) -> @UnsafeVariance T) {
        val current = state ?: return
        stateFlow.value = try {
            Resource(current.value?.let(transform), current.exception, current.isLoading)
        } catch (e: Throwable) {
            // A throwing transform drops the value and records the exception.
            Resource(null, e, current.isLoading)
        }
    }

    override suspend fun refresh() {
        if (job == null) fetch(false)
    }

    override suspend fun loadMore() {
        fetch(true)
    }
}
