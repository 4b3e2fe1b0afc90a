/*
 * Timeline movies plus first and last timeline keys, all nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class TimelineResponse(
    val movies: List<MovieResponse>?,
    val first_timeline_key: String?,
    val last_timeline_key: String?
)
