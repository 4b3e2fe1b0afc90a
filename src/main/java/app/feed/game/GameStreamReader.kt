/*
 * Declares reading an InputStream of known contentLength for a given MyUploadedMovie and returning
 * the result as a Flow of UploadEvent values.
 */
package app.feed.game

import app.movie.upload.MyUploadedMovie
import app.movie.upload.UploadEvent
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

interface GameStreamReader {
    fun readStream(
        movie: MyUploadedMovie,
        inputStream: InputStream,
        contentLength: Long,
    ): Flow<UploadEvent>
}
