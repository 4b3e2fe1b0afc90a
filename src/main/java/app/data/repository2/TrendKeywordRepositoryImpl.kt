/*
 * Loads trending search keywords from the v5 API as search candidates. It throws when the response
 * fails.
 */
package app.data.repository2

import app.base.orThrow
import app.data.api2.FenronorV5Api
import app.data.repository.HistoryLoader
import app.search.SearchCandidate

class TrendKeywordRepositoryImpl(
    private val external: FenronorV5Api,
) : HistoryLoader {
    override suspend fun loadHistory(): List<SearchCandidate> {
        val response = external.getTrendKeywords().orThrow()
        return response.mapTrial {
            // A null keyword becomes an empty string.
            SearchCandidate(
                keyword = it.keyword.orEmpty(),
            )
        }
    }
}
