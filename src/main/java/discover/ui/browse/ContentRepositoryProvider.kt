/*
 * Fetches the AnalyticsTracker from the Koin container of the given component, so that callers can
 * defer the lookup inside a lazy.
 */
package discover.ui.browse

import android.content.ComponentCallbacks
import app.analytics.AnalyticsTracker
import org.koin.android.ext.android.getKoin

class ContentRepositoryProvider(private val callbacks: ComponentCallbacks) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker {
        return callbacks.getKoin().get<AnalyticsTracker>()
    }
}
