package app.di.definitions5

import app.data.repository.StubContract
import app.data.usecase.FavoriteUseCase

/**
 * Resolves StubContract without qualifier or parameters; params is ignored.
 */
object WrapperFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, FavoriteUseCase> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = FavoriteUseCase(
        scope.c(StubContract::class, null, null) as StubContract
    )
}
