/*
 * Pairs a playlist entry's id with its movie, and either may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PlaylistMovieResponse(
    val id: Long?,
    val movie: MovieResponse?
)
