package app.time

import app.movie.upload.MyUploadedMovie
import app.movie.upload.UploadStatus
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieResponse

/**
 * Maps an uploaded movie (see [toUploadedMovie]); without [uploadStatus] the status is read from
 * the response.
 */
fun MovieResponse.toMyUploadedMovie(uploadStatus: UploadStatus? = null): MyUploadedMovie =
    if (uploadStatus == null) toUploadedMovie(this) else toUploadedMovie(this, uploadStatus)
