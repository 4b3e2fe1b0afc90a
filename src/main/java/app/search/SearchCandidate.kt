/*
 * Holds one keyword string offered as a search candidate.
 */
package app.search

data class SearchCandidate(
    val keyword: String
)
