package app.di.definitions5

import app.data.repository.ItemRepository
import app.data.repository.TokenStore
import app.movie.watch.MovieDetailWatchUseCaseImpl

/**
 * TokenStore comes before ItemRepository, matching the constructor's parameter order.
 */
object DurationFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, MovieDetailWatchUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = MovieDetailWatchUseCaseImpl(
        scope.c(TokenStore::class, null, null) as TokenStore,
        scope.c(ItemRepository::class, null, null) as ItemRepository
    )
}
