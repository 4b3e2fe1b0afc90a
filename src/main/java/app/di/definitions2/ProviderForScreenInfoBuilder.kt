/*
 * Creates a ScreenInfoBuilder with no dependencies; the module caches it as the single shared with
 * AnalyticsImpl.
 */
package app.di.definitions2

import app.analytics.ScreenInfoBuilder

object ProviderForScreenInfoBuilder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return ScreenInfoBuilder()
    }
}
