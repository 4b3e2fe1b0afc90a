/*
 * Holds a nullable MyUploadedMovie as a flow next to a Unit status flow. storeMovie writes the
 * movie within the caller's coroutine scope.
 */
package app.feed.game

import app.movie.upload.MyUploadedMovie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface GameSessionStore {
    val status: Flow<Unit>
    val movie: Flow<MyUploadedMovie?>
    fun storeMovie(movie: MyUploadedMovie, scope: CoroutineScope)
}
