package app.data.usecase.playlist

import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent

/**
 * Clears the content of movie entries whose movie was deleted
 *
 * @property movieId Id of the deleted movie
 */
class DeletedMovieFilter(private val movieId: String) : (PlaylistContent) -> PlaylistContent {
    /**
     * Entries keep their id but lose their content, so the list length and order stay the same;
     * other content kinds pass through unchanged.
     */
    override fun invoke(playlistContent: PlaylistContent): PlaylistContent {
        return when (playlistContent) {
            is PlaylistContent.MovieList -> playlistContent.copy(items = playlistContent.items.map { item ->
                if (item.value?.id == movieId) ContentEntry.MovieEntry(
                    id = item.id,
                    value = null

                ) else item
            })

            else -> playlistContent
        }
    }
}
