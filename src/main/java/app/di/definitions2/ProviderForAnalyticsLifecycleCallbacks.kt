package app.di.definitions2

import app.analytics.AnalyticsTracker
import app.base.AnalyticsLifecycleCallbacks

/**
 * Builds AnalyticsLifecycleCallbacks around the AnalyticsTracker entry, which AppModule binds to
 * AnalyticsImpl.
 */
object ProviderForAnalyticsLifecycleCallbacks : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return AnalyticsLifecycleCallbacks(
            tracker = scope.c(
                AnalyticsTracker::class,
                null,
                null
            )
        )
    }
}
