/*
 * Fetches the AnalyticsTracker from the Koin container reachable through the given
 * ComponentCallbacks.
 */
package app.discover.followee

import android.content.ComponentCallbacks
import app.analytics.AnalyticsTracker
import org.koin.android.ext.android.getKoin

/**
 * フォロー関連機能を取得するツール
 */
class FollowServiceProvider(private val foreign: ComponentCallbacks) {
    fun create() = foreign.getKoin().get<AnalyticsTracker>()
}
