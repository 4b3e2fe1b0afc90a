/*
 * Upload states: idle, in progress with a progress value, completed, or failed with a cause.
 */
package app.upload.movie.work

sealed class UploadState {
  object Idle : UploadState()

  data class Processing(val progress: Float) : UploadState()

  object Completed : UploadState()

  data class Failed(val cause: Throwable) : UploadState()
}
