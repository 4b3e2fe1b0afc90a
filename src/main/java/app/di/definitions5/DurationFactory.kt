/*
 * Builds a MovieDetailWatchUseCaseImpl from two scope lookups, TokenStore and then ItemRepository,
 * in constructor-argument order. Because the object is internal, only its own module can register
 * it.
 */
package app.di.definitions5

import app.data.repository.ItemRepository
import app.data.repository.TokenStore
import app.movie.watch.MovieDetailWatchUseCaseImpl

internal object DurationFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MovieDetailWatchUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = MovieDetailWatchUseCaseImpl(
        scope.get(TokenStore::class, null, null) as TokenStore,
        scope.get(ItemRepository::class, null, null) as ItemRepository
    )
}
