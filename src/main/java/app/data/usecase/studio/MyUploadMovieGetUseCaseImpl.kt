/*
 * Loads one uploaded movie by id from the file repository, returning it as Success, or any thrown
 * Throwable as Failure.
 */
package app.data.usecase.studio

import app.data.repository.FileRepository
import app.domain.resource.Result2
import app.feed.game.GameLoader
import app.movie.upload.MyUploadedMovie

class MyUploadMovieGetUseCaseImpl(
    private val repository: FileRepository
) : GameLoader {

    override suspend fun fetchMovie(id: String): Result2<MyUploadedMovie> =
        try {
            Result2.Success(repository.findFile(id))
        } catch (t: Throwable) {
            Result2.Failure(t)
        }
}
