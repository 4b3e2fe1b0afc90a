/*
 * Uploads a new movie through the file repository and checks the creation inputs. createGame
 * returns the upload result as Success, or any Throwable thrown during the upload as Failure.
 * validateGame reports every missing input at once, or hands back the checked values.
 */
package app.data.usecase.studio

import app.data.repository.FileRepository
import app.domain.resource.Result2
import app.feed.game.GameCreator
import app.movie.upload.CastGame
import app.movie.upload.CreateUploadMovieParams
import app.movie.upload.MyUploadedMovie

class MyUploadMovieCreateUseCaseImpl(
    private val uploadRepository: FileRepository
) : GameCreator {

    override suspend fun createGame(params: CreateUploadMovieParams): Result2<MyUploadedMovie> =
        try {
            Result2.Success(uploadRepository.uploadFile(params))
        } catch (t: Throwable) {
            Result2.Failure(t)
        }

    override fun validateGame(
        title: String,
        game: CastGame?,
        movieUrl: String,
        thumbnailBase64: String
    ): GameCreator.GameCreateResult {
        // Only an empty title fails here, so a blank title of spaces passes. For the thumbnail, a
        // blank value fails too.
        val isTitleEmpty = title.isEmpty()
        val isGameNull = game == null
        val isMovieEmpty = movieUrl.isEmpty()
        val isThumbnailBlank = thumbnailBase64.isBlank()
        // All four flags go into the failure so the caller can mark each field; for example, an
        // empty title and a null game give (true, true, false, false).
        return if (isTitleEmpty || isGameNull || isMovieEmpty || isThumbnailBlank) {
            GameCreator.GameCreateResult.GameCreateFailure(
                isTitleEmpty,
                isGameNull,
                isMovieEmpty,
                isThumbnailBlank
            )
        } else {
            GameCreator.GameCreateResult.GameCreateSuccess(
                title,
                game!!,
                movieUrl,
                thumbnailBase64
            )
        }
    }
}
