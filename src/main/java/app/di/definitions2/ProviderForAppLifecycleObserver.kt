package app.di.definitions2

import app.analytics.AnalyticsTracker
import app.base.ForceLogoutObserver
import app.domain.settings.CacheResetter
import jp.co.bravolix.openrecviewapp.core.ui.AppLifecycleObserverImpl

/**
 * Registered under LifecycleListener as a Single. It needs the CacheResetter, AnalyticsTracker and
 * ForceLogoutObserver entries, and it keeps the ForceLogoutObserver instance it gets at creation.
 */
object ProviderForAppLifecycleObserver : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return AppLifecycleObserverImpl(
            resetter = scope.c(
                CacheResetter::class,
                null,
                null
            ),
            tracker = scope.c(
                AnalyticsTracker::class,
                null,
                null
            ),
            forceLogoutObserver = scope.c(
                ForceLogoutObserver::class,
                null,
                null
            )
        )
    }
}
