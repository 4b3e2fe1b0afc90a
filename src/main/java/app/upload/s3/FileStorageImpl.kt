/*
 * Uploads a video stream to S3 with temporary session credentials and reports progress as a Flow
 * of UploadEvent. The client and the put request are built when upload is called, but the put only
 * runs when the returned flow is collected. SDK progress events pass through a callbackFlow and
 * are folded by ProgressReducer into a running byte count against the declared length. Failure or
 * cancellation reaches the collector as an IOException.
 */
package app.upload.s3

import app.movie.upload.UploadEvent
import app.data.storage.FileStorage
import app.data.storage.model.UploadCredentials
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.event.ProgressEvent
import com.amazonaws.regions.Region
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.scan

class FileStorageImpl(
    private val amazonS3ClientBuilder: S3ClientFactory,
    private val region: Region = RegionUtils.getRegion(Regions.AP_NORTHEAST_1.getName()),
) : FileStorage {

    override fun upload(
        cognito: UploadCredentials,
        inputStream: InputStream,
        contentLength: Long,
    ): Flow<UploadEvent> {
        // The key is the bucket path, then the file name, then .mp4; for example, "v/" and "a"
        // give "v/a.mp4".
        val objectKey = "${cognito.bucketPath}${cognito.fileName}.mp4"
        val credentials = BasicSessionCredentials(
            cognito.accessKeyId,
            cognito.secretAccessKey,
            cognito.sessionToken
        )
        val s3Client = amazonS3ClientBuilder.createClient(credentials, region)

        val objectMetadata = ObjectMetadata()
        // Tells the SDK the stream's size up front, because an InputStream carries no length of
        // its own.
        objectMetadata.setHeader("Content-Length", contentLength)
        val putObjectRequest =
            PutObjectRequest(cognito.bucketName, objectKey, inputStream, objectMetadata)
        // The uploaded object gets the public-read canned ACL.
        putObjectRequest.cannedAcl = CannedAccessControlList.PublicRead
        // Emits the SDK's progress events while the object is being put
        val transferred = callbackFlow {
            putObjectRequest.setGeneralProgressListener { trySend(it) }
            // putObject blocks until the upload ends. close() then completes the flow; without it,
            // awaitClose would suspend forever.
            s3Client.putObject(putObjectRequest)
            close()
            awaitClose()
        }
        // scan emits this zero-progress event first, before any SDK event arrives.
        val initial = UploadEvent(0L, contentLength)
        return transferred.scan(initial) { acc, value ->
            ProgressReducer(acc, value).reduce()
        }
    }
}

/**
 * Folds one SDK progress event into the running UploadEvent, treating each event's
 * bytesTransferred as a delta to add.
 */
private class ProgressReducer(
    private val accumulated: UploadEvent,
    private val event: ProgressEvent,
) {
    fun reduce(): UploadEvent {
        // Completion sets the transferred count to the total, so (500, 1000) becomes (1000, 1000).
        // A failed or canceled event throws an IOException, which ends the flow for the collector.
        return if (event.eventCode == ProgressEvent.COMPLETED_EVENT_CODE) {
            UploadEvent(accumulated.totalBytes, accumulated.totalBytes)
        } else if (event.eventCode == ProgressEvent.FAILED_EVENT_CODE) {
            throw IOException("失敗しました")
        } else if (event.eventCode == ProgressEvent.CANCELED_EVENT_CODE) {
            throw IOException("キャンセルしました")
        } else {
            // For example, with a total of 1000, (0, 1000) plus 300 gives (300, 1000), and plus
            // 200 more gives (500, 1000).
            val sum = accumulated.bytesTransferred + event.bytesTransferred
            UploadEvent(
                bytesTransferred = sum,
                totalBytes = accumulated.totalBytes
            )
        }
    }
}
