/*
 * Declares the two callbacks for one SearchCandidate being added or removed.
 */
package app.feed.items

import app.search.SearchCandidate

interface ItemListener {
    fun onItemAdded(candidate: SearchCandidate)
    fun onItemRemoved(candidate: SearchCandidate)
}
