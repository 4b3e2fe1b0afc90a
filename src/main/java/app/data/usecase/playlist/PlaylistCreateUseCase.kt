/*
 * Creates a playlist entry, then retitles it, and returns the updated content as a Result2.
 */
package app.data.usecase.playlist

import app.data.repository.DraftRepository
import app.domain.request.SummaryFetcher
import app.domain.resource.Result2
import app.playlist2.ItemType
import app.playlist2.PlaylistContent

class PlaylistCreateUseCase(private val repository: DraftRepository) : SummaryFetcher {
    override suspend fun fetchSummary(
        id: ItemType,
        name: String,
        privacy: Boolean,
        title: String
    ): Result2<PlaylistContent> {
        return try {

            val playlist: PlaylistContent = repository.confirmEntry(id, name, privacy)

            // The title goes in a second call, keyed by the summary of the new entry. If either
            // call throws, Failure carries the error, and nothing here undoes the first call.
            val updated: PlaylistContent = repository.updateEntry(summary = playlist.summary, title = title)

            Result2.Success(updated)

        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }
}
