/*
 * Builds a StateUseCase for Koin by resolving EmptyMarkerL from the requesting scope and passing
 * it as the only constructor argument.
 */
package app.di.definitions5

import app.data.repository.EmptyMarkerL
import app.data.usecase.StateUseCase

object SingleNodeFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, StateUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = StateUseCase(
        scope.get(EmptyMarkerL::class, null, null) as EmptyMarkerL
    )
}
