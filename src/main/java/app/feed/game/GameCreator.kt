/*
 * Declares the two steps for creating an uploaded game movie. validateGame checks the raw form
 * inputs and returns a GameCreateResult. createGame suspends while it submits
 * CreateUploadMovieParams and yields a Result2 of the resulting MyUploadedMovie. The success case
 * carries the checked values in non-null form, and the failure case carries one flag for each
 * missing input.
 */
package app.feed.game

import app.domain.resource.Result2
import app.movie.upload.CastGame
import app.movie.upload.CreateUploadMovieParams
import app.movie.upload.MyUploadedMovie

interface GameCreator {
    suspend fun createGame(
        params: CreateUploadMovieParams,
    ): Result2<MyUploadedMovie>

    fun validateGame(
        title: String,
        game: CastGame?,
        movieUrl: String,
        thumbnailBase64: String,
    ): GameCreateResult

    sealed class GameCreateResult {
        data class GameCreateSuccess(
            val notEmptyTitle: String,
            val nonNullGame: CastGame,
            val nonNullMovieUrl: String,
            val nonEmptyThumbnailBase64: String
        ) : GameCreateResult() {
            /**
             * Prints all four fields, including the full thumbnail Base64 text.
             */
            override fun toString(): String =
                "Success(notEmptyTitle=$notEmptyTitle, nonNullGame=$nonNullGame, " +
                    "nonNullMovieUrl=$nonNullMovieUrl, nonEmptyThumbnailBase64=$nonEmptyThumbnailBase64)"
        }

        /**
         * Every flag defaults to false, so a failure marks only the inputs that were set, and
         * several flags can be true at once.
         */
        data class GameCreateFailure(
            val isEmptyTitle: Boolean = false,
            val isNoGame: Boolean = false,
            val isNoMovie: Boolean = false,
            val isNoThumbnail: Boolean = false,
        ) : GameCreateResult() {
            override fun toString(): String =
                "Failure(isEmptyTitle=$isEmptyTitle, isNoGame=$isNoGame, " +
                    "isNoMovie=$isNoMovie, isNoThumbnail=$isNoThumbnail)"
        }
    }
}
