/*
 * Turns one of the app's files into a FileProvider content Uri through the context held by
 * AppContext.
 */
package app.support.util

import android.net.Uri
import androidx.core.content.FileProvider
import app.legacy.observer.AppContext
import java.io.File

/**
 * Content Uris of the app's own files, from its FileProvider, so other apps can be given them.
 */
object FileUriHelper {
    fun toUri(file: File): Uri {
        val context = AppContext.context
        // The authority is the package name plus ".fileprovider", so it has to match the
        // provider's declared authority.
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
