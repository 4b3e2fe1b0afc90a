package app.analytics

/**
 * screenName is required; referrer and tab fields are null when unknown.
 */
data class ScreenInfo(
        val screenName: String,
        val refererScreenName: String?,
        val referrerFeedKey: String?,
        val tabName: String? = null
)
