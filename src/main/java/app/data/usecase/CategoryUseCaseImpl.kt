/*
 * Exposes favorites from a ListingRepository as read-only LiveData of Resource, set to loading on
 * each refresh and then to the loaded list or the caught exception.
 */
package app.data.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.ListingRepository
import app.domain.ItemSource
import app.domain.resource.Resource
import app.model.category.Category

class CategoryUseCaseImpl(
    private val repository: ListingRepository,
) : ItemSource {
    private val categoriesState = MutableLiveData<Resource<List<Category>>>()
    /**
     * Read-only view of categoriesState, so observers cannot set values.
     */
    override val data: LiveData<Resource<List<Category>>> = categoriesState
    /**
     * There is no in-progress check, so overlapping calls each set loading and then their own
     * outcome; calls must come from the main thread.
     */
    override suspend fun refresh() {
        categoriesState.value = Resource.loadingFrom(categoriesState.value)
        try {
            val response = repository.loadFavorites()
            categoriesState.value = Resource(response)
        } catch (e: Exception) {
            // Every Exception lands here as an error state, including a coroutine
            // CancellationException.
            categoriesState.value = Resource.error(e, categoriesState.value)
        }
    }
}
