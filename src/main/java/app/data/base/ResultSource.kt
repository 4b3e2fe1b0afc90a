/*
 * Paging contract that adds retry, offering PagingResource both as a flow and as a current
 * snapshot.
 */
package app.data.base

import app.domain.resource.PagingResource
import kotlinx.coroutines.flow.Flow

interface ResultSource<T> {
    suspend fun refresh()
    suspend fun loadMore()
    suspend fun retry()

    val data: Flow<PagingResource<T>>
    val state: PagingResource<T>
}
