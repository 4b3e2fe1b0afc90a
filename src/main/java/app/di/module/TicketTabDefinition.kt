/*
 * Koin definition that returns a new TicketTabViewModel on each invocation, taking nothing from
 * the scope or the definition parameters.
 */
package app.di.module

import app.movie.ticket.viewmodel.TicketTabViewModel

object TicketTabDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> TicketTabViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): TicketTabViewModel {
        return TicketTabViewModel()
    }
}
