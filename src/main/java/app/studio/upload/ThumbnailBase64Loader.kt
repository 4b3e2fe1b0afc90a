/*
 * Encodes the current upload source's image as Base64, decoding a gallery source from its file
 * path and using a video source's stored bitmap. No source gives an empty string.
 */
package app.studio.upload

import android.graphics.BitmapFactory
import app.base.toBase64
import app.studio.upload.UploadNewViewModel

internal suspend fun UploadNewViewModel.getThumbnailBase64(): String {
    return uploadDataState.value?.let {
        when (it) {
            is UploadSource.GallerySource -> {
                val bitmap = BitmapFactory.decodeFile(it.path)
                bitmap.toBase64()
            }
            is UploadSource.VideoSource -> {
                it.bitmap.toBase64()
            }
        }
    } ?: ""
}
