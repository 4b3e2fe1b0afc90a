/*
 * Encodes a gallery thumbnail as Base64. A network source gives null, and no source gives an empty
 * string.
 */
package app.studio.upload.editor.listeners

import android.graphics.BitmapFactory
import app.base.toBase64

fun UploadEditorViewModel.getThumbnailBase64(): String? {
    return try {
        val data = thumbnailSource.value
        when (data) {
            is MediaSource.Gallery -> {
                val bitmap = BitmapFactory.decodeFile(data.path)
                bitmap.toBase64()
            }
            is MediaSource.Network -> {
                // ネットワーク上の画像は送らない
                null
            }
            else -> {
                ""
            }
        }
    } catch (e: Throwable) {
        // Uses postValue because updateMovie runs this on the IO dispatcher, off the main thread.
        errorEvent.postValue(e)
        null
    }
}
