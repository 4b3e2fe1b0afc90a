/*
 * Contract for adding and removing SearchCandidate history items and for observing the history
 * list as a Flow.
 */
package app.data.repository

import app.search.SearchCandidate
import kotlinx.coroutines.flow.Flow

interface HistoryStore {
    fun addHistoryItem(item: SearchCandidate)
    fun removeHistoryItem(item: SearchCandidate)
    fun getHistory(): Flow<List<SearchCandidate>>
}
