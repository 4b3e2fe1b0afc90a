package app.data.search.usecase

import app.data.repository.HistoryStore
import app.domain.resource.Resource
import app.feed.items.ItemListSource
import app.search.SearchCandidate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class SearchCandidateHistoryWatch(private val repository: HistoryStore) : ItemListSource {
    // History is observed directly from the repository, so there is nothing to refresh.
    override suspend fun refresh() {

    }

    // The whole history comes with each emission, so there is nothing more to load.
    override suspend fun loadMore() {

    }

    // No snapshot is kept; the history is read through data.
    override val state: Resource<List<SearchCandidate>>
        get() = Resource(null)

    /**
     * A new flow is built on every read; each collector first sees Resource.loading, then each
     * history list the repository emits, wrapped in a Resource.
     */
    override val data: Flow<Resource<List<SearchCandidate>>>
        get() = repository.getHistory()
            .map { Resource(it) }
            .onStart { emit(Resource.loading) }
}
