/*
 * Loads the full video list from a ContentRepository into a private LiveData of Resource, moving
 * it to loading and then to the list or to the caught exception on each refresh.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.domain.Refreshable
import app.domain.resource.Resource

class CasRecommendUseCaseImpl(private val repository: ContentRepository) : Refreshable {
    private val _result = MutableLiveData<Resource<List<VideoItem>>>()
    override suspend fun refresh() {
        // A refresh already loading makes this call return at once; a null value counts as not
        // loading, so the first call goes ahead.
        if (_result.value?.isLoading ?: false) return
        // LiveData's setValue throws off the main thread, so refresh must run in a main-thread
        // coroutine.
        _result.value = Resource.loadingFrom(_result.value)
        try {
            val movies = repository.fetchAll()
            _result.value = Resource(movies)
        } catch (e: Exception) {
            _result.value = Resource.error(e, _result.value)
        }
    }
}
