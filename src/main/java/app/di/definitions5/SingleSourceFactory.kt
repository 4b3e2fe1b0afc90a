/*
 * Internal Koin definition that builds a DeviceLimitMovieWatchUseCaseImpl from the TokenStore
 * resolved in the requesting scope. Because it is internal, it is visible only inside its module.
 */
package app.di.definitions5

import app.data.repository.TokenStore
import app.movie.watch.DeviceLimitMovieWatchUseCaseImpl

internal object SingleSourceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, DeviceLimitMovieWatchUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = DeviceLimitMovieWatchUseCaseImpl(
        scope.get(TokenStore::class, null, null) as TokenStore
    )
}
