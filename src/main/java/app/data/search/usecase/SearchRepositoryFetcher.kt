/*
 * Supplies the search candidate history as a single fetch, returning whatever loadHistory gives
 * when the inherited watch calls fetchData.
 */
package app.data.search.usecase

import app.data.repository.HistoryLoader
import app.data.watch.ResourceFlowWatch
import app.feed.items.ItemSource
import app.search.SearchCandidate

class SearchRepositoryFetcher(private val repository: HistoryLoader) : ItemSource,
    ResourceFlowWatch<List<SearchCandidate>>() {
    override suspend fun fetchData() = repository.loadHistory()
}
