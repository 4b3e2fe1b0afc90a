/*
 * Deletes a draft by the id in the summary and reports the outcome as a Result2. Any Throwable
 * becomes a Failure instead of being rethrown.
 */
package app.data.usecase.playlist

import app.data.repository.DraftRepository
import app.domain.request.DetailFetcher
import app.domain.resource.Result2
import app.playlist2.PlaylistSummary

class PlaylistDeleteUseCase(private val repository: DraftRepository) : DetailFetcher {
    override suspend fun fetchDetail(summary: PlaylistSummary): Result2<Unit> {
        return try {
            repository.deleteDraft(summary.id)
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }
}
