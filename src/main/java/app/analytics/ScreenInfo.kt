package app.analytics

import com.adjust.sdk.AdjustEvent

/**
 * screenName is required; referrer and tab fields are null when unknown.
 */
data class ScreenInfo(
        val screenName: String,
        val refererScreenName: String?,
        val referrerFeedKey: String?,
        val tabName: String? = null
) {
    /**
     * Adds the screen name, and the referrer screen, referrer feed key and tab name when known, as
     * callback parameters of the event.
     */
    fun addScreenParameters(adjustEvent: AdjustEvent) {
        adjustEvent.addCallbackParameter("screen_name", screenName)
        refererScreenName?.let { adjustEvent.addCallbackParameter("referer_screen_name", it) }
        referrerFeedKey?.let { adjustEvent.addCallbackParameter("referrer_feed_key", it) }
        tabName?.let { adjustEvent.addCallbackParameter("tab_name", it) }
    }
}
