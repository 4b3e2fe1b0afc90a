/*
 * Keeps a paged result in a state flow and moves it through refresh, retry and load-more calls
 * that subclasses back with fetchPage and loadMorePage. Each call starts its work in a child job
 * and waits for it to finish. The fetchJob and loadMoreJob fields record what is running, so a
 * refresh cancels both, a retry is skipped during a fetch, and loadMore runs only when neither is
 * active. The cursor from the latest page is kept for the next loadMore.
 */
package app.data.watch

import app.data.base.ResultSource
import app.domain.resource.PagingResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal abstract class PagingResourceFlowWatchUseCaseImpl<T : Any, S> : ResultSource<T> {

    /**
     * The flow starts as null and that null is filtered out, so collectors get nothing until
     * something first writes the flow.
     */
    override val data get() = stateFlow.asStateFlow().filterNotNull()
    override val state: PagingResource<T> get() = stateFlow.value ?: PagingResource()

    private val stateFlow = MutableStateFlow<PagingResource<T>?>(null)

    private var currentCursor: S? = null
    private var fetchJob: Job? = null
    private var loadMoreJob: Job? = null

    fun mapData(transform: (T) -> T) {
        state?.let { oldState ->
            stateFlow.value = try {
                PagingResource(
                    value = oldState.value?.let(transform),
                    exception = oldState.exception,
                    isLoading = oldState.isLoading,
                    hasMore = oldState.hasMore
                )
            } catch (throwable: Throwable) {
                PagingResource(
                    value = null,
                    exception = throwable,
                    isLoading = oldState.isLoading,
                    hasMore = oldState.hasMore
                )
            }
        }
    }

    override suspend fun refresh() {
        fetch(reset = true)
    }

    override suspend fun retry() {
        fetch(reset = false)
    }

    override suspend fun loadMore() {
        // Skipped while a fetch or another load-more is running.
        if (fetchJob == null && loadMoreJob == null) {
            coroutineScope {
                loadMoreJob = launch { doLoadMore() }
                loadMoreJob!!.join()
                loadMoreJob = null
            }
        }
    }

    private suspend fun fetch(reset: Boolean) {
        // A retry is dropped while a fetch runs, whereas a refresh cancels that fetch and any
        // load-more.
        if (!reset && fetchJob != null) return

        fetchJob?.cancel()
        loadMoreJob?.cancel()

        coroutineScope {
            val job = launch { doFetch(reset) }
            fetchJob = job
            job.join()
            // A refresh that started meanwhile has stored its own job here, so this call clears
            // only its own job.
            if (fetchJob === job) fetchJob = null
        }
    }

    protected abstract suspend fun loadMorePage(
        oldValue: T?,
        oldCursor: S?
    ): PagingResult<T?, S?>

    protected abstract suspend fun fetchPage(): PagingResult<T?, S?>

    private suspend fun doFetch(reset: Boolean) {
        // Refresh clears the old value, while retry keeps it and clears only the error.
        stateFlow.value = if (reset) PagingResource(value = null, isLoading = true)
        else state?.copy(exception = null, isLoading = true) ?: PagingResource(value = null, isLoading = true)

        try {
            val result = fetchPage()
            currentCursor = result.nextKey
            stateFlow.value = PagingResource(
                value = result.value,
                hasMore = result.hasNextKey()
            )
        } catch (throwable: Throwable) {
            // A cancelled fetch writes nothing and leaves the state to the refresh that cancelled
            // it.
            if (throwable is CancellationException) return
            stateFlow.value = state?.copy(exception = throwable, isLoading = false)
                ?: PagingResource(value = null, exception = throwable)
        }
    }

    private suspend fun doLoadMore() {
        val oldResource = state
        val oldValue = oldResource?.value ?: return
        // With no cursor there is no further page to load.
        val oldCursor = currentCursor ?: return

        stateFlow.value = oldResource.copy(exception = null, isLoading = true)

        try {
            val result = loadMorePage(oldValue, oldCursor)
            currentCursor = result.nextKey
            // The value from loadMorePage replaces the old value outright and is not appended to
            // it here.
            stateFlow.value = PagingResource(
                value = result.value,
                hasMore = result.hasNextKey()
            )
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) return
            // On failure the earlier value stays, with the error attached.
            stateFlow.value = oldResource.copy(exception = throwable, isLoading = false)
        }
    }
}
