/*
 * Holds a nullable view time string and a nullable playback position as Long.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ViewHistoryMovieResponse(
    val views_at: String?,
    val play_position: Long?
)
