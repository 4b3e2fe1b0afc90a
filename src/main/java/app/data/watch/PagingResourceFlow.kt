/*
 * Keeps one PagingResource in a StateFlow and drives it through two job slots. A fetch cancels
 * both slots and loads the first page for the requested sort. loadMore extends the value with the
 * stored key and the loaded sort, and never overlaps another load. Each load is launched in the
 * caller's coroutine and joined, so the suspend calls return once it ends or is cancelled.
 * Subclasses supply the two network calls and may write stateFlow directly or transform the value
 * through mapData.
 */
package app.data.watch

import app.data.base.SelectableSource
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
 * Paged list state as a flow, loaded for a selectable sort: T is the value, K the page key and S
 * the sort. Changing the sort loads the first page again; a null next key ends paging.
 */
abstract class PagingResourceFlow<T, K, S>(defaultSort: S) : SelectableSource<T, S> {

    /**
     * Starts with a null value, which loadMore and retry read as nothing loaded yet.
     */
    protected val stateFlow = MutableStateFlow(PagingResource<T>(value = null))

    override val data: Flow<PagingResource<T>> get() = stateFlow.asStateFlow()
    override val state: PagingResource<T> get() = stateFlow.value

    // The sort asked for, and the sort of the data loaded last.
    private val requestedSort = MutableStateFlow(defaultSort)
    /**
     * Example: with sort A loaded, update(B) makes selected B at once, while fallback stays A
     * until B's first page arrives. If that page fails, fallback stays A.
     */
    private val loadedSort = MutableStateFlow(defaultSort)

    /** Sort of the loaded data. */
    override val primary: Flow<S> get() = loadedSort.asStateFlow()

    /** Sort asked for last. */
    override val secondary: Flow<S> get() = requestedSort.asStateFlow()

    override val selected: S get() = requestedSort.value
    override val fallback: S get() = loadedSort.value

    /**
     * Replaced by every successful page; while null, doLoadMore asks for nothing.
     */
    private var nextKey: K? = null
    private var fetchJob: Job? = null
    private var loadMoreJob: Job? = null

    protected abstract suspend fun fetchInitialData(sort: S): PagingResult<T, K>

    /**
     * Returns the whole value so far, the loaded data with the new page added.
     */
    protected abstract suspend fun fetchMoreData(data: T, key: K, sort: S): PagingResult<T, K>

    /**
     * Starts the observers that keep the loaded data up to date; they live as long as scope.
     */
    open fun setup(scope: CoroutineScope) {}

    open fun bindScope(scope: CoroutineScope) = setup(scope)

    fun load(scope: CoroutineScope) = setup(scope)

    /**
     * Applies transform to the loaded value; a throwing transform leaves a null value with the error.
     */
    fun mapData(transform: (T) -> T) {
        val old = stateFlow.value
        stateFlow.value = try {
            old.copy(value = old.value?.let(transform))
        } catch (throwable: Throwable) {
            old.copy(value = null, exception = throwable)
        }
    }

    protected fun update(transform: (T) -> T) = mapData(transform)

    protected fun updateState(transform: (T) -> T) = mapData(transform)

    override suspend fun update(sort: S) {
        requestedSort.value = sort
        // keepValue false clears the list, since the old items belong to another sort.
        fetch(keepValue = false)
    }

    override suspend fun refresh() = fetch(keepValue = true)

    override suspend fun loadMore() {
        // Nothing loaded yet: the first page is fetched instead.
        if (state.value == null) {
            // Skipped while a fetch is running, since that fetch will bring the first page.
            if (fetchJob == null) fetch(keepValue = false)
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
        // A failed first page is retried from the start; a failed later page is retried by
        // loadMore.
        if (state.value == null) refresh() else loadMore()
    }

    private suspend fun fetch(keepValue: Boolean) {
        // A new fetch cancels the running fetch or load-more, whose pages would be stale.
        fetchJob?.cancel()
        loadMoreJob?.cancel()
        coroutineScope {
            val job = launch { doFetch(keepValue) }
            fetchJob = job
            job.join()
            // Clears the slot only if it still holds this job. A newer fetch that cancelled it has
            // already stored its own job there.
            if (fetchJob === job) fetchJob = null
        }
    }

    private suspend fun doFetch(keepValue: Boolean) {
        val sort = requestedSort.value
        // A refresh keeps the old value visible while loading; a new sort drops it.
        stateFlow.value = if (keepValue) state.copy(exception = null, isLoading = true)
        else PagingResource(value = null, isLoading = true)
        try {
            val result = fetchInitialData(sort)
            nextKey = result.nextKey
            // loadedSort moves only on success, so later pages follow the data actually shown.
            loadedSort.value = sort
            stateFlow.value = PagingResource(value = result.value, hasMore = result.hasNextKey())
        } catch (e: CancellationException) {
            // The call that cancelled this fetch owns the state now.
        } catch (throwable: Throwable) {
            // state is read again here, so the error joins the current value: the kept one on
            // refresh, or null after a new sort.
            stateFlow.value = state.copy(exception = throwable, isLoading = false)
        }
    }

    private suspend fun doLoadMore() {
        val old = state
        // Either return leaves the state untouched, since there is no page to ask for.
        val value = old.value ?: return
        val key = nextKey ?: return
        // Pages use the loaded sort, not the requested one, so they match the data they are added
        // to.
        val sort = loadedSort.value
        stateFlow.value = old.copy(exception = null, isLoading = true)
        try {
            val result = fetchMoreData(value, key, sort)
            nextKey = result.nextKey
            stateFlow.value = PagingResource(value = result.value, hasMore = result.hasNextKey())
        } catch (e: CancellationException) {
        } catch (throwable: Throwable) {
            stateFlow.value = state.copy(exception = throwable, isLoading = false)
        }
    }
}
