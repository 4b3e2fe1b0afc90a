/*
 * Loads view-history movies page by page from the repository and keeps the loaded list in sync
 * with ids emitted by observeName. fetchInitialData asks for the first page with a null key.
 * fetchMoreData appends each later page to the list already held. Live removal runs only after
 * attach is called with a scope, and it stops when that scope ends.
 */
package app.history.impl

import app.chat.model.ViewHistoryMovie
import app.data.repository.NameSource
import app.data.settings.QualitySource
import app.data.watch.PagingResourceWatch
import app.data.watch.PagingResult
import app.domain.resource.PagingResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ViewHistoryWatchUseCaseImpl(
    private val repository: NameSource
) : PagingResourceWatch<List<ViewHistoryMovie>, String>(), QualitySource {

    override fun attach(
        scope: CoroutineScope
    ) {
        // Drop the entry whose movie id was emitted from the loaded list
        repository.observeName()
            .onEach { key ->
                mutableData.value?.let { res ->
                    mutableData.value = try {
                        // Removes every entry whose movie id matches the key, while a null list
                        // stays null; the error, loading and hasMore values are carried over
                        // unchanged.
                        val result = res.value?.filterNot { it.movie.id == key }
                        PagingResource(
                            value = result,
                            exception = res.exception,
                            isLoading = res.isLoading,
                            hasMore = res.hasMore
                        )
                    } catch (ex: Throwable) {
                        // If filtering throws, the list is cleared and that error replaces the
                        // previous one, keeping the paging flags.
                        PagingResource(
                            value = null,
                            exception = ex,
                            isLoading = res.isLoading,
                            hasMore = res.hasMore
                        )
                    }
                }
            }
            .launchIn(scope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<ViewHistoryMovie>, String> {
        val result = repository.searchNames(null)
        // An empty page gives a null key, so paging stops there even if the repository returned a
        // next key.
        val key = if (result.value.isNotEmpty()) {
            result.nextKey
        } else null
        return PagingResult(
            result.value,
            key
        )
    }

    override suspend fun fetchMoreData(
        currentValue: List<ViewHistoryMovie>,
        key: String
    ): PagingResult<List<ViewHistoryMovie>, String> {
        val result = repository.searchNames(key)
        val nextKey = if (result.value.isNotEmpty()) {
            result.nextKey
        } else null
        return PagingResult(
            currentValue.plus(result.value),
            nextKey
        )
    }
}
