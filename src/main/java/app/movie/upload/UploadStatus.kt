/*
 * Lists the stages of a movie upload, with shortcut checks for Success and Uploading.
 */
package app.movie.upload

enum class UploadStatus {
    WaitingForUpload,
    Transcoding,
    Uploading,
    Success,
    Failed,
    ;

    val isSuccess: Boolean
        get() = this == Success

    val isUploading: Boolean
        get() = this == Uploading
}
