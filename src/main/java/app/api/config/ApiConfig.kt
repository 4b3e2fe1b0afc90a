/*
 * Holds the service base URLs and web page addresses used by network code, exposing them to Java
 * through JvmField and JvmStatic. Most values are fixed when the object initializes; the privacy
 * policy address is picked by the current region on every read.
 */
package app.api.config

import app.data.repository.PlaybackController
import app.endpoints.ServiceUrls
import app.support.util.RegionSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ApiConfig : KoinComponent {

    private val lazyService = inject<PlaybackController>()

    internal val service: PlaybackController
        get() = lazyService.value

    @Suppress("HttpUrlsUsage")
    internal val apiBaseUrl: String = "${ServiceUrls.apiV5Url}api/v5"

    // Read by the legacy Java screens
    @JvmField
    val API_BASE_URL: String = ServiceUrls.API_BASE_URL

    @JvmField
    val baseUrl: String = ServiceUrls.baseUrl

    @JvmField
    val passwordResetUrl: String = "https://www.viewer.example/v4/mobile/forget_password"

    /**
     * The JP region gets the first address; any other region gets the /en path.
     */
    @JvmStatic
    val privacyPolicyUrl: String
        get() = if (RegionSettings.region() == RegionSettings.Region.JP) {
            "https://corp.example/privacy/"
        } else {
            "https://corp.example/en/privacy"
        }
}
