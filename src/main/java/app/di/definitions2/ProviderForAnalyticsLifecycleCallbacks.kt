/*
 * Builds AnalyticsLifecycleCallbacks around the AnalyticsTracker resolved from the scope, which is
 * the shared AnalyticsImpl single; the result is itself registered as a single.
 */
package app.di.definitions2

import app.analytics.AnalyticsTracker
import app.base.AnalyticsLifecycleCallbacks

object ProviderForAnalyticsLifecycleCallbacks : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return AnalyticsLifecycleCallbacks(
            analytics = scope.get(
                AnalyticsTracker::class,
                null,
                null
            )
        )
    }
}
