/*
 * Implements Downloader with Glide, fetching a URL into a cached File. The suspending path wraps a
 * Glide future in a cancellable coroutine, while the callback path fires and forgets. Both paths
 * report through the same listener class.
 */
package app.share.kit

import android.content.Context
import android.view.View
import app.domain.resource.Result2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ThemeManager(private val appContext: Context) : Downloader {

    /**
     * Suspends until Glide reports success or failure and returns a Result2 rather than throwing;
     * cancelling the coroutine also cancels the Glide request.
     */
    override suspend fun fetchImageFile(url: String): Result2<File> {
        return suspendCancellableCoroutine { continuation ->
            val listener = GlideRequestListener(
                    onSuccess = {
                        continuation.resume(Result2.Success(it))
                    },
                    onError = {
                        continuation.resume(Result2.Failure(it))
                    }
            )
            val target = Glide.with(appContext)
                    .download(url)
                    .listener(listener)
                    .submit()
            continuation.invokeOnCancellation {
                target.cancel(true)
            }
        }
    }

    override fun loadImageInto(view: View, url: String, onError: (Throwable) -> Unit, onSuccess: (File) -> Unit) {
        // Glide.with(view) ties the request to the view's lifecycle, unlike fetchImageFile, which
        // uses the injected Context.
        Glide.with(view)
                .download(url)
                .listener(GlideRequestListener(onSuccess, onError))
                .submit()
    }

    private class GlideRequestListener(
            private val onSuccess: (File) -> Unit,
            private val onError: (Throwable) -> Unit
    ) : RequestListener<File> {
        override fun onResourceReady(resource: File, model: Any?, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess(resource)
            // Returning true marks the event as handled, so Glide does not notify the target
            // itself.
            return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
            // Glide may pass a null exception; the placeholder keeps onError's argument non-null.
            onError(e ?: GlideException("Failed to load resource"))
            return true
        }
    }
}
