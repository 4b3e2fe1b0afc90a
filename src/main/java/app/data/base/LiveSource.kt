/*
 * Paging contract with suspending refresh, load-more and retry calls, publishing PagingResource
 * through LiveData.
 */
package app.data.base

import androidx.lifecycle.LiveData
import app.domain.resource.PagingResource

interface LiveSource<T> {
    suspend fun refresh()
    suspend fun loadMore()
    suspend fun retry()

    val data: LiveData<PagingResource<T>>
}
