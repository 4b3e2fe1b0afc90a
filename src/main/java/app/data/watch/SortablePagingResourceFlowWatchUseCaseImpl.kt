/*
 * Keeps a paged result in a state flow and moves it through first fetch, retry, refresh, request
 * change and load-more, with subclasses doing the actual page loads in fetchPage and loadMorePage.
 * The request the caller picked sits in _requestFlow, while _resultFlow and cursor record the
 * request and next key of the last successful fetch, which load-more then continues from. A new
 * fetch cancels any running fetch and load-more, and load-more does nothing while either is
 * running.
 */
package app.data.watch

import app.data.base.SelectableSource
import app.domain.resource.PagingResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class SortablePagingResourceFlowWatchUseCaseImpl<T, S, U : Any>(
    initialRequest: U? = null,
) : SelectableSource<T, U?> {
    private val stateFlowBacking = MutableStateFlow<PagingResource<T>?>(null)
    /**
     * filterNotNull hides the initial null, so collectors get nothing until a fetch first writes a
     * state.
     */
    override val data: Flow<PagingResource<T>> = stateFlowBacking.asStateFlow().filterNotNull()

    private val _requestFlow = MutableStateFlow<U?>(initialRequest)
    override val secondary: Flow<U?> = _requestFlow.asStateFlow()

    // Request of the last successful fetch.
    private val _resultFlow = MutableStateFlow<U?>(initialRequest)
    override val primary: Flow<U?> = _resultFlow.asStateFlow()

    private var fetchJob: Job? = null
    private var loadMoreJob: Job? = null
    /**
     * Next key from the last loaded page; load-more stops early while it is null.
     */
    private var cursor: S? = null

    fun mapValue(transform: (T) -> T) {
        // Keeps the loading and hasMore flags; if transform throws, the value is dropped and the
        // throwable is stored as the exception. Does nothing while no state exists.
        stateFlowBacking.value = stateFlowBacking.value?.let { old ->
            try {
                PagingResource(
                    value = old.value?.let(transform),
                    exception = old.exception,
                    isLoading = old.isLoading,
                    hasMore = old.hasMore,
                )
            } catch (throwable: Throwable) {
                PagingResource(
                    value = null,
                    exception = throwable,
                    isLoading = old.isLoading,
                    hasMore = old.hasMore,
                )
            }
        }
    }

    override suspend fun refresh() {
        // Unlike retry, refresh leaves a running fetch alone, and it keeps the old value visible
        // while loading.
        if (fetchJob != null) return
        fetch(reset = false)
    }

    override suspend fun retry() = fetch(reset = true)

    override suspend fun loadMore() {
        if (fetchJob != null || loadMoreJob != null) return
        coroutineScope {
            loadMoreJob = launch { doLoadMore() }
            loadMoreJob?.join()
            loadMoreJob = null
        }
    }

    override suspend fun update(request: U?) {
        _requestFlow.value = request
        fetch(reset = false)
    }

    override val state: PagingResource<T> get() = stateFlowBacking.value ?: PagingResource()

    override val selected: U? get() = _requestFlow.value

    override val fallback: U? get() = _resultFlow.value

    private suspend fun fetch(reset: Boolean) {
        fetchJob?.cancel()
        loadMoreJob?.cancel()
        coroutineScope {
            val job = launch { doFetch(reset) }
            fetchJob = job
            job.join()
            // A newer fetch may have cancelled this job and set fetchJob to its own; clearing only
            // our own job keeps the guards in refresh and loadMore working.
            if (fetchJob === job) fetchJob = null
        }
    }

    private suspend fun doFetch(reset: Boolean) {
        // With no request selected, nothing is fetched and the state stays as it was.
        val rq = _requestFlow.value ?: return
        val old = if (reset) null else stateFlowBacking.value

        stateFlowBacking.value = old?.copy(
            exception = null,
            isLoading = true,
        ) ?: PagingResource(
            isLoading = true,
        )

        try {
            val result = fetchPage(rq)
            cursor = result.nextKey
            _resultFlow.value = rq
            stateFlowBacking.value = PagingResource(
                value = result.value,
                hasMore = result.hasNextKey(),
            )
        } catch (_: CancellationException) {
            return
        } catch (throwable: Throwable) {
            // On failure the old value stays visible with the error; after a reset, only the error
            // is kept.
            stateFlowBacking.value = old?.copy(
                isLoading = false,
                exception = throwable,
            ) ?: PagingResource(
                exception = throwable,
            )
        }
    }

    private suspend fun doLoadMore() {
        // Continues the last successful request rather than the selected one, so new pages match
        // the data already shown.
        val rq = _resultFlow.value ?: return
        val old = stateFlowBacking.value ?: return
        val cur = cursor ?: return
        val value = old.value ?: return

        stateFlowBacking.value = old.copy(
            exception = null,
            isLoading = true,
        )

        try {
            val result = loadMorePage(
                oldValue = value,
                nextKey = cur,
                rq = rq,
            )
            cursor = result.nextKey
            stateFlowBacking.value = PagingResource(
                value = result.value,
                hasMore = result.hasNextKey(),
            )
        } catch (_: CancellationException) {
            return
        } catch (throwable: Throwable) {
            // Reads the current state rather than old, so a mapValue made during the load is kept.
            stateFlowBacking.value = stateFlowBacking.value?.copy(
                exception = throwable,
                isLoading = false,
            ) ?: PagingResource(
                exception = throwable,
            )
        }
    }

    protected abstract suspend fun fetchPage(rq: U): PagingResult<T, S>

    protected abstract suspend fun loadMorePage(
        oldValue: T,
        nextKey: S,
        rq: U,
    ): PagingResult<T, S>
}
