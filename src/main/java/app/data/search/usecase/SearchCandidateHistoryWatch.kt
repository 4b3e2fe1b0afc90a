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

    /**
     * A new flow is built on every read; each collector first sees Resource.loading, then each
     * history list the repository emits, wrapped in a Resource.
     */
    override val data: Flow<Resource<List<SearchCandidate>>>
        get() = repository.getHistory()
            .map { Resource(it) }
            .onStart { emit(Resource.loading) }
}
