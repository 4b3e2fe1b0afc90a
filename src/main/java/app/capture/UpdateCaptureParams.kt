/*
 * Groups the fields for updating the capture named by captureId; only title is nullable.
 */
package app.capture

data class UpdateCaptureParams(
    val captureId: String,
    val title: String?,
    val thumbnail: String,
    val isPublic: Boolean,
    val startTime: Long,
    val endTime: Long,
    val isQuiet: Boolean
)
