package app.api.config

import app.data.repository.PlaybackController
import app.endpoints.ServiceUrls
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ApiConfig : KoinComponent {

    /**
     * Resolved on first access to service, so the Koin graph must be started before then.
     */
    private val lazyService = inject<PlaybackController>()

    internal val service: PlaybackController
        get() = lazyService.value

    /**
     * The base URL already ends with a separator; "api/v5" is appended directly.
     */
    @Suppress("HttpUrlsUsage")
    internal val apiBaseUrl: String = "${ServiceUrls.apiV5Url}api/v5"
}
