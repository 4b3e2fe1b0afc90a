/*
 * Holds a nullable list of MovieResponse items with a nullable view history key.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ViewHistoryMoviesResponse(
    val movies: List<MovieResponse>?,
    val view_history_key: String?
)
