/*
 * Declares a suspending submit of one MyUploadedMovie whose Result2 carries only Unit.
 */
package app.feed.game

import app.domain.resource.Result2
import app.movie.upload.MyUploadedMovie

interface GameSubmitter {
    suspend fun submitMovie(movie: MyUploadedMovie): Result2<Unit>
}
