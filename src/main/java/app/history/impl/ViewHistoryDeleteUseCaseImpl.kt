/*
 * Saves the given movie through the repository and returns success, or returns a failure holding
 * any error thrown by the save.
 */
package app.history.impl

import app.chat.model.VideoItem
import app.data.repository.NameSource
import app.data.settings.PlaybackSubmitter
import app.domain.resource.Result2

internal class ViewHistoryDeleteUseCaseImpl(
    private val repository: NameSource
) : PlaybackSubmitter {

    override suspend fun submit(movie: VideoItem): Result2<Unit> {
        try {
            repository.saveItem(movie)
            return Result2.Success(Unit)
        } catch (ex: Throwable) {
            return Result2.Failure(ex)
        }
    }
}
