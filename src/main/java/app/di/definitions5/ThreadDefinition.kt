/*
 * Builds an AnalyticsUseCaseImpl from three dependencies, each resolved from the Koin scope by its
 * constructor parameter's type, in order.
 */
package app.di.definitions5

import app.usecase.analytics.AnalyticsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ThreadDefinition : (Scope, DefinitionParameters) -> AnalyticsUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsUseCaseImpl =
        AnalyticsUseCaseImpl(scope.get(), scope.get(), scope.get())
}
