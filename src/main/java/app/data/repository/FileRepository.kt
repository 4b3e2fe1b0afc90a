/*
 * Declares suspend calls that turn create or update parameters into a MyUploadedMovie, plus a
 * streaming call that takes such a movie with an InputStream and emits UploadEvent values.
 */
package app.data.repository

import app.movie.upload.CreateUploadMovieParams
import app.movie.upload.UpdateUploadMovieParams
import app.movie.upload.MyUploadedMovie
import app.movie.upload.UploadEvent
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

interface FileRepository {
    suspend fun uploadFile(params: CreateUploadMovieParams): MyUploadedMovie

    suspend fun downloadFile(params: UpdateUploadMovieParams): MyUploadedMovie

    /**
     * This call does not suspend, so its work runs through the returned Flow, and the caller must
     * supply contentLength alongside the stream.
     */
    fun openStream(
        movie: MyUploadedMovie,
        stream: InputStream,
        contentLength: Long,
    ): Flow<UploadEvent>

    fun observeFiles(): Flow<MyUploadedMovie>

    fun isReady(): Boolean

    fun observeAll(): Flow<MyUploadedMovie>

    /**
     * The return type is non-null, so an unknown id cannot be reported as null.
     */
    suspend fun findFile(id: String): MyUploadedMovie

    fun observeProgress(): Flow<Boolean>

    /**
     * Pages start at 1.
     */
    suspend fun listFiles(page: Int): List<MyUploadedMovie>
}
