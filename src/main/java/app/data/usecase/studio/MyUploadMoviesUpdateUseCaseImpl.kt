/*
 * Checks edit input for a movie and performs the update through the file repository. validate
 * flags a field only when its text is empty, and updateMovie turns the repository call's outcome
 * into a Result2.
 */
package app.data.usecase.studio

import app.base.booleanOrFalse
import app.data.repository.FileRepository
import app.domain.resource.Result2
import app.feed.game.GameUpdater
import app.movie.upload.MyUploadedMovie
import app.movie.upload.UpdateUploadMovieParams

class MyUploadMoviesUpdateUseCaseImpl(
    private val uploadMovieRepository: FileRepository
) : GameUpdater{
    override fun validate(
        titleText: String?,
        thumbnailText: String?
    ): GameUpdater.GameUpdateResult {
        // Only an empty string fails, so null means not provided and passes: title "" with
        // thumbnail null gives GameUpdateFailure(true, false).
        val isTitleFailure = (titleText?.length == 0).booleanOrFalse()
        val isThumbnailFailure = (thumbnailText?.length == 0).booleanOrFalse()

        return when {
            isTitleFailure || isThumbnailFailure -> GameUpdater.GameUpdateResult.GameUpdateFailure(isTitleFailure, isThumbnailFailure)
            else -> GameUpdater.GameUpdateResult.GameUpdateIdle
        }
    }

    /**
     * Every Throwable from the repository becomes Result2.Failure rather than propagating to the
     * caller.
     */
    override suspend fun updateMovie(params: UpdateUploadMovieParams): Result2<MyUploadedMovie> = try {

        val movie = uploadMovieRepository.downloadFile(params = params)

        Result2.Success(movie)

    } catch (e: Throwable) {
        Result2.Failure(e)
    }

}
