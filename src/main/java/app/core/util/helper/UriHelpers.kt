/*
 * Builds the log export under cache/logs and returns its Uri for sharing.
 */
package app.core.util.helper

import android.net.Uri
import androidx.core.content.FileProvider
import app.base.log.output.ResourceReleaser
import app.legacy.observer.AppContext
import java.io.File

/**
 * Writes the app's log into a shareable file named after this string (the app version, e.g.
 * "log_1.2.3.txt") and returns its content Uri from the app's FileProvider. Does file I/O, so call
 * it off the main thread.
 */
fun String.fetchUri(): Uri {
    val context = AppContext.context
    ResourceReleaser.release()
    val dir = File(context.cacheDir, "logs").apply { mkdirs() }
    val target = File(dir, "log_$this.txt")
    val source = ResourceReleaser.logFile
    // With no log file yet, an empty file is written, so the returned Uri still points at an
    // existing file.
    if (source != null && source.exists()) {
        source.copyTo(target, overwrite = true)
    } else {
        target.writeText("")
    }
    // The authority must match the provider declared in the manifest, and that provider's paths
    // must include cache/logs, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", target)
}
