package app.movie.upload

/**
 * Progress of a file upload: the bytes sent so far out of the whole length.
 */
data class UploadEvent(
    val bytesTransferred: Long,
    val totalBytes: Long,
) {
    /**
     * Fraction sent, from 0 to 1; an empty file counts as fully sent.
     */
    val progress: Float
        get() = if (totalBytes <= 0L) 1f else bytesTransferred.toFloat() / totalBytes
}
