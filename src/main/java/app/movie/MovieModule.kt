/*
 * Singleton holder whose Koin inject delegate lets Java code get the AnalyticsTracker through
 * analyticsTracker.getValue().
 */
package app.movie

import app.analytics.AnalyticsTracker
import org.koin.java.KoinJavaComponent

/**
 * Koin-provided services that the player's Java classes reach statically; each is resolved on first
 * use.
 */
object MovieModule {
    @JvmField
    val analyticsTracker: Lazy<AnalyticsTracker> = KoinJavaComponent.inject(AnalyticsTracker::class.java)
}
