/*
 * Creates a MovieListUseCase from the scope's StubContract, the same unqualified dependency that
 * WrapperFactory and PairSourceFactory also resolve.
 */
package app.di.definitions5

import app.data.repository.StubContract
import app.data.usecase.MovieListUseCase

object SingleWrapperFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MovieListUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = MovieListUseCase(
        scope.get(StubContract::class, null, null) as StubContract
    )
}
