/*
 * Koin definition that returns a new AppConfig on each call, ignoring scope and parameters.
 */
package app.di.network

import app.data.AppConfig

object AppConfigFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppConfig> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): AppConfig {
        return AppConfig()
    }
}
