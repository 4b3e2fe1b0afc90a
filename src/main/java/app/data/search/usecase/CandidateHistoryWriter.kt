/*
 * Forwards list item events into the history store: an added candidate is written with
 * addHistoryItem and a removed one is deleted with removeHistoryItem.
 */
package app.data.search.usecase

import app.data.repository.HistoryStore
import app.feed.items.ItemListener
import app.search.SearchCandidate

class CandidateHistoryWriter(private val repository: HistoryStore) :
    ItemListener {

    override fun onItemAdded(candidate: SearchCandidate) {
        repository.addHistoryItem(candidate)
    }

    override fun onItemRemoved(candidate: SearchCandidate) {
        repository.removeHistoryItem(candidate)
    }
}
