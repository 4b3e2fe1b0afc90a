/*
 * Pages a category list from CatalogRepository into a LiveData of PagingResource. fetchItem starts
 * a query at page 1 and replaces the list. refresh loads the next page of the current query and
 * appends it. Both methods share page, query and stateData. Each one returns at once while a load
 * is marked in progress, so a call that overlaps a load is dropped, not queued.
 */
package app.data.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.CatalogRepository
import app.domain.ListSource
import app.domain.resource.PagingResource
import app.movie.upload.CastGame

class GameUseCase(private val repository: CatalogRepository) : ListSource {

    private val stateData = MutableLiveData<PagingResource<List<CastGame>>>()
    private val liveState: LiveData<PagingResource<List<CastGame>>> = stateData

    /**
     * Holds the next page to request. It advances only after a successful load, so a load that
     * throws is retried on the same page.
     */
    private var page = 1
    private var query: String? = null

    override val data: LiveData<PagingResource<List<CastGame>>>
        get() = liveState

    override suspend fun refresh() {
        val current = stateData.value
        if (current?.isLoading == true) return

        stateData.value = stateData.value?.copy(exception = null, isLoading = true)
            ?: PagingResource(value = null, isLoading = true)

        try {
            val result = repository.loadByCategory(
                page = page,
                query = query
            )

            page++

            val previousValue = stateData.value?.value ?: emptyList()
            // Appends to the list already shown: with 20 items shown and 20 returned, value holds
            // 40. An empty page sets hasMore to false.
            stateData.value = PagingResource(
                // Сохраняем все предыдущие данные и добавляем новые
                value = previousValue + result,
                // set while the loaded page still returned items
                hasMore = result.isNotEmpty()
            )
        } catch (e: Throwable) {
            stateData.value = stateData.value?.copy(exception = e, isLoading = false)
                ?: PagingResource(value = null, exception = e)
        }
    }

    override suspend fun fetchItem(id: String) {

        val isNewQuery = (query != id)

        val current = stateData.value
        if (current?.isLoading == true) return

        stateData.value = if (isNewQuery) {
            PagingResource(value = null, isLoading = true)
        } else {
            stateData.value?.copy(exception = null, isLoading = true)
                ?: PagingResource(value = null, isLoading = true)
        }

        try {

            // page and query are set before the call. If the call throws, a later refresh retries
            // page 1 of the new id.
            page = 1
            query = id

            val result = repository.loadByCategory(
                page = page,
                query = id
            )

            page++

            stateData.value = PagingResource(
                value = result,
                // set while the loaded page still returned items
                hasMore = result.isNotEmpty()
            )
        } catch (e: Throwable) {
            stateData.value = stateData.value?.copy(exception = e, isLoading = false)
                ?: PagingResource(value = null, exception = e)
        }
    }
}
