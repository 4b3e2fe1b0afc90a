/*
 * Holds one PagingResource in a StateFlow and runs loads through two job slots. refresh cancels
 * both slots and reloads from the first page. loadMore extends the value with the stored key and
 * refuses to overlap either load. Each load is launched in the caller's coroutine and joined, so
 * the suspend calls return once it finishes or is cancelled. Subclasses implement the two fetches
 * and can rewrite state through mutate or mapData.
 */
package app.data.watch

import app.data.base.ResultSource
import app.domain.resource.PagingResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Paged list state as a flow: the first page comes from fetchInitialData, each further page from
 * fetchMoreData with the key the previous page returned. A null next key ends paging.
 */
abstract class PagingResourceFlowBase<T, K> : ResultSource<T> {

    /**
     * Starts with a null value, which loadMore and retry take to mean nothing is loaded.
     */
    protected val stateFlow = MutableStateFlow(PagingResource<T>(value = null))

    override val data: Flow<PagingResource<T>> get() = stateFlow.asStateFlow()
    override val state: PagingResource<T> get() = stateFlow.value

    /**
     * Replaced after every successful page; while null, doLoadMore does nothing.
     */
    private var nextKey: K? = null
    private var fetchJob: Job? = null
    private var loadMoreJob: Job? = null

    protected abstract suspend fun fetchInitialData(): PagingResult<T, K>

    /**
     * Returns the whole value so far, the loaded data with the new page added.
     */
    protected abstract suspend fun fetchMoreData(data: T, key: K): PagingResult<T, K>

    /**
     * Starts the observers that keep the loaded data up to date; they live as long as scope.
     */
    open fun setup(scope: CoroutineScope) {}

    open fun bindScope(scope: CoroutineScope) = setup(scope)

    fun load(scope: CoroutineScope) = setup(scope)

    /**
     * bindScope, load and collect all make the same call to setup.
     */
    fun collect(scope: CoroutineScope) = setup(scope)

    /**
     * Applies transform to the loaded value; a throwing transform leaves a null value with the error.
     */
    fun mapData(transform: (T) -> T) {
        mutate { old ->
            try {
                // With no value loaded, transform is never called and the value stays null.
                old.copy(value = old.value?.let(transform))
            } catch (throwable: Throwable) {
                old.copy(value = null, exception = throwable)
            }
        }
    }

    protected fun mutate(transform: (PagingResource<T>) -> PagingResource<T>) {
        // Subclasses use this to replace the whole resource, including its flags and error.
        stateFlow.value = transform(stateFlow.value)
    }

    /**
     * Changes the loaded value in place, without fetching again.
     */
    protected fun postWithoutRefreshing(transform: (T) -> T) = mapData(transform)

    override suspend fun refresh() {
        // A refresh cancels a running fetch or load-more and starts over from the first page.
        fetchJob?.cancel()
        loadMoreJob?.cancel()
        coroutineScope {
            val job = launch { doFetch() }
            fetchJob = job
            job.join()
            // Only the job this call launched is cleared. If a newer refresh cancelled it, the
            // slot already holds that newer job and stays set.
            if (fetchJob === job) fetchJob = null
        }
    }

    override suspend fun loadMore() {
        // Nothing loaded yet: the first page is fetched instead.
        if (state.value == null) {
            // A running refresh will bring the first page, so none is started then.
            if (fetchJob == null) refresh()
            return
        }
        if (fetchJob != null || loadMoreJob != null) return
        coroutineScope {
            val job = launch { doLoadMore() }
            loadMoreJob = job
            job.join()
            if (loadMoreJob === job) loadMoreJob = null
        }
    }

    override suspend fun retry() {
        // A failed first load is retried by refresh, and a failed later page by loadMore.
        if (state.value == null) refresh() else loadMore()
    }

    private suspend fun doFetch() {
        // The old value stays visible while the first page loads again.
        stateFlow.value = state.copy(exception = null, isLoading = true)
        try {
            val result = fetchInitialData()
            nextKey = result.nextKey
            // A new resource, so isLoading and any earlier error are cleared.
            stateFlow.value = PagingResource(value = result.value, hasMore = result.hasNextKey())
        } catch (e: CancellationException) {
            // The call that cancelled this fetch owns the state now.
        } catch (throwable: Throwable) {
            // The error is added to the current state, so the old value stays visible alongside
            // it.
            stateFlow.value = state.copy(exception = throwable, isLoading = false)
        }
    }

    private suspend fun doLoadMore() {
        val old = state
        val value = old.value ?: return
        val key = nextKey ?: return
        stateFlow.value = old.copy(exception = null, isLoading = true)
        try {
            val result = fetchMoreData(value, key)
            nextKey = result.nextKey
            // The subclass returns the whole value. For example, with 20 items loaded and a
            // 20-item page, the value now holds 40.
            stateFlow.value = PagingResource(value = result.value, hasMore = result.hasNextKey())
        } catch (e: CancellationException) {
        } catch (throwable: Throwable) {
            stateFlow.value = state.copy(exception = throwable, isLoading = false)
        }
    }
}
