/*
 * Builds a ForceLogoutObserver from the Context, an EventSource and the MainRouter; registered as
 * a factory, so each injection point gets a new observer.
 */
package app.di.definitions2

import android.content.Context
import app.base.ForceLogoutObserver
import app.feed.result.EventSource
import app.nav.MainRouter

object ProviderForForceLogoutObserver : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // forceLogOutCheckUseCase takes the EventSource entry and discoverRouter the MainRouter
        // entry, both matched by class.
        return ForceLogoutObserver(
            context = scope.get(
                Context::class,
                null,
                null
            ),
            forceLogOutCheckUseCase = scope.get(
                EventSource::class,
                null,
                null
            ),
            discoverRouter = scope.get(
                MainRouter::class,
                null,
                null
            )
        )
    }
}
