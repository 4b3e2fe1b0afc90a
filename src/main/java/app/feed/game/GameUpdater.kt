/*
 * Declares editing an uploaded movie in two steps. validate checks nullable title and thumbnail
 * text and returns a GameUpdateResult. updateMovie suspends while it sends UpdateUploadMovieParams
 * and yields the updated MyUploadedMovie in Result2.
 */
package app.feed.game

import app.domain.resource.Result2
import app.movie.upload.MyUploadedMovie
import app.movie.upload.UpdateUploadMovieParams

interface GameUpdater {
    fun validate(
        titleText: String?,
        thumbnailText: String?
    ): GameUpdateResult

    suspend fun updateMovie(params: UpdateUploadMovieParams): Result2<MyUploadedMovie>

    /**
     * Declares an idle object and a failure case here, with no nested success case. Both failure
     * flags default to false, so only the problems that were set read true.
     */
    sealed class GameUpdateResult {
        object GameUpdateIdle : GameUpdateResult()
        data class GameUpdateFailure(
            val isEmptyTitle: Boolean = false,
            val isNoThumbnail: Boolean = false,
        ) : GameUpdateResult() {
            override fun toString(): String =
                "Failure(isEmptyTitle=$isEmptyTitle, isNoThumbnail=$isNoThumbnail)"
        }
    }
}
