package app.data.storage

import app.data.storage.model.UploadCredentials
import app.movie.upload.UploadEvent
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

/**
 * Remote file storage for uploads.
 */
interface FileStorage {
    /**
     * Uploads contentLength bytes of inputStream with the given credentials; the flow reports the
     * progress and ends when the upload has finished.
     */
    fun upload(
        credentials: UploadCredentials,
        inputStream: InputStream,
        contentLength: Long,
    ): Flow<UploadEvent>
}
