/*
 * Base paging contract, where data streams Resource values and state gives the current one
 * synchronously.
 */
package app.data.base

import app.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface PagedSource<out T> {
    suspend fun refresh()
    suspend fun loadMore()

    val data: Flow<Resource<T>>
    val state: Resource<T>
}
