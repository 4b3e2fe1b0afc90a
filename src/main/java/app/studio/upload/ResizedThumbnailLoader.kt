/*
 * Reads the frame at time zero of the video behind a URI and shrinks it with resizeThumbnail,
 * giving null when there is no frame or any step throws.
 */
package app.studio.upload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.support.util.Logger2
import app.studio.upload.UploadNewViewModel
import e.a.a.a.a.c.media.resizeThumbnail

internal suspend fun UploadNewViewModel.getResizedThumbnail(uri: Uri): Bitmap? {
    return try {
        val videoRetriever = MediaMetadataRetriever().also {
            it.setDataSource(appContext, uri)
        }
        val thumbnail = videoRetriever.getFrameAtTime(0L)
        thumbnail?.resizeThumbnail()
    } catch (e: Throwable) {
        Logger2.d(e.toString())
        null
    }
}
