/*
 * Builds a PlaylistUseTargetCheckUseCaseImpl from a FlagSource and a RunController, resolved from
 * the scope in constructor order. Both lookups use the default, unqualified definition.
 */
package app.di.definitions5

import app.data.repository.FlagSource
import app.data.repository.RunController
import app.data.usecase.playlist.PlaylistUseTargetCheckUseCaseImpl

object ProxyBinder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PlaylistUseTargetCheckUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = PlaylistUseTargetCheckUseCaseImpl(
        scope.get(FlagSource::class, null, null) as FlagSource,
        scope.get(RunController::class, null, null) as RunController
    )
}
