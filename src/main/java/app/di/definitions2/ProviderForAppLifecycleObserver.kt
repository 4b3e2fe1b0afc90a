/*
 * Builds the AppLifecycleObserverImpl returned for LifecycleListener lookups from three resolved
 * dependencies.
 */
package app.di.definitions2

import app.analytics.AnalyticsTracker
import app.base.ForceLogoutObserver
import app.domain.settings.CacheResetter
import jp.co.bravolix.openrecviewapp.core.ui.AppLifecycleObserverImpl

object ProviderForAppLifecycleObserver : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // Because the result is cached as a single, the CacheResetter, the shared AnalyticsTracker
        // and the ForceLogoutObserver (a factory, so a fresh one is built here) are fixed at first
        // lookup; appUpdateCheckUseCase receives the CacheResetter entry.
        return AppLifecycleObserverImpl(
            appUpdateCheckUseCase = scope.get(
                CacheResetter::class,
                null,
                null
            ),
            analytics = scope.get(
                AnalyticsTracker::class,
                null,
                null
            ),
            forceLogoutObserver = scope.get(
                ForceLogoutObserver::class,
                null,
                null
            )
        )
    }
}
