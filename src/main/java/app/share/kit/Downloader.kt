/*
 * Image download contract: a View-bound callback form and a suspending form that returns Result2.
 */
package app.share.kit

import android.view.View
import app.domain.resource.Result2
import java.io.File

interface Downloader {
    fun loadImageInto(view: View, url: String, onError: (Throwable) -> Unit, onSuccess: (File) -> Unit)

    suspend fun fetchImageFile(url: String): Result2<File>
}
