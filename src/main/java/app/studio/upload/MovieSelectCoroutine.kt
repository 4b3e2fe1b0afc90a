/*
 * Sets a chosen video's resized first frame as the cover, sending true then false on coverChannel
 * so that submission can wait for it.
 */
package app.studio.upload

import android.net.Uri
import app.studio.upload.UploadNewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UploadNewViewModel.handleSelectMovie(uri: Uri) {
    coverChannel.send(true)
    val resizedBitmap = withContext(Dispatchers.IO) { getResizedThumbnail(uri) }
    // A gallery source is kept, and an empty or video source is replaced unless the frame is null.
    if (uploadDataState.value is UploadSource.VideoSource || null == uploadDataState.value) {
        resizedBitmap?.let {
            uploadDataState.value = UploadSource.VideoSource(it)
        }
    }
    coverBitmapData.value = resizedBitmap
    coverChannel.send(false)
    isEnabledData.value = false
}
