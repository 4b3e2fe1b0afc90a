/*
 * Supplies a ContinueTicketUseCaseImpl with a StubContract and a PlaceholderContract taken from
 * the requesting scope.
 */
package app.di.definitions5

import app.data.repository.PlaceholderContract
import app.data.repository.StubContract
import app.data.usecase.ContinueTicketUseCaseImpl

object PairSourceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ContinueTicketUseCaseImpl> {
    /**
     * The KClass-based Scope.get has a generic return type, so each result is cast to fix the type
     * the constructor receives.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = ContinueTicketUseCaseImpl(
        scope.get(StubContract::class, null, null) as StubContract,
        scope.get(PlaceholderContract::class, null, null) as PlaceholderContract
    )
}
