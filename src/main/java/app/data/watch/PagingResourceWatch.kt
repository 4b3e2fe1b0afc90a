/*
 * Loads paged data into LiveData of PagingResource, with subclasses fetching the first page and
 * each later page, and nextKey carrying the key between them. Each load shows a loading state,
 * then stores the result or the error. A load that is already running makes new calls return at
 * once. refresh and retry both restart from the first page through fetch, while loadMore extends
 * the data using the stored key.
 */
package app.data.watch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.base.LiveSource
import app.domain.resource.PagingResource

abstract class PagingResourceWatch<T, S> : LiveSource<T> {
    protected val mutableData = MutableLiveData<PagingResource<T>>()
    protected var nextKey: S? = null

    override val data: LiveData<PagingResource<T>> get() = mutableData

    protected abstract suspend fun fetchInitialData(): PagingResult<T, S>
    protected abstract suspend fun fetchMoreData(data: @UnsafeVariance T, nextKey: S): PagingResult<T, S>

    suspend fun fetch(loadMore: Boolean) {
        val resource = mutableData.value
        if (resource?.isLoading == true) return
        // With loadMore false, the old value stays visible while loading. With true (retry),
        // loading starts from an empty resource, so a failure leaves no value.
        val current = if (loadMore) null else mutableData.value
        mutableData.value = current?.copy(exception = null, isLoading = true) ?: PagingResource(null, isLoading = true)
        val result: PagingResource<T> = try {
            val fetched = fetchInitialData()
            nextKey = fetched.nextKey
            PagingResource(fetched.value, hasMore = fetched.hasNextKey())
        } catch (e: Throwable) {
            current?.copy(exception = e, isLoading = false) ?: PagingResource(null, e)
        }
        mutableData.value = result
    }

    final override suspend fun refresh() {
        fetch(false)
    }

    override suspend fun loadMore() {
        val resource = mutableData.value
        if (resource?.isLoading == true) return
        val current = mutableData.value ?: return
        val data = current.value ?: return
        val key = nextKey ?: return
        mutableData.value = current.copy(exception = null, isLoading = true)
        val result: PagingResource<T> = try {
            val next = fetchMoreData(data, key)
            nextKey = next.nextKey
            // The page result replaces the whole value, so fetchMoreData must return the combined
            // data, not just the new page.
            PagingResource(next.value, hasMore = next.hasNextKey())
        } catch (e: Throwable) {
            // nextKey changes only on success, so after a failure the next loadMore asks for the
            // same key again with the old data.
            current.copy(exception = e, isLoading = false)
        }
        mutableData.value = result
    }

    final override suspend fun retry() {
        fetch(true)
    }
}
