/*
 * Pairs the trend and history candidates shown together in the candidate list.
 */
package app.discover.search.candidate

import app.search.SearchCandidate

data class SearchCandidateViewData(
    val trends: List<SearchCandidate>,
    val history: List<SearchCandidate>
)
