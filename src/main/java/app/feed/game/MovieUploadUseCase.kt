/*
 * Single-method contract taking the movie, its data stream and its size, and returning the upload
 * events as a flow.
 */
package app.feed.game

import app.movie.upload.MyUploadedMovie
import app.movie.upload.UploadEvent
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

/**
 * Uploads the file of an uploaded movie, reporting the progress as events.
 */
interface MovieUploadUseCase {
    fun open(movie: MyUploadedMovie, inputStream: InputStream, size: Long): Flow<UploadEvent>
}
