/*
 * Calls the login service with the movie's id; success does nothing, and failure posts its
 * exception to the view model's one-shot error stream.
 */
package app.favorite

import app.chat.model.VideoItem
import app.domain.resource.Result2

class UnregisterCoroutine(
    private val viewModel: FavoriteMoviesViewModel,
    private val movie: VideoItem) {

    suspend fun run() {

        when (val result = viewModel.registerUseCase.login(movie.id)) {
            is Result2.Success -> Unit
            is Result2.Failure -> viewModel.errors.value = result.exception
        }
    }
}
