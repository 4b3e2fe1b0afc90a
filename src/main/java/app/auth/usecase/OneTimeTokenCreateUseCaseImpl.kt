/*
 * Turns a URL into the one to open by stripping the keep_login query parameter. When the
 * repository reports running and either force is set or the URL is bypassed, it adds a onetime
 * value from readName. Any thrown error is logged, and the stripped URL is returned instead.
 */
package app.auth.usecase

import android.net.Uri
import androidx.core.net.toUri
import app.data.repository.PlaybackController
import app.domain.resource.Result2
import app.feed.result.TokenRequester
import app.support.util.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder

class OneTimeTokenCreateUseCaseImpl(
    private val authRepository: PlaybackController,
) : TokenRequester {

    companion object {
        private val authPaths = listOf(
            "subscription",
            "m/subscription",
            "ppv",
            "m/ppv"
        )
    }

    override suspend fun requestToken(
        url: String, force: Boolean
    ): String {
        val uri = url.toUri()
        // Rebuilds the query without keep_login, so ?a=1&keep_login=true&b=2 becomes ?a=1&b=2.
        // Only the first value of a repeated key is kept.
        val cleanUri = uri.buildUpon().clearQuery().apply {
            uri.queryParameterNames.forEach { key ->
                if (key != "keep_login") appendQueryParameter(
                    key, uri.getQueryParameter(key)
                )
            }
        }.build()
        val cleanUrl = cleanUri.toString()

        val result: Result2<String> = try {
            // The bypass check uses the original uri because keep_login is already gone from
            // cleanUrl.
            Result2.Success(
                if (!authRepository.isRunning() || (force.not() && !isAuthBypassed(uri))) cleanUrl
                else createUrlWithOnetimeToken(cleanUrl)
            )
        } catch (throwable: Throwable) {
            Result2.Failure(throwable)
        }
        return when (result) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                Logger2.d(result.exception.toString())
                cleanUrl
            }
        }
    }

    private suspend fun createUrlWithOnetimeToken(url: String): String {
        val name = authRepository.readName()
        val CREATORS_URL = "https://studio.video-site.example"
        val creatorsUri = CREATORS_URL.toUri()
        val target = url.toUri()
        // Studio-host URLs get onetime appended directly, using & when a query exists. Other URLs
        // are wrapped in the auth endpoint with the encoded URL.
        return if (
            target.scheme.equals(creatorsUri.scheme, ignoreCase = true) &&
            target.host != null &&
            target.host.equals(creatorsUri.host, ignoreCase = true)
        ) {
            "$url${if (target.query == null) "?" else "&"}onetime=$name"
        } else {
            "https://www.video-site.example/auth?onetime_token=$name&url=${encodeUrl(url)}"
        }
    }

    private suspend fun encodeUrl(url: String): String = withContext(Dispatchers.Main) {
        URLEncoder.encode(url, "UTF-8") ?: ""
    }

    private fun isAuthBypassed(uri: Uri): Boolean {
        // True when keep_login equals true ignoring case (absent gives false), or when the URL
        // starts with one of authPaths under the www host.
        return uri.getQueryParameter("keep_login").toBoolean() ||
                uri.toString().run {
                    authPaths.any {
                        startsWith("https://www.video-site.example/$it")
                    }
                }
    }
}
