/*
 * Hands an upload straight to the file repository and returns its flow of upload events unchanged,
 * adding no state or checks of its own.
 */
package app.data.usecase.studio

import app.data.repository.FileRepository as UploadMovieRepository
import app.feed.game.MovieUploadUseCase
import app.movie.upload.MyUploadedMovie
import app.movie.upload.UploadEvent
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

/**
 * [MovieUploadUseCase] 구현체입니다.
 */
class MovieUploadUseCaseImpl internal constructor(
    private val uploadMovieRepository: UploadMovieRepository
) : MovieUploadUseCase {

    override fun open(
        movie: MyUploadedMovie,
        inputStream: InputStream,
        size: Long,
    ): Flow<UploadEvent> {
        return uploadMovieRepository.openStream(
            movie,
            inputStream,
            size
        )
    }
}
