/*
 * Collects screen fields as mutable properties and builds a ScreenInfo only once screenName is
 * set.
 */
package app.analytics

class ScreenInfoBuilder {
    var screenName: String? = null
    var refererScreenName: String? = null
    var referrerFeedKey: String? = null
    var tabLabel: String? = null
    var tabName: String? = null
    var payload: Any? = null

    /**
     * Returns null without screenName; tabLabel and payload are not carried into the ScreenInfo.
     */
    fun build(): ScreenInfo? {
        val screenName = screenName
        return if (screenName != null) {
            ScreenInfo(screenName, refererScreenName, referrerFeedKey, tabName)
        } else {
            null
        }
    }
}
