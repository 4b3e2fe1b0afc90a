package app.data.usecase.playlist

import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent

/**
 * Clears the content of capture entries whose capture was deleted
 *
 * @property captureId Id of the deleted capture
 */
class DeletedCaptureFilter(private val captureId: String) : (PlaylistContent) -> PlaylistContent {
    /**
     * Entries keep their id but lose their content, so the list length and order stay the same;
     * other content kinds pass through unchanged.
     */
    override fun invoke(playlistContent: PlaylistContent): PlaylistContent {
        return when (playlistContent) {
            is PlaylistContent.CaptureList -> playlistContent.copy(items = playlistContent.items.map { item ->
                if (item.value?.id == captureId) ContentEntry.CaptureEntry(
                    id = item.id,
                    value = null
                ) else item
            })

            else -> playlistContent
        }
    }
}
