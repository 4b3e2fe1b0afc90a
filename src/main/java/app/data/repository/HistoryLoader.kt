/*
 * Contract for a suspending load of the SearchCandidate history.
 */
package app.data.repository

import app.search.SearchCandidate

interface HistoryLoader {
    suspend fun loadHistory(): List<SearchCandidate>
}
