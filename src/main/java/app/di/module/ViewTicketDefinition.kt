/*
 * Koin definition that returns a new YellSelectorViewModel on each invocation, taking nothing from
 * the scope or the definition parameters.
 */
package app.di.module

import app.yell.selector.YellSelectorViewModel

object ViewTicketDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> YellSelectorViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): YellSelectorViewModel {
        return YellSelectorViewModel()
    }
}
