package app.data.storage.model

/**
 * Short-lived credentials for uploading one file to the storage bucket: the object goes to
 * bucketName under bucketPath + fileName.
 */
data class UploadCredentials(
    val accessKeyId: String,
    val secretAccessKey: String,
    val sessionToken: String,
    val bucketName: String,
    val bucketPath: String,
    val fileName: String,
)
