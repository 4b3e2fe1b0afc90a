package app.di.definitions5

import app.data.repository.StubContract
import app.data.usecase.MovieListUseCase

/**
 * Uses the same StubContract binding as WrapperFactory.
 */
object SingleWrapperFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, MovieListUseCase> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = MovieListUseCase(
        scope.c(StubContract::class, null, null) as StubContract
    )
}
