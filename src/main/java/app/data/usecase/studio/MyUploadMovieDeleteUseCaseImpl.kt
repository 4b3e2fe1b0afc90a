/*
 * Deletes an uploaded movie by removing the token stored under its id. Returns Success(Unit) when
 * that call returns, and Failure with anything it throws.
 */
package app.data.usecase.studio

import app.data.repository.TokenStore
import app.domain.resource.Result2
import app.feed.game.GameSubmitter
import app.movie.upload.MyUploadedMovie

class MyUploadMovieDeleteUseCaseImpl(
    private val repository: TokenStore
) : GameSubmitter {

    override suspend fun submitMovie(movie: MyUploadedMovie): Result2<Unit> =
        try {
            repository.deleteToken(movie.id)
            Result2.Success(Unit)
        } catch (t: Throwable) {
            Result2.Failure(t)
        }
}
