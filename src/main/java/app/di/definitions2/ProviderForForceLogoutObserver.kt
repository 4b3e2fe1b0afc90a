package app.di.definitions2

import android.content.Context
import app.base.ForceLogoutObserver
import app.feed.result.EventSource
import app.nav.MainRouter

/**
 * Needs the Context, EventSource and MainRouter entries. AppModule registers this as Factory, but
 * AppLifecycleObserverImpl holds the instance it receives.
 */
object ProviderForForceLogoutObserver : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return ForceLogoutObserver(
            context = scope.c(
                Context::class,
                null,
                null
            ),
            eventSource = scope.c(
                EventSource::class,
                null,
                null
            ),
            mainRouter = scope.c(
                MainRouter::class,
                null,
                null
            )
        )
    }
}
