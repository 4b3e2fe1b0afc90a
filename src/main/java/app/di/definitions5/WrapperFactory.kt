/*
 * Koin definition that creates a FavoriteUseCase from the StubContract resolved in the requesting
 * scope, with no qualifier or parameters.
 */
package app.di.definitions5

import app.data.repository.StubContract
import app.data.usecase.FavoriteUseCase

object WrapperFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, FavoriteUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = FavoriteUseCase(
        scope.get(StubContract::class, null, null) as StubContract
    )
}
