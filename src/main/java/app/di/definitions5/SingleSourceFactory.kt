package app.di.definitions5

import app.data.repository.TokenStore
import app.movie.watch.DeviceLimitMovieWatchUseCaseImpl

/**
 * TokenStore is the sole dependency; a missing binding fails at construction.
 */
object SingleSourceFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, DeviceLimitMovieWatchUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = DeviceLimitMovieWatchUseCaseImpl(
        scope.c(TokenStore::class, null, null) as TokenStore
    )
}
