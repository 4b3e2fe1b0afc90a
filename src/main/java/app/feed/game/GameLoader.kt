/*
 * Declares a suspending lookup of one MyUploadedMovie by its id, wrapped in Result2.
 */
package app.feed.game

import app.domain.resource.Result2
import app.movie.upload.MyUploadedMovie

interface GameLoader {
    suspend fun fetchMovie(movieId: String): Result2<MyUploadedMovie>
}
