/*
 * Starts share intents for text, images and specific apps from the Koin-injected Context.
 * App-specific methods go through ensurePackageInstalled, which opens the store page and skips the
 * share when the package is missing. Images pass through ensureJpgExtension before FileUriHelper
 * turns them into a URI. Failures to start an activity are logged and shown as a single toast.
 */
package app.share.kit

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.support.util.FileUriHelper
import app.support.util.Logger2
import app.support.util.ToastHelper
import java.io.File
import java.util.Locale
import jp.co.bravolix.openrecviewapp.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ToastUtil : KoinComponent {
    private val contextLazy = inject<Context>()
    private val context: Context
        get() = contextLazy.value
    /**
     * Lowercase extensions that are left as they are; any other extension causes a rename.
     */
    private val IMAGE_EXTENSIONS: Array<String> = arrayOf("jpg", "png", "gif", "jpeg")

    /**
     * Takes the lowercase text after the last dot: photo.PNG is kept, while cache_01, whose
     * extension is "", is renamed to temp.jpg in the same folder after any existing temp.jpg is
     * deleted. All such files in a folder share that one name, so each call replaces the last.
     */
    private fun ensureJpgExtension(originalFile: File): File {
        val extension = originalFile.name.substringAfterLast('.', "").toLowerCase(Locale.getDefault())

        return if (!IMAGE_EXTENSIONS.contains(extension)) {
            val tmpFile = File(originalFile.parentFile, "temp.jpg")
            if (tmpFile.exists()) {
                tmpFile.delete()
            }
            originalFile.renameTo(File(originalFile.parentFile, "temp.jpg"))
            tmpFile
        } else {
            originalFile
        }
    }

    @JvmStatic
    fun shareText(text: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // NEW_TASK goes on the chooser because that is the intent actually started, and
            // starting an activity outside an Activity Context requires it.
            val chooserIntent = Intent.createChooser(intent, null).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooserIntent)
        } catch (ex: Exception) {
            Logger2.instance.logError(ex.toString())
            showShareErrorToast()
        }
    }

    @JvmStatic
    fun shareToFacebook(text: String) {
        // Runs only when the package is found; otherwise the store page opens and nothing is
        // shared.
        ensurePackageInstalled("com.facebook.katana")?.also {
            try {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // setPackage skips the chooser and sends the intent straight to that app.
                    setPackage(it)
                }
                context.startActivity(intent)
            } catch (ex: Exception) {
                Logger2.instance.logError(ex.toString())
                showShareErrorToast()
            }
        }
    }

    @JvmStatic
    fun shareToLine(text: String) {
        // Uses the app's own URI scheme with ACTION_VIEW instead of ACTION_SEND.
        ensurePackageInstalled("jp.naver.line.android")?.also {
            try {
                // Encoded because the text goes into the URI path; "a b" becomes "a%20b".
                val encodedText = Uri.encode(text)
                val uri = Uri.parse("line://msg/text/$encodedText")
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (ex: Exception) {
                Logger2.instance.logError(ex.toString())
                showShareErrorToast()
            }
        }
    }

    @JvmStatic
    fun shareToTwitter(text: String, imageFile: File?) {
        ensurePackageInstalled("com.twitter.android")?.also {
            try {
                val intent = buildShareIntent(text).apply {
                    setPackage(it)
                    imageFile?.let { image ->
                        val imageWithJpgExtension = ensureJpgExtension(image)
                        val uri = FileUriHelper.toUri(imageWithJpgExtension)
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger2.instance.logError(e.toString())
                showShareErrorToast()
            }
        }
    }

    /**
     * Shares a prepared intent through the chooser, with the image attached when there is one.
     */
    fun shareContent(intent: Intent, imageFile: File?) {
        try {
            imageFile?.let { image ->
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.toUri(ensureJpgExtension(image)))
            }
            val chooserIntent = Intent.createChooser(intent, null).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooserIntent)
        } catch (ex: Exception) {
            Logger2.instance.logError(ex.toString())
            showShareErrorToast()
        }
    }

    /**
     * Returns the package name when the package manager knows it; otherwise opens its store page
     * and returns null, letting callers chain with ?.also.
     */
    private fun ensurePackageInstalled(packageName: String): String? {
        var installed: Boolean
        try {
            context.packageManager.getApplicationInfo(packageName, 128)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }

        return if (installed) {
            packageName
        } else {
            AnalyticsTracker.openMarketPage(packageName)
            null
        }
    }

    /**
     * Plain-text ACTION_SEND with NEW_TASK and no target; callers add setPackage and any image.
     */
    private fun buildShareIntent(text: String): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }

    /**
     * Only reports whether the package is present; unlike ensurePackageInstalled, it never opens
     * the store page.
     */
    @JvmStatic
    fun isTwitterInstalled(): Boolean {
        return try {
            context.packageManager.getApplicationInfo("com.twitter.android", PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Called from every share path's catch block, so all failures show the same message.
     */
    private fun showShareErrorToast() {
        ToastHelper.showToast(R.string.not_found_supported_app)
    }
}
