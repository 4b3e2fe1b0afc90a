/*
 * Holds one playlist with three thumbnail URL variants, its movie and capture entry lists, stats
 * and a channel typed as UserResponse. Every field is nullable, so readers must handle absent
 * values.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PlaylistResponse(
    val id: String?,
    val title: String?,
    val thumbnail_image_url: String?,
    val l_thumbnail_image_url: String?,
    val s_thumbnail_image_url: String?,
    val playlist_type: String?,
    val created_at: String?,
    val updated_at: String?,
    val playlist_movies: List<PlaylistMovieResponse>?,
    val playlist_captures: List<PlaylistCaptureResponse>?,
    val stats: PlaylistStatsResponse?,
    val playlist_channel: UserResponse?
)
