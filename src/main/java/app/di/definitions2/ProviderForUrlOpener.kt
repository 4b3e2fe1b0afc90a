/*
 * Creates a UrlOpener with no dependencies; the module serves it as the single for ShareRouter
 * lookups.
 */
package app.di.definitions2

import app.base.UrlOpener

object ProviderForUrlOpener : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return UrlOpener()
    }
}
