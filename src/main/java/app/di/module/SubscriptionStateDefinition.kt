/*
 * Koin definition that returns a new SharedStateHolder on each invocation, taking nothing from the
 * scope or the definition parameters.
 */
package app.di.module

import movie.watch.shared.viewmodel.SharedStateHolder

object SubscriptionStateDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> SharedStateHolder {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): SharedStateHolder {
        return SharedStateHolder()
    }
}
