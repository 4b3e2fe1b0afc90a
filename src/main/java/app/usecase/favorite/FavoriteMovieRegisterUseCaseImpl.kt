/*
 * Implements login by calling markRead on the given note id, returning Success with Unit once it
 * completes, or Failure wrapping whatever was thrown.
 */
package app.usecase.favorite

import app.data.login.LoginService
import app.data.repository.NoteSource
import app.domain.resource.Result2

class FavoriteMovieRegisterUseCaseImpl(
    private val repository: NoteSource
) : LoginService {
    override suspend fun login(noteId: String): Result2<Unit> {
        return try {
            repository.markRead(noteId)
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }
}
